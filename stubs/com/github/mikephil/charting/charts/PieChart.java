// Stand-in for MPAndroidChart's PieChart (not served here): a plain view that holds its settings and data and draws nothing. Called members only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;

/** A pie chart view that keeps what it is given; it draws nothing. */
public class PieChart extends View {
    private boolean drawHoleEnabled = true;
    private boolean rotationEnabled = true;
    private boolean usePercentValues;
    private int holeColor;
    private int centerTextColor;
    private int transparentCircleAlpha;
    /**
     * Starts at 0 here; MPAndroidChart's PieChart starts its hole radius at 50 percent.
     */
    private float holeRadius;
    private CharSequence centerText = "";
    private float centerTextSize;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isDrawHoleEnabled() {
        return drawHoleEnabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isUsePercentValues() {
        return usePercentValues;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Radius of the hole, in percent of the chart's radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextSize = sizeDp;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        // The data is only stored here; MPAndroidChart's setData also recomputes the chart's
        // values from it.
        this.data = data;
    }
}
