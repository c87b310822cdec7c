/*
 * Safe-mode visibility, where NotInitialized is kept apart from Visible and Hidden.
 */
package com.evnorix.rbcz.composable.feature.dashboard

enum class SafeModeVisibilityType {
    NotInitialized, Visible, Hidden
}
