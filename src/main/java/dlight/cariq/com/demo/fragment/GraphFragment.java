/*
 * Draws a bar chart of per-day values in the inflated layout and shows a tooltip over one bar once
 * the entry animation ends. setGraphValues is the entry point. It needs the fragment's view to
 * exist, rebuilds the chart data on every call, animates it in, and then runs showTooltip.
 */
package dlight.cariq.com.demo.fragment;

import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.db.chart.view.animation.Animation;
import com.db.chart.model.BarSet;
import com.db.chart.view.AxisController;
import com.db.chart.view.Tooltip;
import com.db.chart.Tools;
import com.db.chart.view.BarChartView;

import dlight.cariq.com.demo.R;
import dlight.cariq.com.demo.custom.CustomBarChartView;

import java.util.Arrays;

public class GraphFragment extends Fragment {
    private static final String TAG = "GraphFragment";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_graph, container, false);
    }

    /**
     * Builds a tooltip from the item_challenge layout and positions it over the third bar (index
     * 2) of the first data set. Any exception ends the method without a tooltip.
     */
    private void showTooltip(BarChartView barChartView) {
        try {
            Tooltip tip = new Tooltip(getActivity(), R.layout.item_challenge);

            // Fade-and-scale animations for showing and hiding, each 200 ms, are set only on
            // ICE_CREAM_SANDWICH and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                tip.setEnterAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 1)
                        , PropertyValuesHolder.ofFloat(View.SCALE_X, 1)
                        , PropertyValuesHolder.ofFloat(View.SCALE_Y, 1)).setDuration(200);

                tip.setExitAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 0)
                        , PropertyValuesHolder.ofFloat(View.SCALE_X, 0)
                        , PropertyValuesHolder.ofFloat(View.SCALE_Y, 0)).setDuration(200);
            }

            tip.setVerticalAlignment(Tooltip.Alignment.BOTTOM_TOP);
            // A 25 dp square placed 10 dp above the bar, converted to pixels for the current
            // screen.
            tip.setDimensions((int) Tools.fromDpToPx(25), (int) Tools.fromDpToPx(25));
            tip.setMargins(0, 0, 0, (int) Tools.fromDpToPx(10));
            tip.prepare(barChartView.getEntriesArea(0).get(2), 0);
            barChartView.showTooltip(tip, true);

        } catch (Exception e) { }
    }

    public void setGraphValues(String unit, float[] graphValues) {
        Log.d(TAG, "setGraphValues: arrays: " + Arrays.toString(graphValues));

        // getView is non-null only while the fragment's view exists, so this must not be called
        // before onCreateView or after the view is destroyed.
        final CustomBarChartView mChart = getView().findViewById(R.id.barchart);

        // reset, together with clearing the data below, makes each call replace the previous bars
        // instead of adding to them.
        mChart.reset();


        // BarSet pairs each label with the value at the same index in graphValues.
        String[] mLabels = {"M", "T", "W", "T", "F", "S"};

        final BarSet barSet = new BarSet(mLabels, graphValues);
        barSet.setColor(Color.parseColor("#fff70e"));
        barSet.setAlpha(0.9f);
        barSet.setVisible(true);

        mChart.setBarSpacing(60);
        mChart.setYAxis(false);
        mChart.getData().clear();
        mChart.addData(barSet);

        mChart.setLabelsColor(Color.WHITE);
        mChart.setColor(Color.WHITE);
        mChart.setAxisColor(Color.WHITE);

        Runnable chartOneAction = new Runnable() {
            @Override
            public void run() {
                showTooltip(mChart);
            }
        };

        // Bars animate in the order 1, 0, 2, 3, 4, 5 with an overlap factor of 0.5. The end action
        // then shows the tooltip.
        mChart.setXLabels(AxisController.LabelPosition.OUTSIDE)
                .setYLabels(AxisController.LabelPosition.NONE)
                .show(new Animation().setOverlap(0.5f, new int[]{1, 0, 2, 3, 4, 5}).setEndAction(chartOneAction));

        // The unit is handed to the custom chart view, which decides how to use it.
        mChart.setUnit(unit);

        // Raises the chart above its siblings in the parent's drawing order.
        mChart.bringToFront();
    }
}
