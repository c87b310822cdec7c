/*
 * A callback that ignores the Boolean it receives and does nothing.
 */
package com.evnorix.rbcz.composable.feature.dashboard

private object DashboardTopBarLongHeaderPreviewEmpty4 : (Boolean) -> Unit {
    override fun invoke(data: Boolean) {}
}
