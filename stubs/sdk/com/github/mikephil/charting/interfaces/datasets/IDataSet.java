/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import java.util.List;

public interface IDataSet<T extends Entry> {
    /** y minimum */
    float getYMin();

    /** y maximum */
    float getYMax();

    /** number of entries */
    int getEntryCount();

    /** entry at an index */
    T getEntryForIndex(int index);

    /** index of an entry */
    int getEntryIndex(T e);

    /** the entries */
    List<T> getEntries();

    List<Integer> getColors();

    int getColor(int index);

    /** axis dependency */
    YAxis.AxisDependency getAxisDependency();

    /** the value formatter */
    ValueFormatter getValueFormatter();

    /** icons offset */
    MPPointF getIconsOffset();

    /** values drawn */
    boolean isDrawValuesEnabled();

    /** icons drawn */
    boolean isDrawIconsEnabled();

    /** highlight enabled */
    boolean isHighlightEnabled();

    /** value text colour for an index */
    int getValueTextColor(int index);

    Typeface getValueTypeface();

    float getValueTextSize();
}
