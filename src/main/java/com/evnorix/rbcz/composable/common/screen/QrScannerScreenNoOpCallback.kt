package com.evnorix.rbcz.composable.common.screen

/**
 * No-op function used by [QrScannerScreen].
 */
internal object QrScannerScreenNoOpCallback : () -> Unit {

    /**
     * The body has no side effects, and one shared instance serves every caller.
     */
    override fun invoke() {
        // Do nothing
    }
}
