package com.ralderel.sdk.core.internal.call.ui

import com.ralderel.sdk.core.internal.call.model.Bounds
import com.ralderel.sdk.core.internal.call.model.Size
import com.ralderel.sdk.core.internal.call.model.VideoLayoutElement
import com.ralderel.sdk.core.internal.call.ui.VideoContainerLayoutOptions.EItemAlignment
import kotlin.math.floor

/**
 * A helper object that provides functions to layout `VideoLayoutElements` in a Video Layout container,
 * applying a specified scaling/alignment behavior.
 *
 */
object VideoElementLayoutingUtil {
    /**
     * Computes the bounds for all [VideoLayoutElement]s according to the given layout characteristics.
     * - Applies aspect ratio constraints given by [options]
     * - Applies positioning, alignment, offset
     *
     * The parameter [elements] may contain elements even when they are not visible ([VideoLayoutElement.isVisible] is false)
     * Such elements are ignored (they will not take part in layouting), unless no element is visible at all,
     * in which case all elements are laid out.
     * The returned array will have the bound for the items in the very same order as given in [elements].
     * It will *always* contain something for every element given here.
     *
     */
    fun computeBounds(options: VideoContainerLayoutOptions, elements: Array<VideoLayoutElement>): Array<Bounds> {
        // Positions of visible elements in elements, kept in step with visibleElements so each
        // computed bound can be written back to its original slot.
        val visibleIndexes: MutableList<Int> = ArrayList()
        val visibleElements: MutableList<VideoLayoutElement> = ArrayList()
        for (index in elements.indices) {
            val el = elements[index]
            if (el.isVisible) {
                visibleIndexes.add(index)
                visibleElements.add(el)
            }
        }
        // Pre-filled with zero bounds so the result always has one entry per element; hidden
        // elements keep a zero bound while at least one element is visible.
        val bounds = Array(elements.size) { Bounds(0f, 0f, 0f, 0f) }
        val visibleSizes = visibleElements.map { it.size }.toTypedArray()

        if (visibleSizes.isNotEmpty()) {
            // layout the video elements
            val videoLayoutOptions = VideoLayoutOptions(
                options.bigAspectRatio,
                options.bigVerticalRatio,
                options.isFitHeight(),
                options.defaultWidth,
                options.defaultHeight,
                options.isCentered,
                0f,
                0f,
                options.bigAlignment,
                options.maxBigWidth,
                options.maxBigHeight
            )
            // these are the visible elements only!
            val videoElementBounds = layoutSizes(videoLayoutOptions, visibleSizes)
            // layoutSizes returns bounds in input order (row by row, left to right), so result i
            // belongs to visibleIndexes[i].
            for ((index, videoBound) in videoElementBounds.withIndex()) {
                val originalIndex = visibleIndexes[index]
                bounds[originalIndex] = videoBound
            }
        }

        // no element is visible: all elements are layouted in a grid
        if (visibleSizes.isEmpty() && elements.isNotEmpty()) {
            // Fallback when nothing is visible: every element takes part. If elements itself is
            // empty, there is nothing to lay out and the empty result is returned as is.
            val visibleSizes = elements.map { it.size }.toTypedArray()
            // Uses the non-big ratios, alignment and max sizes, and isFitWidth instead of
            // isFitHeight.
            val gridLayoutOptions = VideoLayoutOptions(
                options.aspectRatio,
                options.verticalRatio,
                options.isFitWidth(),
                options.defaultWidth,
                options.defaultHeight,
                options.isCentered,
                0f,
                0f,
                options.alignment,
                options.maxWidth,
                options.maxHeight
            )
            val videoBounds = layoutSizes(gridLayoutOptions, visibleSizes)
            // we should get one bound for every element
            for (index in videoBounds.indices) {
                // Indexes line up directly here because all elements were laid out in their given
                // order.
                bounds[index] = videoBounds[index]
            }
        }
        return bounds
    }


    /**
     * Computes the bounds for all given input video sizes in order to layout them nicely in a video grid.
     * The result will be a layout of all elements that attempts to have most elements as large as possible,
     * while still preserving the elements aspect ratio. Depending on the number of sizes and the characteristics
     * of the given input `VideoLayoutOptions`, the aspect ratio of the containing video (grid) might change.
     */
    private fun layoutSizes(options: VideoLayoutOptions, sizes: Array<Size>): Array<Bounds> {
        // Compute aspect ratio of all videos involved in the layout

        val sizeAspectRatio: MutableList<Float> = ArrayList(sizes.size)
        for (size in sizes) {
            // Ratios are height / width, e.g. 1280x720 gives 0.5625. A zero width gives Infinity
            // or NaN under float division.
            sizeAspectRatio.add(aspectRatioOf(size))
        }

        // Compute the desired number of horizontal and vertical slots in the current video grid
        val totalVideoCount = sizeAspectRatio.size
        // Without keepItemAspect the slot ratio is clamped between the option ratios; with it,
        // both bounds are the first video's ratio, so every slot gets that shape.
        val idealDimensions = if (!options.keepItemAspect)
            computeDimensions(
                options.maxAspectRatio,
                options.minAspectRatio,
                options.containerWidth,
                options.containerHeight,
                totalVideoCount,
                options.maxItemWidth.toFloat(),
                options.maxItemHeight.toFloat()
            )
        else {
            // we actually want the first video to set the defaultItemAspect
            val defaultItemAspect = if (sizeAspectRatio.isNotEmpty()) sizeAspectRatio[0] else 0f
            computeDimensions(
                defaultItemAspect,
                defaultItemAspect,
                options.containerWidth,
                options.containerHeight,
                totalVideoCount,
                options.maxItemWidth.toFloat(),
                options.maxItemHeight.toFloat()
            )
        }
        val rows: MutableList<VideoLayoutRow> = mutableListOf()
        val bounds: MutableList<Bounds> = mutableListOf()
        var currentRow: VideoLayoutRow? = null
        for (i in sizeAspectRatio.indices) {
            // new row?
            if (i % idealDimensions.horizontalSlots == 0) {
                currentRow = VideoLayoutRow()
                rows.add(currentRow)
            }
            val videoAspectRatio = sizeAspectRatio[i]
            // no need to check for null here... it won't happen
            currentRow!!.items.add(videoAspectRatio)

            // Compute the base item width and height for this element.
            // Since it may still get bigger (we have extra space on the grid to extend the current item),
            // keep this in mind.
            var itemWidth = idealDimensions.videoWidth
            val itemHeight = idealDimensions.videoHeight
            // When the item shouldn't keep its defined aspect ratio, we have to recompute
            // adding the video aspect ratio again
            if (options.keepItemAspect) {
                // Ratio is height / width, so width = height / ratio, e.g. 360 / 0.5625 = 640.
                itemWidth = itemHeight / videoAspectRatio
            }
            currentRow.width += itemWidth
            // Every item gets the same base height, so the row height is simply that value.
            currentRow.height = itemHeight
        }
        // All rows have been computed.
        // Since the rows are distributed intentionally we might overshot the container height,
        // in this case we want to adjust the height to the container height. This can happen when the number
        // of horizontal slots reaches a point where aspect ratio constraints can't be satisfied anymore, this means
        // the grid might have a larger height than what is available. The only thing we can do is scale down.

        // Additionally if this scaling step has lead to the effect that some rows still have space left
        // we can increase their height in a future step (expandRows).
        var modifiedRows = 0
        var totalHeight = 0f
        for (row in rows) {
            // A row wider than the container is scaled down uniformly, e.g. width 1200 in 1000
            // gives factor 0.833, and height 300 becomes 250 (floored).
            if (row.width > options.containerWidth) {
                val widthReduction = options.containerWidth / row.width
                var adjustedHeight = row.height * widthReduction
                // Round down since we might otherwise go over screen
                adjustedHeight = floor(adjustedHeight.toDouble()).toFloat()
                row.height = adjustedHeight
                row.width = options.containerWidth
            } else if (row.width < options.containerWidth) {
                // Only rows narrower than the container and still below maxItemHeight count as
                // candidates for expansion.
                if (row.height < options.maxItemHeight) {
                    // This row still has empty space left and it is not restricted by the maxHeight
                    // attribute of the user. In this case we want to expand the heights
                    modifiedRows++
                }
            }
            // Also accumulate the total height of all rows
            totalHeight += row.height
        }
        var heightSpaceLeft = 0f
        if (options.expandRows) {
            // Free vertical space is split evenly among the remaining candidates. Because the
            // count drops after each row, space a capped row could not use passes to later rows,
            // e.g. 300 free over 2 rows: first capped at 100, second may take 200.
            heightSpaceLeft = options.containerHeight - totalHeight
            // We have now enough information to expand the rows that are not using the full width

            if (heightSpaceLeft > 0 && modifiedRows > 0) {
                // Later we will accumulate the total height again
                totalHeight = 0f
                for (row in rows) {
                    if (row.width < options.containerWidth) {
                        // This row still has empty space left
                        var desiredHeightDelta = heightSpaceLeft / modifiedRows
                        // Ensure that we only increase the height to an extend that will still respect the
                        // container width and aspect ratio.
                        if (desiredHeightDelta / row.height > (options.containerWidth - row.width) / row.width) {
                            // calculate row height based on remaining space
                            var newRowHeight = (options.containerWidth - row.width) / row.width * row.height
                            newRowHeight = floor(newRowHeight.toDouble()).toFloat()
                            desiredHeightDelta = newRowHeight
                        }
                        // The width grows by the same factor as the height so the row keeps its
                        // aspect.
                        val desiredRowWidth = desiredHeightDelta / row.height * row.width
                        // Enlarge this row and let it take over some of the width/height
                        val heightDelta = desiredHeightDelta
                        row.width += floor(desiredRowWidth.toDouble()).toFloat()
                        row.height = row.height + heightDelta
                        heightSpaceLeft -= heightDelta
                        modifiedRows--
                    }
                    // Summed over all rows, expanded or not, so alignment below sees the final
                    // grid height.
                    totalHeight += row.height
                }
            }
            // Pheeew, layout step done - I *hope* I didn't miss something.
            // Now we go back to an event more boring place - grid positioning aka aligning items
        }

        // start with y depending on vertical alignment setting
        var y: Float
        // If the rows add up taller than the container, END and CENTER give a negative start.
        y = when (options.alignment) {
            EItemAlignment.START -> 0f
            EItemAlignment.END -> options.containerHeight - totalHeight
            EItemAlignment.CENTER -> (options.containerHeight - totalHeight) / 2
            else -> (options.containerHeight - totalHeight) / 2
        }

        // Ok, now let's position all the items :)
        for (row in rows) {
            // start on left/middle/right depending on horizontal alignment setting
            var x: Float
            // The same alignment setting also drives the horizontal start of each row.
            x = when (options.alignment) {
                EItemAlignment.START -> 0f
                EItemAlignment.END -> options.containerWidth - row.width
                EItemAlignment.CENTER -> (options.containerWidth - row.width) / 2
                else -> (options.containerWidth - row.width) / 2
            }
            var itemWidth = 0f
            var itemHeight = 0f
            for (rItem in row.items) {
                // now append each element in the current row
                itemWidth = idealDimensions.videoWidth
                itemHeight = row.height
                if (options.keepItemAspect) {
                    // we don't want to grow the item based on the extra space we have :)
                    itemWidth =
                        floor((itemHeight / rItem).toDouble())
                            .toFloat() // Make sure to floor these calculations to avoid weird scaling issues!
                } else {
                    // If we originally ended up with a completely different aspect ratio it means we
                    // grew some rows without recalculating the row width. Let's do it.
                    val actualRatio = itemHeight / itemWidth
                    // e.g. ideal 640x360 with a row grown to 450 high gives width floor(640 / 360
                    // * 450) = 800.
                    val calculatedRatio = idealDimensions.videoHeight / idealDimensions.videoWidth
                    if (actualRatio != calculatedRatio) {
                        val newWidth = idealDimensions.videoWidth / idealDimensions.videoHeight * itemHeight
                        // Recalculate width so we keep using the full space
                        itemWidth = floor(newWidth.toDouble()).toFloat() // Round down!
                    }
                }
                // add element bound for current item
                bounds.add(
                    Bounds(
                        x + options.offsetX,
                        y + options.offsetY,
                        itemWidth,
                        itemHeight
                    )
                )
                // advance by width
                x += itemWidth
            }
            // advance by height
            y += itemHeight
        }
        // One bound per input size, in input order.
        return bounds.toTypedArray()
    }
}
