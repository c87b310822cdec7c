/*
 * Renders the account detail screen: a public composable reads four LiveData streams from a Hilt
 * view model, starts loading once, and passes plain values to a private stateless overload. That
 * overload lays out one card: an optional overdraft section, then one section for each currency
 * folder that has balances. Every row is drawn through DetailListItem. Currency rows get their
 * labels from getBalanceLabelRes, so a balance key with no label mapping is never shown. Overdraft
 * amounts are always suffixed with "CZK", while currency rows use the folder's own currency.
 */
package com.evnorix.rbcz.composable.feature.account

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
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.SeparatorSize
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.AccountDetail
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import gnodelntl.ak
import java.math.BigDecimal

/**
 * Stateful entry point that observes the view model and leaves all layout to the private overload
 * of the same name.
 */
@Composable
fun AccountMoreDetailScreen(
    navController: NavHostController,
    viewModel: AccountMoreDetailViewModel = hiltViewModel()
) {
    val accountDetail by viewModel.accountDetail.observeAsState()
    val overDraft by viewModel.overdraft.observeAsState()
    val maxNegativeBalance by viewModel.negativeBalance.observeAsState()
    // Starts as true so the scaffold shows its loading state before the view model publishes
    // anything. The other three values start as null, which the layout treats as "section absent".
    val isLoading by viewModel.loading.observeAsState(initial = true)

    // Keyed on the view model, so initAccountMoreDetailData runs on first composition and runs
    // again only if a different view model instance is passed in, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.initAccountMoreDetailData()
    }

    AccountMoreDetailScreen(
        navController = navController,
        accountDetail = accountDetail,
        relatedOverdraft = overDraft,
        maxNegativeBalance = maxNegativeBalance,
        loading = isLoading
    )
}

/**
 * Stateless layout in which every null argument simply hides the part of the screen it feeds.
 */
@Composable
private fun AccountMoreDetailScreen(
    navController: NavHostController,
    accountDetail: AccountDetail?,
    relatedOverdraft: Loan?,
    maxNegativeBalance: BigDecimal?,
    loading: Boolean,
) {
    RbScaffold(
        loading = loading,
        title = stringResource(R.string.account_detail_title),
        navController = navController,
        content = { _ ->
            WidgetUDSCard {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Every section after the first one is preceded by a separator
                    var hasShown = false
                    // The overdraft section comes first and never gets a separator, because
                    // nothing comes before it.
                    relatedOverdraft?.let {
                        RelatedOverdraftSection(
                            overdraft = it,
                            maxNegativeBalance = maxNegativeBalance
                        )
                        hasShown = true
                    }
                    accountDetail?.let {
                        // Folders render in the map's iteration order. For example, with an
                        // overdraft and folders CZK and EUR, both folder sections get a separator;
                        // without an overdraft, only EUR does.
                        it.currencyFolders.entries.forEach { entry ->
                            entry.value.balances?.let { _ ->
                                CurrencyInfoSection(
                                    currencyFolder = entry.value,
                                    showSeparator = hasShown
                                )
                            }
                            // Set for every folder entry, including one whose balances are null
                            // and which drew nothing.
                            hasShown = true
                        }
                    }
                }
            }
        }
    )
}

/**
 * Draws one currency block: an optional separator, a header with the currency code appended, then
 * balance rows in a fixed order.
 */
@Composable
private fun CurrencyInfoSection(currencyFolder: Account.CurrencyFolder, showSeparator: Boolean) {
    if (showSeparator)
        SeparatorUDS(
            size = SeparatorSize.MEDIUM,
        )

    ListSubHeaderUDS(
        modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.sectionSpacing),
        title = stringResource(R.string.account_detail_label_currency_info) + " " + currencyFolder.currency,
        size = ListSubHeaderSize.Large
    )

    // The folder currency is the unit for every balance in this block.
    val suffix = currencyFolder.currency

    val balances = currencyFolder.balances

    if (balances != null) {
        // Fixed display order of balance keys. The first key comes from ak.a(392), and the rest
        // are literal keys.
        val x = arrayListOf(
            ak.a(392), "AVAILABLE_BALANCE", "ACCOUNTING_BALANCE", "BLOCKED_BALANCE",
            "OVERDUEREC_OVERDUEFEES", "AUTHORIZE_BALANCE_PC"
        )

        for (j in x) {
            balances[j]?.let { b ->
                val formattedValue = FormattingUtils.formatWithSuffix(b, suffix)
                // A key with no label resource yields null and its row is skipped. The
                // multicurrency key is last in the list, so its row alone drops the divider to
                // close the block.
                val res = getBalanceLabelRes(j)
                res?.let { s ->
                    DetailListItem(
                        labelText = stringResource(s),
                        valueText = formattedValue,
                        showDivider = j != "AUTHORIZE_BALANCE_PC"
                    )
                }
            }

            val interest = currencyFolder.interestRate

            // Checked on every pass but true only in the ACCOUNTING_BALANCE pass. For CZK folders,
            // the interest row therefore sits right after that balance row, whether or not that
            // balance is present.
            if ((currencyFolder.currency == "CZK") && (j == "ACCOUNTING_BALANCE") && interest != null) {
                val label = stringResource(R.string.account_detail_priceprogram_interest_rate)
                val value = FormattingUtils.formatWithSuffix(interest, "%")
                DetailListItem(
                    labelText = label,
                    valueText = value
                )
            }
        }
    }
}

/**
 * Shared row renderer. showDivider defaults to true, so only closing rows need to turn it off.
 */
@Composable
private fun DetailListItem(labelText: String, valueText: String, showDivider: Boolean = true) {
    ListCellUDSLocalized(
        label = createLabel(labelText),
        showDivider = showDivider,
        trailing = ListCellUDSTrailing.Value(value = valueText)
    )
}

/**
 * Draws the overdraft block. Each row appears only when its value is non-null, and amounts are
 * always suffixed with CZK.
 */
@Composable
private fun RelatedOverdraftSection(overdraft: Loan, maxNegativeBalance: BigDecimal?) {
    ListSubHeaderUDS(
        modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.sectionSpacing),
        title = stringResource(R.string.account_detail_label_available_overdraft),
        size = ListSubHeaderSize.Large)

    // Shown only when the view model has published a maximum negative balance.
    maxNegativeBalance?.let { balance ->
        DetailListItem(
            labelText = stringResource(R.string.account_detail_overdraft_label_available_overdraft),
            valueText = FormattingUtils.formatWithSuffix(balance, "CZK")
        )
    }

    // Local flag set while composing, so the later free-limit rate row depends on whether the
    // limit row was actually drawn.
    var hasInterestFreeLimit = false
    overdraft.interestFreeLimit?.let { b ->
        if (b.compareTo(BigDecimal.ZERO) != 0) {
            DetailListItem(
                labelText = stringResource(R.string.account_detail_overdraft_label_interest_free_limit),
                valueText = FormattingUtils.formatWithSuffix(b, "CZK")
            )
            hasInterestFreeLimit = true
        }
    }

    overdraft.drawnAmount?.let {
        DetailListItem(
            labelText = stringResource(R.string.account_detail_overdraft_label_drawn_amount),
            valueText = FormattingUtils.formatWithSuffix(it, "CZK")
        )
    }

    // The percentage unit comes from a string resource, unlike the currency suffixes, which are
    // literal.
    overdraft.interestRate?.let {
        DetailListItem(
            labelText = stringResource(R.string.account_detail_overdraft_label_interest_rate),
            valueText = FormattingUtils.appendUnit(
                value = it,
                unit = stringResource(R.string.account_detail_overdraft_label_interest_rate_percentage)
            )
        )
    }

    // Returns the free-limit interest rate only after a nonzero limit was shown. For example,
    // limit 0 with rate 2.5 yields null and no rate row, while limit 5000 with rate 2.5 shows the
    // row.
    fun getInterestFreeLimitRate(): BigDecimal? {
        return if (hasInterestFreeLimit) {
            overdraft.interestFreeLimitInterestRate
        } else {
            null
        }
    }

    getInterestFreeLimitRate()?.let { p ->
        DetailListItem(
            labelText = stringResource(R.string.account_detail_overdraft_label_free_limit_interest_rate),
            valueText = FormattingUtils.appendUnit(
                value = p,
                unit = stringResource(R.string.account_detail_overdraft_label_interest_rate_percentage)
            )
        )
    }

    overdraft.maturityDate?.let {
        DetailListItem(
            labelText = stringResource(R.string.account_detail_overdraft_label_maturity_date),
            valueText = FormattingUtils.normalizeDate(it)
        )
    }

    // The contract number is the last row in the block and is shown as-is, so it drops the
    // divider.
    overdraft.contractNumber?.let {
        DetailListItem(
            labelText = stringResource(R.string.account_detail_overdraft_label_contract_number),
            valueText = it,
            showDivider = false
        )
    }
}

/**
 * Maps a balance key to its label string resource and returns null for any key not listed.
 */
private fun getBalanceLabelRes(key: String): Int? {
    return when (key) {
        "AVAILABLE_BALANCE" -> R.string.account_detail_label_available_balance
        "ACCOUNTING_BALANCE" -> R.string.account_detail_label_accounting_balance
        "OVERDUEREC_OVERDUEFEES" -> R.string.account_detail_label_overdue_fees
        "ACTUAL_BALANCE_NET" -> R.string.account_detail_label_actual_balance
        "BLOCKED_BALANCE" -> R.string.account_detail_label_blocked_amount
        "AUTHORIZE_BALANCE_PC" -> R.string.account_detail_label_multicurrency_balance
        else -> null
    }
}
