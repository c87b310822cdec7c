package com.evnorix.rbcz.composable.feature.pin

// No-op action callback used by the PIN screen.
object ComposableSingletonsPinScreenKt1_2 : () -> Unit {
	/**
	 * Does nothing and keeps no state, so repeated calls have no effect.
	 */
	override fun invoke() {}
}
