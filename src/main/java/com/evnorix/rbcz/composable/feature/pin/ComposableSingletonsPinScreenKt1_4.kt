package com.evnorix.rbcz.composable.feature.pin

// No-op action callback used by the PIN screen.
object ComposableSingletonsPinScreenKt1_4 : () -> Unit {
	/**
	 * Any number of calls, in any order, leave everything unchanged.
	 */
	override fun invoke() {}
}
