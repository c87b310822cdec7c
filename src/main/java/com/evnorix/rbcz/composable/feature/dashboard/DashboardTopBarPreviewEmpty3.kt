/*
 * A callback with no arguments; each call returns at once without effect.
 */
package com.evnorix.rbcz.composable.feature.dashboard

private object DashboardTopBarPreviewEmpty3 : () -> Unit {
    override fun invoke() {}
}
