// Stand-in for MPAndroidChart's PieDataSet (not served here): slices and their look. Called members only.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie, with their colors, spacing and label text size. */
public class PieDataSet {
    private final List<PieEntry> values;
    private final String label;
    private float sliceSpace;
    private float valueTextSize;
    private List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    /** The entries, in the order given. */
    public List<PieEntry> getValues() {
        return values;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float spaceDp) {
        sliceSpace = spaceDp;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float sizeDp) {
        valueTextSize = sizeDp;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }
}
