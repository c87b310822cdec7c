/*
 * No-op () -> Unit callback, with one shared INSTANCE for callers that need an action that does
 * nothing.
 */
package com.evnorix.rbcz.composable.feature.mobility

internal class ScreenContentEmptyAction : () -> Unit {
    override fun invoke() { }
    companion object {
        val INSTANCE = ScreenContentEmptyAction()
    }
}
