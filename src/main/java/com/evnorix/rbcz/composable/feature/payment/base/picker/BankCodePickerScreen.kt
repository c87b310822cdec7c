package com.evnorix.rbcz.composable.feature.payment.base.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.RbSearchBar
import com.evnorix.rbcz.data.mch.model.CodeListItem
import cz.rb.app.smartphonebanking.R

/**
 * Picks the recipient's bank code, searchable by code or bank name; the picked code is stored by
 * the view model and the picker closes.
 */
@Composable
fun BankCodePickerScreen(
    navController: NavHostController,
    viewModel: BankCodePickerViewModel = hiltViewModel(),
) {
    val codes by viewModel.filteredCodes.observeAsState()
    val loading by viewModel.isLoading.observeAsState(false)
    val itemSelected by viewModel.itemSelected.observeAsState(false)
    LaunchedEffect(itemSelected) {
        if (itemSelected) navController.popBackStack()
    }
    showBankCodePicker(
        navController,
        codes.orEmpty(),
        loading,
        viewModel::setSearchQuery,
        viewModel::selectItem,
    )
}

@Composable
internal fun showBankCodePicker(
    navController: NavHostController,
    bankCodes: List<CodeListItem>,
    loading: Boolean,
    onSearch: (String?) -> Unit,
    onBankCodePicked: (CodeListItem) -> Unit,
) {
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.FPO_payment_form_label_bank_code),
        loading = loading,
    ) { _ ->
        Column {
            RbSearchBar(autoSearchThreshold = 0, onFullTextChanged = onSearch)
            LazyColumn(content = BankCodeListBuilder(bankCodes, onBankCodePicked))
        }
    }
}

@Composable
internal fun showBankCodeItem(bankCode: CodeListItem, isLast: Boolean, onBankCodePicked: (CodeListItem) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onBankCodePicked(bankCode) }
    ) {
        Column(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.medium)) {
            Text(bankCode.code.orEmpty(), style = UnifiedDesignSystemTheme.typography.bodyLarge)
            Text(bankCode.text.orEmpty(), style = UnifiedDesignSystemTheme.typography.bodyMedium)
        }
        if (!isLast) HorizontalDivider()
    }
}
