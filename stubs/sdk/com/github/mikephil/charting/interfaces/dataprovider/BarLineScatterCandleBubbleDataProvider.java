/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;

public interface BarLineScatterCandleBubbleDataProvider extends ChartInterface {
    /** the transformer of an axis */
    Transformer getTransformer(YAxis.AxisDependency axis);

    /** whether an axis is inverted */
    boolean isInverted(YAxis.AxisDependency axis);
}
