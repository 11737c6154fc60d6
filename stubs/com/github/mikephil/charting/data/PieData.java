// Stand-in for MPAndroidChart's PieData (not served here): the data set a pie chart shows. Called members only.
package com.github.mikephil.charting.data;

/** The one data set of a pie chart. */
public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
