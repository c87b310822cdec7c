/*
 * Three bar data kinds: positive, negative, or both positive and negative.
 */
package com.garmeren.mobrix.charts.barchart.model

enum class BarDataType {
    Positive,
    Negative,
    PositiveNegative
}
