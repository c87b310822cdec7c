package com.garmeren.mobrix.charts.barchart.model

import com.github.mikephil.charting.data.Entry
import kotlin.math.max

fun findSelection(entry: Entry?, data: List<List<BarChartEntry>>): BarChartSelection? {
    if (entry == null) {
        return null
    }

    // Worked example: x of 3.5 with two buckets gives bar 3 and bucket 1.
    val bar = entry.x.toInt().toFloat()
    // The bucket must be below data.size, or data[bucket] throws.
    val bucket = findBucket(entry, data.size)

    var index = data[bucket].indexOfFirst { e -> e.x == bar && e.y == entry.y }
    index = max(index, 0) // fall back to the first entry when nothing matches

    return BarChartSelection(
        selectedEntry = BarChartEntry(bar, entry.y),
        bucket = bucket,
        index = index
    )
}

// The fractional part of the chart x value encodes the bucket.
private fun findBucket(entry: Entry, barsPerBucket: Int): Int {
    return ((entry.x - entry.x.toInt()) * barsPerBucket).toInt()
}

/**
 * The selected bar, the group (bucket) it belongs to and its index within that group.
 */
data class BarChartSelection(
    val selectedEntry: BarChartEntry,
    val bucket: Int,
    val index: Int,
)
