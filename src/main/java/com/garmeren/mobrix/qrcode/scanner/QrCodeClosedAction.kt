/*
 * No-argument callback that delegates directly to the supplied close handler.
 */
package com.garmeren.mobrix.qrcode.scanner

internal class QrCodeClosedAction(
	private val onQrCodeClosed: () -> Unit,
): () -> Unit {
	override fun invoke() = onQrCodeClosed()
}
