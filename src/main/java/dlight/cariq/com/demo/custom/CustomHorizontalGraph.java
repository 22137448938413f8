/*
 * Extends the library's horizontal stacked bar chart with a text pass drawn after the bars, using
 * one bold anti-aliased Paint that init builds from both constructors. setUnit and setColor change
 * the suffix and paint color used on later draws.
 */
package dlight.cariq.com.demo.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.db.chart.model.Bar;
import com.db.chart.model.BarSet;
import com.db.chart.model.ChartSet;
import com.db.chart.view.HorizontalStackBarChartView;

import dlight.cariq.com.demo.util.Utils;

import java.util.ArrayList;

/**
 * Horizontal stacked bar chart that also draws each bar's value followed by its unit.
 */
public class CustomHorizontalGraph extends HorizontalStackBarChartView {

    private Paint valuePaint;
    private String unit = "";
    /**
     * Field initializers run before the constructor body calls init, so the paint starts black
     * until setColor is called.
     */
    private int color = Color.BLACK;

    public CustomHorizontalGraph(Context context) {
        super(context);
        init();
    }

    public CustomHorizontalGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        valuePaint = new Paint();
        valuePaint.setColor(color);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(Utils.dip2px(getContext(), 10));
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDrawChart(Canvas canvas, ArrayList<ChartSet> data) {
        super.onDrawChart(canvas, data);

        int nSets = data.size();
        // The data must hold at least one set, and every set needs at least as many entries as the
        // first set, or get and getEntry fail.
        int nEntries = data.get(0).size();

        for (int i = 0; i < nEntries; i++) {

            for (int j = 0; j < nSets; j++) {

                BarSet barSet =  (BarSet)data.get(j);
                Bar bar = (Bar) barSet.getEntry(i);

                String text = String.valueOf(bar.getValue()) + " " + unit;

                // Shifts the label left by 10 px per character from the first set's entry x, then
                // right by 105. For example, x = 200 and a 6-character text give an offset of 140
                // and a drawing x of 245. The baseline sits 10 px below the bar's y.
                float offset = data.get(0).getEntry(i).getX() - (text.length() * 10);

                canvas.drawText(text,  (int)offset + 105, (int)bar.getY() + 10, valuePaint);
            }
        }
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Updates both the field and the existing paint, because init has already copied the old color
     * into valuePaint.
     */
    public void setColor(int color) {
        this.color = color;
        valuePaint.setColor(color);
    }
}
