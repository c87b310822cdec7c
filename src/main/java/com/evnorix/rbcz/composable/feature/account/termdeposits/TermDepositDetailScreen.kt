/*
 * Shows the detail screen for a single term deposit: a balance card first, then a card of labelled
 * detail rows once the detail data is loaded. TermDepositDetailScreen reads the deposit and the
 * dealing flag directly. It observes detail, nickname and loading LiveData from the view model and
 * passes plain values to TermDepositDetailScaffold, which lays out TermDepositWidget and
 * DetailPart. Renaming goes through ProductChangeNicknameScreenData, which must be bound with the
 * deposit before navigating to the nickname route.
 */
package com.evnorix.rbcz.composable.feature.account.termdeposits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.BalanceWidget
import com.evnorix.rbcz.composable.common.components.NicknameListCell
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.WidgetHeader
import com.evnorix.rbcz.composable.common.components.WidgetHeaderTrailing
import com.evnorix.rbcz.composable.common.components.rowValueListItem
import com.evnorix.rbcz.composable.feature.changenickname.ProductChangeNicknameScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.TermDeposit
import com.evnorix.rbcz.data.mch.model.TermDepositDetail
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

@Composable
fun TermDepositDetailScreen(
    navHostController: NavHostController,
    model: TermDepositDetailViewModel = hiltViewModel(),
) {
    val termDeposit = model.termDeposit
    // The dealing flag comes from TermDepositScreenData rather than the view model. It decides
    // which dealing-only rows appear and is passed as isFixed when binding the nickname screen.
    val isDealingDeposit = TermDepositScreenData.selectedFlag

    // This has no initial value, so it is null until the view model posts detail, and the scaffold
    // hides the detail card while it is null.
    val termDepositDetail by model.termDepositDetail.observeAsState()
    // The nickname starts as an empty string, so the header title and the name row are blank until
    // a value is posted.
    val nickName by model.nickName.observeAsState("")
    // Loading starts as true, so the scaffold shows its loading state before the first emission.
    val loading by model.loading.observeAsState(true)

    // This is keyed on the model, so it does not rerun on recomposition. It does run again
    // whenever this destination re-enters composition, for example on returning from the nickname
    // screen, which reloads the nickname.
    LaunchedEffect(model) {
        model.loadNewTermDepositNickname()
    }

    // In onChangeName, the deposit is bound before navigate is called because the nickname screen
    // reads it from that shared object.
    TermDepositDetailScaffold(
        controller = navHostController,
        loading = loading,
        nickname = nickName,
        termDeposit = termDeposit,
        termDepositDetail = termDepositDetail,
        isDealingDeposit = isDealingDeposit,
        onChangeName = {
            ProductChangeNicknameScreenData.bindTermDeposit(
                deposit = termDeposit,
                isFixed = isDealingDeposit
            )
            navHostController.navigate(NavigationScreen.ProductChangeNickname.route)
        })
}

@Composable
private fun TermDepositDetailScaffold(
    controller: NavHostController,
    loading: Boolean,
    nickname: String,
    termDeposit: TermDeposit,
    termDepositDetail: TermDepositDetail?,
    isDealingDeposit: Boolean,
    onChangeName: () -> Unit,
) {
    RbScaffold(
        navController = controller,
        title = stringResource(id = R.string.term_deposit_title),
        loading = loading,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The balance card needs only the deposit, so it is shown even while the detail is
            // still null.
            TermDepositWidget(nickname, termDeposit)
            if (termDepositDetail != null) {
                WidgetUDSCard {
                    DetailPart(nickname, termDeposit, termDepositDetail, isDealingDeposit, onChangeName)
                }
            }
        }
    }
}

@Composable
private fun TermDepositWidget(nickname: String, termDeposit: TermDeposit) {
    WidgetUDSCard {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(bottom = UnifiedDesignSystemTheme.spaces.widgetBottomPadding)
        ) {
            // The pill shows the formatted number of the deposit's current account, not an
            // identifier of the deposit itself.
            WidgetHeader(
                title = nickname,
                trailing = WidgetHeaderTrailing.Pill(termDeposit.currentAccount.formattedAccountNumber),
            )
            BalanceWidget(
                balance = termDeposit.availableBalance.amount,
                currency = termDeposit.availableBalance.currency.currencyCode,
            )
        }
    }
}

@Composable
private fun DetailPart(nickname: String, termDeposit: TermDeposit, termDepositDetail: TermDepositDetail, isDealingDeposit: Boolean, onChangeName: () -> Unit) {
    ListSubHeaderUDS(title = stringResource(R.string.term_deposit_label_detail), size = ListSubHeaderSize.Large)
    NicknameListCell(
        title = stringResource(R.string.account_detail_link_account_name),
        value = nickname,
        onClick = onChangeName
    )

    // The type row is skipped when typeName is null or empty.
    termDeposit.typeName
        ?.takeIf(String::isNotEmpty)
        ?.also {
            rowValueListItem(
                labelText = stringResource(R.string.term_deposit_label_type),
                valueText = it)
        }

    // A null rate still renders this row, with only " %" as its value. Otherwise the rate is
    // formatted with 2 digits.
    rowValueListItem(
        labelText = stringResource(R.string.term_deposit_label_interest_rate),
        valueText = termDepositDetail.interestRate?.let { FormattingUtils.formatWithDigits(it, 2) }.orEmpty() + " %"
    )
    // The initial balance is labelled with the currency of the available balance, since no other
    // currency is used for it here.
    rowValueListItem(
        labelText = stringResource(R.string.term_deposit_label_start_balance),
        valueText = FormattingUtils.formatWithSuffix(termDepositDetail.initialBalance, termDeposit.availableBalance.currency.currencyCode)
    )
    rowValueListItem(
        labelText = stringResource(R.string.term_deposit_label_start_date),
        valueText = FormattingUtils.getMediumDate().format(termDeposit.startDate)
    )
    // Non-revolving deposits show an end date when present. Revolving ones show the next rollover
    // date and period below instead.
    if(!termDeposit.revolving) {
        termDeposit.endDate?.also {
            rowValueListItem(
                labelText = stringResource(R.string.term_deposit_label_end_date),
                valueText = FormattingUtils.getMediumDate().format(it)
            )
        }
    }

    if (termDeposit.revolving) {
        termDeposit.nextRollOverDate?.also {
            rowValueListItem(
                labelText = stringResource(R.string.term_deposit_label_next_rollover),
                valueText = FormattingUtils.getMediumDate().format(it)
            )
        }
        termDepositDetail.rollOverPeriodName?.also {
            rowValueListItem(
                labelText = stringResource(R.string.term_deposit_label_period),
                valueText = it
            )
        }
        // Periodicity in days appears only for revolving dealing deposits that have a value.
        if (isDealingDeposit) {
            termDepositDetail.rolloverPeriodicityDays?.also {
                rowValueListItem(
                    labelText = stringResource(R.string.term_deposit_label_period_days),
                    valueText = it.toString()
                )
            }
        }
    }

    // Capitalized interest targets the deposit itself. Otherwise the label depends on whether this
    // is a dealing deposit.
    rowValueListItem(
        labelText = stringResource(R.string.term_deposit_label_interest_target),
        valueText = if (termDepositDetail.capitalized)
            stringResource(R.string.term_deposit_label_interest_target_term_deposit)
        else
            if (isDealingDeposit)
                stringResource(R.string.term_deposit_label_interest_target_account)
            else
                stringResource(R.string.term_deposit_label_interest_target_current_account)
    )

    // The divider is shown only when the deposit is neither revolving nor dealing. In those two
    // cases the rows that may follow carry the divider instead.
    rowValueListItem(
        labelText = stringResource(R.string.term_deposit_label_interest_frequency),
        valueText = termDepositDetail.interestPeriodName.orEmpty(),
        showDivider = !(termDeposit.revolving || isDealingDeposit))
    // For a revolving non-dealing deposit, the collated flag is shown as yes or no under the
    // terminated label.
    if (termDeposit.revolving && !isDealingDeposit) {// Revolving deposit
        rowValueListItem(
            labelText = stringResource(R.string.term_deposit_label_terminated),
            valueText = if (termDeposit.collated) stringResource(R.string.value_yes) else stringResource(R.string.value_no),
            showDivider = true
        )
    }
    if (isDealingDeposit) {
        // The confirmation number row appears only for dealing deposits whose detail includes a
        // document id.
        termDepositDetail.confirmationDocumentId?.also {
            rowValueListItem(
                labelText = stringResource(R.string.term_deposit_label_confirmation_number),
                valueText = it.toString(),
                showDivider = true
            )
        }
    }
}
