/*
 * Lists drag phases, each flagging whether the letter indicator shows.
 */
package com.garmeren.mobrix.design.tables.indicator

internal enum class DraggingState(val showLetterIndicator: kotlin.Boolean) {
    /**
     * Only None hides the indicator; the other three states show it.
     */
    None(showLetterIndicator = false),
    Dragging(showLetterIndicator = true),
    AfterDragging(showLetterIndicator = true),
    AfterDragging2(showLetterIndicator = true)
}
