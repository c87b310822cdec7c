package com.evnorix.rbcz.composable.common.screen

/**
 * Handler for a QR code found event on [QrScannerScreen].
 */
internal class QrScannerCodeFoundHandler(
    private val onQrCodeFound: (String) -> Unit,
) : (String) -> Unit {

    /**
     * The scanned code is passed on unchanged to the wrapped callback.
     */
    override fun invoke(code: String) {
        onQrCodeFound(code)
    }
}
