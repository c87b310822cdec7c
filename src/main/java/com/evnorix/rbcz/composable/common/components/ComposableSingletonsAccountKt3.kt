package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.feature.payment.base.AccountNumberValidationResult
import cz.rb.app.smartphonebanking.R

// Account number input with the "to account" label and no-op callbacks.
internal val accountNumberInputPreviewContent: @Composable () -> Unit = {
    AccountNumberInput(
        title = stringResource(id = R.string.payment_label_to_account),
        onNameChange = null,
        onAccountChange = null,
        onIbanChange = null,
        showDescription = true,
        onCountryChange = null,
        onNavigateToPartnerSearch = {},
        onLoadSavedPartnerSoughtViaIban = {},
        onLoadSavedPartnerSoughtViaAccount = {},
        onLoadSavedPartnerSoughtViaAlias = {},
        onNavigateToScanner = {},
        accountNumberValidationResultProvider = { AccountNumberValidationResult() }
    )
}
