// Stand-in for MPAndroidChart's Legend (not served here): holds the legend's form and position. Called members only.
package com.github.mikephil.charting.components;

/** How a chart's legend is drawn: the shape of its keys and where it stands. */
public class Legend {
    public enum LegendForm {
        CIRCLE
    }

    public enum LegendPosition {
        LEFT_OF_CHART
    }

    private LegendForm form;
    private LegendPosition position;

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendPosition getPosition() {
        return position;
    }

    public void setPosition(LegendPosition position) {
        this.position = position;
    }
}
