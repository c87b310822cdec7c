/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the shrunk names they use; it draws plainly on a Canvas.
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
    float c();

    /** y maximum */
    float l();

    /** number of entries */
    int getEntryCount();

    /** entry at an index */
    T r(int index);

    /** index of an entry */
    int d(T e);

    /** the entries */
    List<T> j1();

    List<Integer> getColors();

    int getColor(int index);

    /** axis dependency */
    YAxis.AxisDependency L();

    /** the value formatter */
    ValueFormatter p();

    /** icons offset */
    MPPointF K0();

    /** values drawn */
    boolean J();

    /** icons drawn */
    boolean c0();

    /** highlight enabled */
    boolean M0();

    /** value text colour for an index */
    int y(int index);

    Typeface getValueTypeface();

    float getValueTextSize();
}
