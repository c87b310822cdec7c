package com.evnorix.rbcz.composable.feature.informme

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.data.mch.model.Alert
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.AlertHelper
import cz.rb.app.smartphonebanking.R

/** The alert types a client can set up, in the order the picker offers them. */
private val alertTypes = listOf(1, 2, 3, 5, 29)

/** Balance alerts watch the balance falling below (1) or exceeding (2) the amount. */
private val balanceLimitTypes = listOf(1, 2)

/**
 * A new alert (nothing in [InformMeScreenData.alert]) or the edit of an existing one: the type,
 * the account (and card for card alerts), the currency and amount. Each picker replaces the form
 * until a value is picked; Save hands the request to the certification screen.
 */
@Composable
fun InformMeEditScreen(
    navController: NavHostController,
    viewModel: InformMeEditViewModel = hiltViewModel(),
) {
    val alert: MutableState<Alert?> = remember { mutableStateOf(InformMeScreenData.instance.alert) }
    LaunchedEffect(viewModel) { alert.value?.let { viewModel.setAlert(it) } }

    val alertType = viewModel.alertType.observeAsState()
    val account = viewModel.selectedAccount.observeAsState()
    val currency = viewModel.currencyCode.observeAsState()
    val card = viewModel.selectedCard.observeAsState()
    val cards = viewModel.accountDebitCards.observeAsState()
    val amount = viewModel.amount.observeAsState()
    val amountError = viewModel.errorMessage.observeAsState()
    val limitType = viewModel.limitType.observeAsState(1)
    val accounts = viewModel.accounts.observeAsState()
    val loading = viewModel.loading.observeAsState(false)

    val openAlertTypeDialog = rememberSaveable { mutableStateOf(false) }
    val openAccountsDialog = rememberSaveable { mutableStateOf(false) }
    val openCurrencyDialog = rememberSaveable { mutableStateOf(false) }
    val openCardsDialog = rememberSaveable { mutableStateOf(false) }
    val openBalanceLimitTypeDialog = rememberSaveable { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    val limitTypeState = limitType as androidx.compose.runtime.State<Int>

    RbScaffold(
        navController = navController,
        title = stringResource(R.string.alerts_list_title),
        loading = loading.value == true,
        pageId = PageId.APP_SETTINGS_INFORM_ME,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.alerts_edit_button_save),
                onClick = SaveAlertIfValid(viewModel, navController),
            )
        },
    ) {
        Column {
            when {
                openAlertTypeDialog.value -> alertTypes.forEach { type ->
                    ListCellUDS(
                        label = ListCellUDSLabel.Label(stringResource(AlertHelper.getAlertTypeLabelRes(type))),
                        trailing = ListCellUDSTrailing.Radio(alertType.value == type),
                        showDivider = true,
                        onClick = { viewModel.setAlertType(type); openAlertTypeDialog.value = false },
                    )
                }
                openAccountsDialog.value -> accounts.value.orEmpty().forEach { item ->
                    ListCellUDS(
                        label = ListCellUDSLabel.Label(item.displayName ?: item.accountNumber.orEmpty()),
                        trailing = ListCellUDSTrailing.Radio(account.value == item),
                        showDivider = true,
                        onClick = { viewModel.selectAccount(item); openAccountsDialog.value = false },
                    )
                }
                openCardsDialog.value -> cards.value.orEmpty().forEach { item ->
                    ListCellUDS(
                        label = ListCellUDSLabel.LabelCaption(item.nickName ?: item.embossedName.orEmpty(), item.number.orEmpty()),
                        trailing = ListCellUDSTrailing.Radio(card.value == item),
                        showDivider = true,
                        onClick = { viewModel.selectCard(item); openCardsDialog.value = false },
                    )
                }
                openBalanceLimitTypeDialog.value -> balanceLimitTypes.forEach { type ->
                    ListCellUDS(
                        label = ListCellUDSLabel.Label(stringResource(AlertHelper.getBalanceSwitchLabelRes(type))),
                        trailing = ListCellUDSTrailing.Radio(limitType.value == type),
                        showDivider = true,
                        onClick = { viewModel.setLimitType(type); openBalanceLimitTypeDialog.value = false },
                    )
                }
                else -> {
                    // The account's currency is the only one offered.
                    openCurrencyDialog.value = false
                    AlertSettingsContent(
                        alertType, alert, openAlertTypeDialog, account, openAccountsDialog, currency,
                        openCurrencyDialog, card, cards, openCardsDialog, amount, amountError, viewModel,
                        limitTypeState, openBalanceLimitTypeDialog,
                    )()
                }
            }
        }
    }
}
