package com.evnorix.rbcz.composable.debug

/**
 * The two override choices; elsewhere, null means no override.
 */
enum class DebugMultiWidgetType {
    Never,

    Always
}
