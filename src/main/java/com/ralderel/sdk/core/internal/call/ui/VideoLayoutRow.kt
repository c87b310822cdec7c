package com.ralderel.sdk.core.internal.call.ui

/**
 * Helper class to model a row that contains multiple videos laid out by [VideoElementLayoutingUtil] internally.
 *
 */
internal class VideoLayoutRow {
    /**
     * Total width of the row. this is the accumulation of all 'items' widths.
     */
    var width: Float = 0f

    /**
     * height of the row. this is the 'global' height to be used by all items.
     */
    var height: Float = 0f

    /**
     * Aspect ratios of all items in this row.
     */
    val items: ArrayList<Float> = ArrayList()
}
