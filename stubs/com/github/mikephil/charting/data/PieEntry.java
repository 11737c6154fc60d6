// Stand-in for MPAndroidChart's PieEntry (not served here): one slice's value. Called members only.
package com.github.mikephil.charting.data;

/** One slice: its value and the caller's tag for it. */
public class PieEntry {
    private final float value;
    private final Object data;

    public PieEntry(float value, Object data) {
        this.value = value;
        this.data = data;
    }

    public float getValue() {
        return value;
    }
}
