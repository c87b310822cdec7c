package com.garmeren.mobrix.design.tables.widget

/**
 * Each flag is true when another part adjoins that edge. Middle has both flags, Full has neither.
 */
internal enum class WidgetPartUDS(val topAttachedToOther: Boolean, val bottomAttachedToOther: Boolean) {
    /**
     * A widget item part at the top.
     */
    Top(false, true),

    /**
     * A widget item part in the middle.
     */
    Middle(true, true),

    /**
     * A widget item part at the bottom.
     */
    Bottom(true, false),

    /**
     * A widget item that is not split into parts.
     */
    Full(false, false);
}
