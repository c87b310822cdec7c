package com.evnorix.rbcz.composable.feature.pin

// No-op text callback used by the PIN screen.
object ComposableSingletonsPinScreenKt1_1 : (String) -> Unit {
	/**
	 * Every value, including an empty string, is discarded and no state changes.
	 */
	override fun invoke(value: String) {}
}
