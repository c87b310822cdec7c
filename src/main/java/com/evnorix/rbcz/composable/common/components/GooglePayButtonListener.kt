/*
 * A private singleton usable as a View callback that does nothing when invoked.
 */
package com.evnorix.rbcz.composable.common.components

import android.view.View

private object GooglePayButtonListener : (View) -> Unit {
    override fun invoke(view: View) {
        // no implementation needed here
    }
}
