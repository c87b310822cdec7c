/*
 * Three window size classes, with ordinals in declaration order: Compact first, then Medium, then
 * Expanded.
 */
package com.ralderel.sdk.core.internal.ui.utils

internal enum class WindowType {
    Compact, Medium, Expanded
}
