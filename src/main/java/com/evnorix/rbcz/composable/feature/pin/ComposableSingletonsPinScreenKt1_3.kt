package com.evnorix.rbcz.composable.feature.pin

// No-op action callback used by the PIN screen.
object ComposableSingletonsPinScreenKt1_3 : () -> Unit {
	/**
	 * One shared object serves every caller; invoking it changes nothing.
	 */
	override fun invoke() {}
}
