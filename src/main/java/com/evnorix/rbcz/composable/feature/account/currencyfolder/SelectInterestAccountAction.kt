/*
 * Starts interest-account selection by marking the current interest account as selected, setting
 * the target to INTEREST, and then opening the account sheet.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

internal class SelectInterestAccountAction(
    private val setSelectedAccountId: (accountId: Long) -> Unit,
    private val interestAccountId: Long,
    private val setSelectingAccount: (selectingAccount: SelectingAccount?) -> Unit,
    private val onShowAccountBottomSheet: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        setSelectedAccountId(interestAccountId)
        setSelectingAccount(SelectingAccount.INTEREST)
        onShowAccountBottomSheet()
    }
}
