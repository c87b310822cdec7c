/*
 * Forwards each invocation to the supplied onShowAccountsBottomSheet callback.
 */
package com.evnorix.rbcz.composable.feature.card.bonuses

class ShowAccountsAction(private val onShowAccountsBottomSheet: () -> Unit) : () -> Unit {
    override fun invoke() {
        onShowAccountsBottomSheet.invoke()
    }
}
