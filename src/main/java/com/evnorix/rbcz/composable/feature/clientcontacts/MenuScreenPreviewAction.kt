/*
 * A function object that does nothing when invoked, usable as an empty callback.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

internal object MenuScreenPreviewAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
