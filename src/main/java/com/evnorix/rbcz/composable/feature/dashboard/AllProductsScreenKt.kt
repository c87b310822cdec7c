/*
 * Renders a full list of the products in one dashboard multi-widget and routes a tapped item to
 * its detail screen. AllProductsScreen reads the shared DashboardScreenData.widgetData, picks a
 * title and a click handler by the widget's concrete type, and passes them to the generic
 * AllProductsScreenContent, which draws one list cell per item. Most click handlers first store
 * the chosen item in a shared screen-data holder and only then navigate, so the holder already has
 * the selection when the detail route is pushed. The loan branch picks its title by comparing the
 * loan category with strings built at runtime by the four key functions at the end.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.rememberCachedImagePainter
import com.evnorix.rbcz.composable.common.components.ListCellUDSTrailingLabelBlur
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.account.AccountDetailTabType
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.termdeposits.TermDepositDealingMultiWidgetData
import com.evnorix.rbcz.composable.feature.account.termdeposits.TermDepositMultiWidgetData
import com.evnorix.rbcz.composable.feature.account.termdeposits.TermDepositScreenData
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.loan.LoanScreenData
import com.evnorix.rbcz.composable.feature.rsts.RstsScreenData
import com.evnorix.rbcz.composable.feature.widget.CreditCardMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.CurrentAccountMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.DebitCardMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.DeferredPaymentMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.LoanMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.MortgageMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.MultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.PortfolioMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.RstsMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.SavingAccountMultiWidgetData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.isDefaultAccountTabForced
import com.evnorix.rbcz.composable.utils.navigateToScreen
import com.evnorix.rbcz.util.longOrZero
import cz.rb.app.smartphonebanking.R

/**
 * Reads its input from shared state, not from navigation arguments, so it shows whatever
 * widgetData holds when composed; the view model is used only for the savings tab choice.
 */
@Composable
fun AllProductsScreen(
    controller: NavHostController,
    model: AllProductsViewModel = hiltViewModel()
) {
    val composableData = DashboardScreenData.widgetData

    // Any widget type not listed here, or a null widgetData, falls to the empty else branch and
    // renders nothing, not even the scaffold.
    when (composableData) {
        is CurrentAccountMultiWidgetData -> {
            AllProductsScreenContent(
                controller = controller,
                data = composableData,
                titleId = R.string.widget_multi_title_current_account,
            ) {
                // Items without an accountId ignore the tap: nothing is selected and no navigation
                // happens.
                it.accountId?.let { id ->
                    AccountScreenData.selectAccount(it.accountNumber, id)
                    controller.navigate(NavigationScreen.AccountDetail.route)
                }
            }
        }

        is SavingAccountMultiWidgetData -> {
            AllProductsScreenContent(
                controller = controller,
                data = composableData,
                titleId = R.string.widget_multi_title_savings_account,
            ) {
                it.accountId?.let { id ->
                    AccountScreenData.selectAccount(it.accountNumber, id)
                    // A forced default tab wins first, then a hidden interest flag; only when
                    // neither holds does the detail open on the Interest tab.
                    val tabType =
                        if (isDefaultAccountTabForced()) AccountDetailTabType.Overview else if (model.isInterestHidden()) AccountDetailTabType.Overview else AccountDetailTabType.Interest
                    AccountScreenData.setSelectedTab(tabType)
                    controller.navigate(NavigationScreen.AccountDetail.route)
                }
            }
        }

        is DebitCardMultiWidgetData -> {
            AllProductsScreenContent(
                controller = controller,
                data = composableData,
                titleId = R.string.widget_multi_title_debitcard,
            ) {
                // A missing cardId becomes an empty string rather than skipping the tap, unlike
                // the account branches; true marks a debit card, the credit branch below passes
                // false.
                CardScreenData.setRequest(it.cardId ?: "", true, it.accountId.longOrZero())
                navigateToScreen(controller, NavigationScreen.CardDetail)
            }
        }

        is CreditCardMultiWidgetData -> {
            AllProductsScreenContent(
                controller = controller,
                data = composableData,
                titleId = R.string.widget_multi_title_creditcard,
            ) {
                CardScreenData.setRequest(it.cardId ?: "", false, it.accountId.longOrZero())
                navigateToScreen(controller, NavigationScreen.CardDetail)
            }
        }

        is LoanMultiWidgetData -> {
            AllProductsScreenContent(
                controller = controller,
                data = composableData,
                titleId = when (composableData.loanCategory) {
                    // Each label is built at runtime, wrapped in a String and interned; a Kotlin
                    // when on strings compares with equals, so a match does not rely on the
                    // interning. Two keys map to the instalment title, and an unknown category
                    // falls back to the consumer title, the same as the consumer key.
                    String(instalmentTitleKey((-12 - 539845336) xor 0x8f413023.toInt())).intern() -> R.string.widget_multi_title_loans_instalment
                    String(overdraftTitleKey((87 - 1419739679) xor 0xc09f2c75.toInt())).intern() -> R.string.widget_multi_title_loans_overdraft_facility
                    String(consumerTitleKey(314691062 - -1194909448 - 124)).intern() -> R.string.widget_multi_title_loans_consumer
                    String(otherInstalmentTitleKey(62460306 - -4710540 - 48)).intern() -> R.string.widget_multi_title_loans_instalment
                    else -> {
                        R.string.widget_multi_title_loans_consumer
                    }
                },
            ) {
                // Mortgages below use the same loan detail route and the same setAccountInfo call;
                // only the title differs.
                LoanScreenData.setAccountInfo(it.loanId, it.loanCategory)
                controller.navigate(NavigationScreen.LoanDetail.route)
            }
        }

        is MortgageMultiWidgetData -> {
            AllProductsScreenContent(
                controller = controller,
                data = composableData,
                titleId = R.string.widget_multi_title_loans_mortgage,
            ) {
                LoanScreenData.setAccountInfo(it.loanId, it.loanCategory)
                controller.navigate(NavigationScreen.LoanDetail.route)
            }
        }

        is RstsMultiWidgetData -> {
            AllProductsScreenContent(
                controller = controller,
                data = composableData,
                titleId = R.string.widget_multi_title_rsts,
            ) {
                // The whole item is stored in the holder, not just an id.
                RstsScreenData.buildingSavingItem = it
                navigateToScreen(controller = controller, NavigationScreen.RstsDetail)
            }
        }

        is PortfolioMultiWidgetData -> {
            AllProductsScreenContent(
                controller = controller,
                data = composableData,
                titleId = R.string.widget_multi_title_portfolios,
            ) {
                // Portfolios pass their id inside the route instead of through a shared holder, so
                // nothing is written before navigating.
                controller.navigate(NavigationScreen.PortfolioDetail.prefixed(it.portfolioId))
            }
        }

        is TermDepositMultiWidgetData -> {
            AllProductsScreenContent(
                controller = controller,
                data = composableData,
                titleId = R.string.account_detail_label_term_deposits,
            ) { term ->
                TermDepositScreenData.select(term)
                // Dealing deposits below reuse this detail route and differ only by the true flag
                // passed to select.
                controller.navigate(NavigationScreen.TermDepositDetailScreen.route)
            }
        }

        is TermDepositDealingMultiWidgetData -> {
            AllProductsScreenContent(
                controller = controller,
                data = composableData,
                titleId = R.string.account_detail_label_dealing_term_deposits,
            ) { term ->
                TermDepositScreenData.select(term, true)
                controller.navigate(NavigationScreen.TermDepositDetailScreen.route)
            }
        }

        is DeferredPaymentMultiWidgetData -> {
            AllProductsScreenContent(
                controller = controller,
                data = composableData,
                titleId = R.string.dp_loan_title,
            ) { deferredPayment ->
                LoanScreenData.updateDeferredPayment(deferredPayment)
                controller.navigate(NavigationScreen.DeferredPaymentDetail.route)
            }
        }
        else -> {}
    }

}

/**
 * Generic over the item type T, so one layout serves every widget; all text, balance, image and
 * style decisions are delegated to the MultiWidgetData callbacks for each item.
 */
@Composable
private fun <T> AllProductsScreenContent(
    controller: NavHostController,
    data: MultiWidgetData<T>,
    titleId: Int,
    onItemClick: (T) -> Unit
) {
    // Read once per composition from shared dashboard state and applied to every blurred balance
    // in the list.
    val blurBalances = !DashboardScreenData.showBalance
    val context = LocalContext.current
    RbScaffold(
        scrollable = true,
        navController = controller,
        title = stringResource(titleId),
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = UnifiedDesignSystemTheme.spaces.screenPadding,
                vertical = UnifiedDesignSystemTheme.spaces.screenPadding,
            )
        ) {
            // Each item becomes one cell whose caption pairs the display name with the identifier,
            // a null identifier shown as an empty string.
            data.items.forEachIndexed { index, item ->
                ListCellUDSLocalized(
                    ListCellUDSLabel.LabelCaption(
                        data.getDisplayName(context, item),
                        data.getIdentifier(context, item).orEmpty()
                    ),
                    trailing = data.formatBalance(context, item)?.let {
                        // First matching rule wins, so an item for which isVisible is true gets
                        // the default pill even if isClickable is also true; only items with a
                        // formatted balance reach here, the rest get no trailing content.
                        when {
                            data.isVisible(item) -> ListCellUDSTrailing.Pill(it, PillUDSDefaults.defaultPillStyle())
                            data.isClickable(item) -> ListCellUDSTrailing.Pill(it, PillUDSDefaults.errorPillStyle())
                            // Only items that are neither visible nor clickable and not editable
                            // show the blurrable label; the rest fall through to the primary pill.
                            !data.isEditable(item) -> ListCellUDSTrailingLabelBlur(label = it, visible = blurBalances)
                            else -> ListCellUDSTrailing.Pill(it, PillUDSDefaults.primaryPillStyle())
                        }
                    } ?: ListCellUDSTrailing.None,
                    leading = if (data.getSecondaryText(item) != null) {
                        // getSecondaryText is called again here and its text is used as the image
                        // source; the leading image appears only when that text is non-null.
                        val image = rememberCachedImagePainter(data.getSecondaryText(item))
                        val size = UnifiedDesignSystemTheme.spaces.spaceDp
                        ListCellUDSLeading.Image(image, null, size)
                    } else {
                        ListCellUDSLeading.None
                    },
                    showDivider = index < data.items.size - 1,
                    onListCellClick = { onItemClick(item) },
                )
            }
        }
    }
}

// Builds the loan type key that keeps the consumer loan title.
private fun consumerTitleKey(seed: Int): CharArray {
    // Chars are filled out of index order: the first one comes from the seed XORed with a constant
    // and every other one from an already set char, so each source must be assigned before it is
    // read.
    val cs = CharArray(8)
    cs[2] = (0xffffacec.toInt() xor seed).toChar()
    cs[1] = (cs[2].code xor 1).toChar()
    cs[6] = (cs[1].code xor 0xa).toChar()
    cs[0] = (cs[2].code xor 0xd).toChar()
    cs[4] = (cs[1].code xor 0x1a).toChar()
    cs[7] = (cs[6].code xor 0x17).toChar()
    cs[3] = (cs[2].code xor 0x1d).toChar()
    cs[5] = (cs[4].code xor 0x18).toChar()
    return cs
}

// Builds the loan type key that selects the overdraft facility title.
private fun overdraftTitleKey(seed: Int): CharArray {
    // All 18 chars depend, directly or through a chain, on cs[12], which alone is taken from the
    // seed.
    val cs = CharArray(18)
    cs[12] = (0x522e xor seed).toChar()
    // Reordering these lines would read a still-zero char and change the key, because later
    // entries such as cs[15] and cs[7] chain through earlier ones.
    cs[2] = (cs[12].code xor 6).toChar()
    cs[9] = (cs[2].code xor 0x3a).toChar()
    cs[16] = (cs[12].code xor 0x17).toChar()
    cs[5] = (cs[12].code xor 0x11).toChar()
    cs[0] = (cs[2].code xor 0xa).toChar()
    cs[1] = (cs[12].code xor 0x15).toChar()
    cs[6] = (cs[12].code xor 2).toChar()
    cs[4] = (cs[1].code xor 0x12).toChar()
    cs[10] = (cs[12].code xor 5).toChar()
    cs[3] = (cs[16].code xor 6).toChar()
    cs[11] = (cs[12].code xor 2).toChar()
    cs[17] = (cs[9].code xor 0x26).toChar()
    cs[15] = (cs[17].code xor 0x10).toChar()
    cs[13] = (cs[3].code xor 0x1b).toChar()
    cs[7] = (cs[15].code xor 0xf).toChar()
    cs[8] = (cs[17].code xor 0xd).toChar()
    cs[14] = (cs[10].code xor 0xa).toChar()
    return cs
}

// Builds one of the two loan type keys that select the instalment title.
private fun instalmentTitleKey(seed: Int): CharArray {
    // Ten chars, seeded at index 4; the rest branch out mostly from cs[2], which must be set
    // before them.
    val cs = CharArray(10)
    cs[4] = (0xffffad5e.toInt() xor seed).toChar()
    cs[7] = (cs[4].code xor 4).toChar()
    cs[2] = (cs[7].code xor 0x16).toChar()
    cs[0] = (cs[2].code xor 0x1a).toChar()
    cs[9] = (cs[2].code xor 7).toChar()
    cs[6] = (cs[2].code xor 0x1e).toChar()
    cs[5] = (cs[2].code xor 0x1f).toChar()
    cs[1] = (cs[2].code xor 0x1d).toChar()
    cs[8] = (cs[5].code xor 2).toChar()
    cs[3] = (cs[6].code xor 0x19).toChar()
    return cs
}

// Builds the other loan type key that selects the instalment title.
private fun otherInstalmentTitleKey(seed: Int): CharArray {
    // Seventeen chars seeded at index 15; the chain runs through cs[1], cs[3] and cs[11] before
    // the remaining entries can be filled.
    val cs = CharArray(17)
    cs[15] = (0xfffff18b.toInt() xor seed).toChar()
    cs[1] = (cs[15].code xor 0xb).toChar()
    cs[16] = (cs[15].code xor 0x16).toChar()
    cs[3] = (cs[1].code xor 0x1a).toChar()
    cs[11] = (cs[3].code xor 0x12).toChar()
    cs[6] = (cs[1].code xor 3).toChar()
    cs[4] = (cs[11].code xor 7).toChar()
    cs[0] = (cs[11].code xor 0xf).toChar()
    // XOR with zero copies cs[3] unchanged into this position.
    cs[9] = (cs[3].code xor 0).toChar()
    cs[12] = (cs[0].code xor 0x1b).toChar()
    cs[7] = (cs[11].code xor 3).toChar()
    cs[10] = (cs[1].code xor 0x31).toChar()
    cs[2] = (cs[11].code xor 0x15).toChar()
    cs[8] = (cs[4].code xor 0xf).toChar()
    cs[14] = (cs[2].code xor 0x1e).toChar()
    cs[5] = (cs[14].code xor 1).toChar()
    cs[13] = (cs[6].code xor 0xc).toChar()
    return cs
}
