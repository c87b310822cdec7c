/*
 * Callback that does nothing: it builds an empty lambda and invokes it immediately.
 */
package com.garmeren.mobrix.qrcode.scanner

private object QrCodeScannerEmptyAction: () -> Unit {
	override fun invoke() = {
	}()
}
