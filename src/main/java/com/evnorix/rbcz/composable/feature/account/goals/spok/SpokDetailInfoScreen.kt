/*
 * Renders the detail screen of a savings rule as three stacked header sections: rule details, a
 * numbered info guide and FAQ entries. The public composable starts a one-time load on the view
 * model, observes its LiveData for the source account, destination account and history, and reads
 * the rule from SavingsGoalScreenData before handing these to the private renderers.
 * SavingsGoalScreenData.spokRule must be set before this screen composes, or composition throws.
 * FAQ taps are not handled here; they are passed to the caller through openFaqType.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalScreenData
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.data.awsproxy.model.response.CumulativeTransactionHistoryResponse
import com.evnorix.rbcz.data.awsproxy.model.response.SpokRule
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/**
 * Shows one row per debit card, then the source and destination account rows only when each is
 * non-null, then the target goal and the rule's fixed amount. The card rows track changes to
 * debitCards because the SnapshotStateList is read during composition.
 */
@Composable
private fun renderDetailPart(
    sourceAccount: BankAccount?,
    destinationAccount: BankAccount?,
    debitCards: SnapshotStateList<DebitCard>,
    spokRule: SpokRule,
) {
    HeaderWidget(
        title = stringResource(id = R.string.account_savings_rules_detail_label_savings_detail),
        size = WidgetHeaderSize.Large,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Numbering is one-based, so the card at index 0 gets the prefix "1. " before the card
            // label. A null nickname or number shows as empty text instead of failing.
            debitCards.forEachIndexed { index, card ->
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(
                        text = "${index + 1}. " + stringResource(id = R.string.account_savings_rules_detail_label_card),
                    ),
                    trailing = ListCellUDSTrailing.LabelCaption(
                        label = card.nickName ?: "",
                        caption = card.number ?: "",
                    ),
                )
            }

            if (sourceAccount != null) {
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(text = stringResource(id = R.string.account_savings_rules_detail_label_source_account)),
                    trailing = ListCellUDSTrailing.LabelCaption(
                        label = sourceAccount.displayName,
                        caption = sourceAccount.formattedAccountNumberWithBankCode,
                    ),
                )
            }

            if (destinationAccount != null) {
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(text = stringResource(id = R.string.account_savings_rules_detail_label_savings_account)),
                    trailing = ListCellUDSTrailing.LabelCaption(
                        label = destinationAccount.displayName,
                        caption = destinationAccount.formattedAccountNumberWithBankCode,
                    ),
                )
            }

            // Uses the selected goal's name, or the available-amount string when
            // SavingsGoalScreenData has no selected goal.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(text = stringResource(id = R.string.account_savings_rules_detail_label_target)),
                trailing = ListCellUDSTrailing.Label(
                    text = SavingsGoalScreenData.selectedGoal?.name
                        ?: stringResource(id = R.string.account_savings_goals_label_available_amount),
                ),
            )

            // The amount takes the destination account's currency code. Until that account loads,
            // null is passed as the currency.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    text = stringResource(id = R.string.account_savings_rules_detail_label_amount),
                ),
                trailing = ListCellUDSTrailing.Label(
                    text = FormattingUtils.formatSigned(
                        spokRule.fixAmount,
                        destinationAccount?.accountMainCurrencyCode,
                        true,
                    )
                ),
            )
        }
    }
}

/**
 * Shows three numbered steps. Only the first is marked firstStep and only the third is marked
 * lastStep. The third step alone carries the threshold value and a bottom link.
 */
@Composable
private fun renderInfoPart(
    cumulativeHistory: CumulativeTransactionHistoryResponse?,
    account: BankAccount,
) {
    // The context is read here, during composition, because the click lambda below is not
    // composable and cannot read LocalContext.
    val context = LocalContext.current

    HeaderWidget(
        title = stringResource(id = R.string.account_savings_rules_detail_label_info_title),
        size = WidgetHeaderSize.Large,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val stepTitle1 = stringResource(id = R.string.account_savings_rules_detail_label_info_text1)
            SpokInfoStep(text = stepTitle1, step = '1', firstStep = true, lastStep = false)

            val stepTitle2 = stringResource(id = R.string.account_savings_rules_detail_label_info_text2)
            SpokInfoStep(stepTitle2, '2', false, false)

            // The third step's text is a format string filled with the cumulative threshold,
            // formatted in the account's main currency. While history is null, a null threshold is
            // passed to formatSigned.
            val stepTitle3 = stringResource(
                id = R.string.account_savings_rules_detail_label_info_text3_android,
                FormattingUtils.formatSigned(cumulativeHistory?.cumulativeThreshold, account.accountMainCurrencyCode, true),
            )
            // The link URL is read from resources only when the link is clicked, using the context
            // captured above.
            SpokInfoStep(
                stepTitle3,
                '3',
                false,
                true,
                bottomLinkText = stringResource(id = R.string.account_savings_rules_detail_label_info_link),
                onBottomLinkClick = {
                    IntentHelper.openUri(context, context.getString(R.string.account_savings_rules_detail_label_info_link_url))
                },
            )
        }
    }
}

/**
 * Builds three rows that differ only in their question string and the SpokBottomSheetFaqType they
 * send. A tap on the first, second or third row calls openFaqType with Faq1, Faq2 or Faq3.
 */
@Composable
private fun renderFaqPart(openFaqType: (SpokBottomSheetFaqType) -> Unit) {
    HeaderWidget(
        title = stringResource(id = R.string.account_savings_rules_detail_label_faq_title),
        size = WidgetHeaderSize.Large,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    text = stringResource(id = R.string.account_savings_rules_detail_label_faq_q1)
                ),
                leading = ListCellUDSLeading.Icon(
                    painter = painterResource(id = R.drawable.ui_ic_info_outlined),
                    contentDescription = null,
                ),
                trailing = ListCellUDSTrailing.Picker(),
                onListCellClick = {
                    openFaqType(SpokBottomSheetFaqType.Faq1)
                },
            )
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    text = stringResource(id = R.string.account_savings_rules_detail_label_faq_q2)
                ),
                leading = ListCellUDSLeading.Icon(
                    painter = painterResource(id = R.drawable.ui_ic_info_outlined),
                    contentDescription = null,
                ),
                trailing = ListCellUDSTrailing.Picker(),
                onListCellClick = {
                    openFaqType(SpokBottomSheetFaqType.Faq2)
                },
            )
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    text = stringResource(id = R.string.account_savings_rules_detail_label_faq_q3)
                ),
                leading = ListCellUDSLeading.Icon(
                    painter = painterResource(id = R.drawable.ui_ic_info_outlined),
                    contentDescription = null,
                ),
                trailing = ListCellUDSTrailing.Picker(),
                onListCellClick = {
                    openFaqType(SpokBottomSheetFaqType.Faq3)
                },
            )
        }
    }
}

/**
 * Entry composable for the screen. It needs a prepared view model and a callback that opens the
 * FAQ bottom sheet for a given type.
 */
@Composable
fun spokDetailInfoScreen(
    viewModel: SpokDetailViewModel,
    openFaqType: (SpokBottomSheetFaqType) -> Unit,
) {
    // Keyed on viewModel, so initAccountsAndDebitCards runs once per view model instance. It runs
    // again only if a different instance is passed, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.initAccountsAndDebitCards()
    }

    // observeAsState is given no initial value, so these values are null until each LiveData
    // emits. The first frames therefore render without account rows.
    val resourceAccount by viewModel.resourceAccountData.observeAsState()
    val destinationAccount by viewModel.destinationAccountData.observeAsState()
    val history by viewModel.history.observeAsState()

    // This list is read directly rather than observed. As a snapshot list, reading it during
    // composition still triggers recomposition when cards are added.
    val debitCards = viewModel.debitCards
    // Throws IllegalArgumentException when no rule has been stored, instead of rendering an empty
    // detail.
    val spokRule = requireNotNull(SavingsGoalScreenData.spokRule)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        renderDetailPart(
            sourceAccount = resourceAccount,
            destinationAccount = destinationAccount,
            debitCards = debitCards,
            spokRule = spokRule,
        )

        // The info section stays hidden until the destination account arrives, because step three
        // needs that account's currency.
        destinationAccount?.let {
            renderInfoPart(
                cumulativeHistory = history,
                account = it,
            )
        }

        // The FAQ section is always shown and does not depend on any loaded data.
        renderFaqPart(
            openFaqType = openFaqType,
        )
    }
}
