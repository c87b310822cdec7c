/*
 * A callback with no arguments that does nothing when it is invoked.
 */
package com.evnorix.rbcz.composable.feature.dashboard

private object DashboardTopBarLongHeaderPreviewEmpty2 : () -> Unit {
    override fun invoke() {}
}
