/*
 * Starts fee-account selection by marking the current fee account as selected, setting the target
 * to FEE, and then opening the account sheet.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

internal class SelectFeeAccountAction(
    private val setSelectedAccountId: (accountId: Long) -> Unit,
    private val feeAccountId: Long,
    private val setSelectingAccount: (selectingAccount: SelectingAccount?) -> Unit,
    private val onShowAccountBottomSheet: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        setSelectedAccountId(feeAccountId)
        setSelectingAccount(SelectingAccount.FEE)
        onShowAccountBottomSheet()
    }
}
