package com.evnorix.rbcz.composable.feature.dashboard.settings

/**
 * Kinds of rows on the dashboard settings screen; [visibility] tells which part of the list
 * (shown or hidden products) a separator belongs to.
 */
object WidgetKind {
    enum class visibility {
        visible,
        hidden,
    }
}
