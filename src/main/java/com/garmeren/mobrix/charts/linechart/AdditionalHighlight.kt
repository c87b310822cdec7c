/*
 * Extends a chart Highlight with the highlighted Entry and the Y axis it depends on. The base
 * constructor takes x, y and the data set index, and the data index is set afterwards.
 */
package com.garmeren.mobrix.charts.linechart

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

public class AdditionalHighlight : Highlight {
  public val entry: Entry

  public val axisDependency: YAxis.AxisDependency

  public constructor(
    x: Float,
    yVal: Float,
    dataSetIndex: Int,
    dataIndex: Int,
    entry: Entry,
    axis: YAxis.AxisDependency,
  ) : super(x, yVal, dataSetIndex) {
    this.setDataIndex(dataIndex)
    this.entry = entry
    this.axisDependency = axis
  }
}
