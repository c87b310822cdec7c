package com.evnorix.rbcz.composable.feature.payment.rbexchange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbAmountInputWithCurrencySelect
import com.evnorix.rbcz.composable.common.components.RbAmountInputWithExpressions
import com.evnorix.rbcz.composable.common.components.accountCard
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentCard
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.CodeListItem

import cz.rb.app.smartphonebanking.R

import java.math.BigDecimal

// Lays out the exchange form: the activation info header, the source account,
// the source and target amount inputs and the button that swaps them.
@Composable
private fun ScreenContent(
    sourceAccount: BankAccountWithCurrency,
    suggestedAccounts: List<BankAccount>,
    exchangeState: RbExchangeState?,
    sourceCurrency: String,
    sourceAmount: BigDecimal,
    targetCurrency: String,
    targetAmount: BigDecimal,
    formMessage: String,
    formMessageStyle: FormMessageStyle,
    sourceCurrencyFolders: List<CodeListItem>?,
    targetCurrencyFolders: List<CodeListItem>?,
    onNavigateToExchangeActivation: () -> Unit,
    onShowSourceCurrencyBottomSheet: () -> Unit,
    onShowTargetCurrencyBottomSheet: () -> Unit,
    onShowAccountsBottomSheet: () -> Unit,
    onSourceAmountChanged: (BigDecimal) -> Unit,
    onTargetAmountChanged: (BigDecimal) -> Unit,
    onSwitchValuesClicked: () -> Unit
) {
    // The column scrolls so the inputs stay reachable when they are taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null exchangeState omits the activation header, so the account card becomes the first
        // item.
        if (exchangeState != null) {
            InfoHeader(exchangeState, onNavigateToExchangeActivation)
        }

        accountCard(
            account = sourceAccount,
            currency = sourceCurrency,
            suggestedAccounts = suggestedAccounts,
            onClick = onShowAccountsBottomSheet
        )

        PaymentCard {
            // A cleared input reports null, which is passed on as BigDecimal.ZERO so the source
            // callback never receives null. The currency picker shows only when
            // sourceCurrencyFolders is non-null and non-empty.
            RbAmountInputWithCurrencySelect(
                modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.medium),
                amount = sourceAmount,
                currency = sourceCurrency,
                showCurrencySelect = !sourceCurrencyFolders.isNullOrEmpty(),
                message = formMessage,
                motive = when (formMessageStyle) {
                    // The when is used as a value, so it must cover every FormMessageStyle; adding
                    // a style will not compile until it is mapped to a pill motive here.
                    FormMessageStyle.INFO -> PillUDSDefaults.info()
                    FormMessageStyle.WARNING -> PillUDSDefaults.warning()
                    FormMessageStyle.DANGER -> PillUDSDefaults.danger()
                },
                onCurrencyClick = onShowSourceCurrencyBottomSheet,
                onValueChanged = {
                    onSourceAmountChanged(it ?: BigDecimal.ZERO)
                }
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = UnifiedDesignSystemTheme.spaces.medium),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The button only calls onSwitchValuesClicked; exchanging the amounts and currencies
            // is left to the caller.
            ButtonSmallUDS(
                text = stringResource(
                    id = R.string.spb_conversion_button_swap
                ),
                icon = R.drawable.ui_ic_arrows_top_down,
                onClick = onSwitchValuesClicked,
                colors = ButtonSmallUDSDefaults.outlinedColors()
            )
        }

        PaymentCard {
            // As with the source input, null becomes zero and the picker hides when
            // targetCurrencyFolders is null or empty. This input shows no form message;
            // formMessage and its style appear only under the source amount.
            RbAmountInputWithExpressions(
                modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.medium),
                amount = targetAmount,
                currency = targetCurrency,
                showCurrencySelect = !targetCurrencyFolders.isNullOrEmpty(),
                onCurrencyClick = onShowTargetCurrencyBottomSheet,
                onValueChanged = {
                    onTargetAmountChanged(it ?: BigDecimal.ZERO)
                }
            )
        }
    }
}
