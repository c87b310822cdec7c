/*
 * A callback that ignores the Boolean it receives and does nothing.
 */
package com.evnorix.rbcz.composable.feature.dashboard

private object DashboardTopBarPreviewEmpty4 : (Boolean) -> Unit {
    override fun invoke(data: Boolean) {}
}
