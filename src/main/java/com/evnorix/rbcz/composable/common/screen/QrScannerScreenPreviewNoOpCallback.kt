package com.evnorix.rbcz.composable.common.screen

/**
 * No-op QR code handler used by the [QrScannerScreen] preview.
 */
internal object QrScannerScreenPreviewNoOpCallback : (String) -> Unit {

    /**
     * The code is ignored, and one shared instance serves all previews.
     */
    override fun invoke(code: String) {
        // Do nothing
    }
}
