/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;

public abstract class ValueFormatter {
    /** plain number formatting, used where a data set has no formatter */
    public static final ValueFormatter DEFAULT = new ValueFormatter() {
    };

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** label of a bar */
    public String getBarLabel(BarEntry entry) {
        return getFormattedValue(entry.getY());
    }

    public String getAxisLabel(float value) {
        return getFormattedValue(value);
    }
}
