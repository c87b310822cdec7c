/*
 * No-argument callback that forwards each call to the view model's toggleFlash.
 */
package com.garmeren.mobrix.qrcode.scanner

internal class ToggleFlashAction(
	private val viewModel: FlashCheckViewModel,
): () -> Unit {
	override fun invoke() = viewModel.toggleFlash()
}
