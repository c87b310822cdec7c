package com.garmeren.mobrix.qrcode.scanner

private class MediaScannerNotFoundAction(
	private val onQrCodeNotFound: (OverlyState) -> Unit,
): () -> Unit {
	/**
	 * Reports the shared OverlyState.Error instance, not a new error object.
	 */
	override fun invoke() = onQrCodeNotFound(OverlyState.Error.instance)
}
