// Stand-in for MPAndroidChart's Description (not served here): holds the chart's description text. Called members only.
package com.github.mikephil.charting.components;

/** The description text of a chart. */
public class Description {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
