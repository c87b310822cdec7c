package com.evnorix.rbcz.composable.feature.card.bonuses

/**
 * Does nothing when the callback is null, so callers may pass null safely.
 */
class CreateAccountAction(private val onCreateAccount: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onCreateAccount?.invoke()
    }
}
