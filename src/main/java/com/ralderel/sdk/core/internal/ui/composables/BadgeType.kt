/*
 * The two badge modes; IconWithBadgeContent selects CLOSE in cancelable mode, otherwise COUNT.
 */
package com.ralderel.sdk.core.internal.ui.composables

enum class BadgeType {
    COUNT,
    CLOSE
}
