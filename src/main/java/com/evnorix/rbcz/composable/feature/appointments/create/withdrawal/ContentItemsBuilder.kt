/*
 * Appends six entries to a LazyListScope in fixed order: page title, account selector, amount
 * title, amount menu, a sticky amount-input header, and the nominals quantity section. The class
 * implements (LazyListScope) -> Unit, so an instance can be handed to a lazy list as its content
 * lambda. Each call adds the entries again to whichever scope it receives.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

private class ContentItemsBuilder(
    private val accountParams: AccountParams,
    private val bottomSheetParams: BottomSheetParams,
    private val enterTypeParams: EnterTypeParams,
    private val amountParams: AmountParams,
    private val amountCurrencyWithFlag: String,
    private val nominalsQuantityParams: NominalsQuantityParams,
    private val isBanknotesOpenDelegate: MutableState<Boolean>,
    private val isCoinsOpenDelegate: MutableState<Boolean>,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item { WithdrawalSelectWithdrawalPage() }
        scope.item { accountParams.RenderAccountSelector(bottomSheetParams) }
        scope.item { TitleForAmountSelection() }
        scope.item { enterTypeParams.composeAmountMenu() }
        // As a sticky header, the amount input stays pinned at the top while the entries after it
        // scroll.
        scope.stickyHeader {
            renderAmountInputSection(enterTypeParams, amountParams, amountCurrencyWithFlag, bottomSheetParams)
        }
        scope.item {
            // The open flags go in as MutableState rather than Boolean values, so this section can
            // both read and change them.
            renderNominalsQuantitySection(
                nominalsQuantityParams = nominalsQuantityParams,
                coinsOpen = isCoinsOpenDelegate,
                banknotesOpen = isBanknotesOpenDelegate
            )
        }
    }
}
