/*
 * A callback with no arguments; invoking it has no effect.
 */
package com.evnorix.rbcz.composable.feature.dashboard

private object DashboardTopBarPreviewEmpty1 : () -> Unit {
    override fun invoke() {}
}
