/*
 * Two placements for the bar chart x axis: top or bottom.
 */
package com.garmeren.mobrix.charts.barchart.model

enum class XAxisPosition {
    Top,
    Bottom
}
