/*
 * Boolean callback that ignores its argument and does nothing.
 */
package com.evnorix.rbcz.composable.feature.dashboard

object NoOpCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
