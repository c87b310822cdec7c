package com.garmeren.mobrix.design.util

import com.garmeren.mobrix.design.annotation.LegacyUds

/**
 * The internal overall orientation that is used to align all the stack items.
 */
@LegacyUds
public enum class StackOrientation {
    /**
     * The stack is used to internally organise items on the Y-axis.
     */
    VERTICAL,

    /**
     * The stack is used to internally organise items on the X-axis.
     */
    HORIZONTAL
}
