/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider extends BarLineScatterCandleBubbleDataProvider {
    LineData getLineData();
}
