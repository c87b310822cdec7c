/*
 * Adapts a state-taking handler into a no-argument callback that always passes the same error
 * state.
 */
package com.garmeren.mobrix.qrcode.scanner

internal class MediaScannerNotFoundAction(
	private val onQrCodeNotFound: (OverlyState) -> Unit,
): () -> Unit {
	/**
	 * Reports OverlyState.Error.
	 */
	override fun invoke() = onQrCodeNotFound(OverlyState.Error)
}
