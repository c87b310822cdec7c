package com.garmeren.mobrix.design.story

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * Holds the current page index and resolves navigation between pages.
 *
 * The mutable [page] index is changed by [next] / [previous].
 */
class StoryStateUDS(
    initialPage: Int = 0,
) {
    private var page: MutableIntState = mutableIntStateOf(initialPage)
    private var pageCount: Int = 0
    private var looping: Boolean = false
    private var onFinished: () -> Unit = {}

    fun getPage(): MutableIntState { return page }

    internal fun setLooping(looping: Boolean) {
        this.looping = looping
    }

    internal fun setOnFinished(onFinished: () -> Unit) {
        this.onFinished = onFinished
    }

    internal fun setPageCount(count: Int) {
        this.pageCount = count
    }

    /**
     * Maps a press at [fraction] of the story's width (0 at the left edge, 1 at the right) to its
     * zone: the left third goes back, the right third goes on, the middle third is neutral.
     */
    internal fun determineAction(fraction: Double): ButtonType = when {
        fraction < 1.0 / 3 -> ButtonType.PREVIOUS
        fraction > 2.0 / 3 -> ButtonType.NEXT
        else -> ButtonType.NEUTRAL
    }

    /** Advances to the next page; after the last page it wraps around when looping, else calls onFinished. */
    fun next() {
        // Before setPageCount is called pageCount is 0, so this branch is always taken.
        if (page.intValue + 1 >= pageCount) {
            if (looping) {
                page.intValue = 0
            } else {
                onFinished()
            }
        } else {
            page.intValue += 1
        }
    }

    /** Goes back to the previous page; without looping it stays on the first page. */
    fun previous() {
        // Adding pageCount keeps the dividend non-negative. Example: pageCount 5, page 0 gives 4,
        // the last page, so without looping the page stays 0.
        val newPage = (page.intValue - 1 + pageCount) % pageCount

        val isLastPage = newPage == pageCount - 1

        page.intValue = if (looping || !isLastPage) newPage else page.intValue
    }
}
