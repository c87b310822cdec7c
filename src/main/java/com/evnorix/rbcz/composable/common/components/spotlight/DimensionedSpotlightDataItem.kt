/*
 * Pairs a spotlight item with an optional suffix, an optional size, and its width, height and
 * position. key joins the item's id with the suffix, and SpotlightManager matches queued items and
 * stores handled entries by that key.
 */
package com.evnorix.rbcz.composable.common.components.spotlight

data class DimensionedSpotlightDataItem constructor(
    val dataItem: SpotlightDataItem,
    private val suffix: String? = null,
    val size: Int? = null,
    val width: Int,
    val height: Int,
    val x: Int,
    val y: Int
) {

    // The item's id, followed by a separator and the suffix when one is set.
    val key: String
        get() = buildString {
            append(dataItem.id)
            if (suffix != null) {
                append(String(charArrayOf((0x7704 xor 0x775b).toChar())).intern())
                append(suffix)
            }
        }

    companion object {

        /**
         * Builds an item with no size and every measurement zero. Its key equals the key of any
         * measured item with the same dataItem and suffix.
         */
        fun of(dataItem: SpotlightDataItem, suffix: String?) =
            DimensionedSpotlightDataItem(
                dataItem = dataItem,
                suffix = suffix,
                size = null,
                width = 0,
                height = 0,
                x = 0,
                y = 0
            )
    }
}
