/*
 * Wraps AccountDetailViewModel.loadAllPayments as a no-argument function object; invoke delegates
 * through loadAllPayments2.
 */
package com.evnorix.rbcz.composable.feature.account

internal class AccountDetailPaymentsAction(
    private val receiver: AccountDetailViewModel
) : Function0<Unit> {
    fun loadAllPayments2() {
        receiver.loadAllPayments()
    }

    override operator fun invoke() {
        loadAllPayments2()
    }
}
