/*
 * Extends the library's bar chart so that, after it draws the bars, each entry's value is written
 * above its bar as a whole number followed by the unit. The label paint is bold, anti-aliased and
 * centred, sized at 10 dp in pixels, and setUnit and setColor change what the next draw uses.
 */
package dlight.cariq.com.demo.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.db.chart.model.Bar;
import com.db.chart.model.ChartSet;
import com.db.chart.view.BarChartView;

import dlight.cariq.com.demo.util.Utils;

import java.util.ArrayList;

/**
 * Vertical bar chart that also draws each bar's value followed by its unit above the bar.
 */
public class CustomBarChartView extends BarChartView {

    private Paint valuePaint;
    /**
     * Empty until setUnit is called, so a value of 10.0 then draws as "10 " with a trailing space.
     */
    private String unit = "";

    public CustomBarChartView(Context context) {
        super(context);
        init();
    }

    public CustomBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        valuePaint = new Paint();
        valuePaint.setColor(Color.BLACK);
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(Utils.dip2px(getContext(), 10));
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDrawChart(Canvas canvas, ArrayList<ChartSet> data) {
        // The bars are drawn first so the labels paint over them.
        super.onDrawChart(canvas, data);

        for (ChartSet set : data) {
            for (int i = 0; i < set.size(); i++) {
                Bar bar = (Bar) set.getEntry(i);
                // Scores are whole numbers, so 10.0 shows as "10 pages".
                String text = (int) bar.getValue() + " " + unit;
                // The paint's centre alignment puts the label on the bar's x, with its baseline 4
                // dp above the bar's y.
                canvas.drawText(text, bar.getX(), bar.getY() - Utils.dip2px(getContext(), 4), valuePaint);
            }
        }
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Sets the label colour only and leaves the bars unchanged.
     */
    public void setColor(int color) {
        valuePaint.setColor(color);
    }
}
