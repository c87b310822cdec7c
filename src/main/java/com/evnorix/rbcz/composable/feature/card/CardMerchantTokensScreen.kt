/*
 * Screen listing the ways a card can be tokenized: wallets, merchants and, when available, Click
 * to Pay. CardMerchantTokensScreen builds a scaffold whose body is CardMerchantTokensContent and
 * whose bottom sheet holds CardMerchantTokensInfoContent; one scaffold state and coroutine scope
 * are shared, so the info cell in the body opens the sheet and the sheet's close button collapses
 * it. The body observes the view model's loading and Click to Pay status LiveData and shows a
 * spinner until loading turns false. Selections reach the next screen by writing
 * CardMerchantTokensScreenData.model before navigating, not through route arguments. Whenever the
 * lifecycle reaches ON_START, a pending enrollment flag in CardScreenData triggers a refresh
 * through the view model.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.garmeren.mobrix.clicktopay.navigateToClickToPay
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.components.SmallLoading
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.composable.utils.navigateToScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet
import cz.rb.app.smartphonebanking.R

/**
 * Entry composable for the tokens intro. It creates the bottom sheet state here, above both the
 * body and the sheet, so the expand and collapse calls act on the same sheet. The opt-in is needed
 * for the experimental Material3 SheetValue API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardMerchantTokensScreen(
    navController: NavHostController,
    viewModel: CardMerchantTokensViewModel = hiltViewModel(),
) {
    // Scope tied to this composition, handed with the scaffold state to the expand and collapse
    // helpers.
    val coroutineScope = rememberCoroutineScope()

    // The sheet starts Hidden, so it shows only after the info cell is tapped.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    )

    // The scaffold's own loading flag stays false because loading is shown inside the body by
    // SmallLoading, keeping the title and back navigation visible while data loads.
    RbScaffold(
        navigateUp = true,
        scrollable = true,
        loading = false,
        navController = navController,
        title = stringResource(R.string.card_tokens_intro_title),
        content = { _ ->
            CardMerchantTokensContent(
                viewModel = viewModel,
                navController = navController,
                showInfo = {
                    expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
                }
            )
        },
        bottomSheetConfig = bottomSheetConfig(
            content = {
                CardMerchantTokensInfoContent()
            },
            header = {
                Text(text = stringResource(R.string.card_tokens_intro_link_info_title))
            },
            footer = {
                ScaffoldSubButton(
                    text = stringResource(R.string.button_close),
                    modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.medium),
                    onClick = {
                        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
                    }
                )
            },
            scaffoldState = bottomSheetScaffoldState
        )
    )

    // Reports the intro page id from within the composable body rather than from a click handler.
    logPageView(PageId.APP_CARD_TOKENS_INTRO)
}

/**
 * Body of the screen. It takes the view model and nav controller from the parent and receives
 * showInfo as a callback that expands the parent's bottom sheet.
 */
@Composable
private fun CardMerchantTokensContent(
    viewModel: CardMerchantTokensViewModel,
    navController: NavHostController,
    showInfo: () -> Unit,
) {
    // An initial value of true shows the spinner until the LiveData emits, so the list never
    // renders from missing data.
    val isLoading by viewModel.loading.observeAsState(initial = true)
    // ToEnroll is the fallback until the view model emits a real status, so the Click to Pay row
    // first shows a picker only.
    val clickToPayStatus by viewModel.clickToPayStatus.observeAsState(initial = ClickToPayStatus.ToEnroll)

    // Re-checked each time the screen reaches ON_START, which includes coming back from another
    // screen. A refresh is requested only while CardScreenData.enrollmentPending is set.
    initLifecycleEventObserver { event ->
        if (event == Lifecycle.Event.ON_START) {
            if (CardScreenData.enrollmentPending) viewModel.refreshCardEnrollment()
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The list below is composed only after loading ends, so the rows and their
        // isClickToPayAvailable checks run against loaded data.
        if (isLoading) {
            SmallLoading(
                modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.medium)
            )
        } else {
            val title = stringResource(R.string.card_tokens_intro_link_info_title)
            val text = stringResource(R.string.card_tokens_intro_link_info_text)

            // Info cell whose tap calls showInfo, expanding the sheet owned by
            // CardMerchantTokensScreen.
            ContainedCellUDS(
                primaryText = title,
                leading = {
                    Icon(
                        painter = painterResource(R.drawable.ui_ic_info),
                        contentDescription = null
                    )
                },
                secondaryFirstText = text,
                onClick = showInfo,
                style = ContainedCellUDSDefaults.infoStyle()
            )

            WidgetUDSCard {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Wallet row. Only tokenType on the existing shared model is changed, and the
                    // overview route carries no argument, so the wallet choice reaches the
                    // overview only through CardMerchantTokensScreenData.model.
                    ListCellUDS(
                        label = ListCellUDSLabel.Label(stringResource(R.string.card_tokens_intro_link_wallets)),
                        leading = ListCellUDSLeading.Icon(
                            painter = painterResource(R.drawable.ui_ic_wallet_2_outlined),
                            contentDescription = stringResource(R.string.card_tokens_intro_link_wallets),
                        ),
                        trailing = ListCellUDSTrailing.Picker(),
                        enabled = true,
                        showDivider = true,
                        onClick = {
                            CardMerchantTokensScreenData.model.tokenType = MerchantTokenType.Wallet.type
                            navController.navigate(NavigationScreen.CardMerchantTokensOverview.route)
                        }
                    )

                    // Merchant row, using the same shared-model handoff with the Merchant type.
                    // Its divider is drawn only when a Click to Pay row follows, so no divider
                    // trails the last row.
                    ListCellUDS(
                        label = ListCellUDSLabel.Label(stringResource(R.string.card_tokens_intro_link_merchants)),
                        leading = ListCellUDSLeading.Icon(
                            painter = painterResource(R.drawable.ui_ic_purchases),
                            contentDescription = stringResource(R.string.card_tokens_intro_link_merchants),
                        ),
                        trailing = ListCellUDSTrailing.Picker(),
                        enabled = true,
                        showDivider = viewModel.isClickToPayAvailable(),
                        onClick = {
                            CardMerchantTokensScreenData.model.tokenType = MerchantTokenType.Merchant.type
                            navController.navigate(NavigationScreen.CardMerchantTokensOverview.route)
                        }
                    )

                    // The whole Click to Pay row is omitted when the view model reports it
                    // unavailable.
                    if (viewModel.isClickToPayAvailable()) {
                        // The delegated state is read once into a local so the when below branches
                        // on a single value.
                        val status = clickToPayStatus
                        // Trailing content by status: ToEnroll gives a picker only, Active gives
                        // an active pill plus picker, Inactive gives a processing pill plus
                        // picker, and any other status gives no trailing content.
                        val trailing = when (status) {
                            ClickToPayStatus.ToEnroll -> ListCellUDSTrailing.Picker()

                            ClickToPayStatus.Active -> ListCellUDSDualHorizontalItem(
                                first = ListCellUDSTrailing.Pill(
                                    label = stringResource(R.string.card_tokens_intro_label_c2p_active),
                                    style = PillUDSDefaults.activeStyle(),
                                ),
                                second = ListCellUDSTrailing.Picker()
                            )

                            ClickToPayStatus.Inactive -> ListCellUDSDualHorizontalItem(
                                first = ListCellUDSTrailing.Pill(
                                    label = stringResource(R.string.card_tokens_intro_label_c2p_processing),
                                    style = PillUDSDefaults.processingStyle(),
                                ),
                                second = ListCellUDSTrailing.Picker()
                            )

                            else -> ListCellUDSTrailing.None
                        }

                        // Click to Pay row, always the last in the card, hence showDivider is
                        // false.
                        ListCellUDS(
                            label = ListCellUDSLabel.Label(stringResource(R.string.card_tokens_intro_link_c2p)),
                            leading = ListCellUDSLeading.Icon(
                                painter = painterResource(R.drawable.ic_click_to_pay),
                                contentDescription = stringResource(R.string.card_tokens_intro_link_c2p),
                            ),
                            trailing = trailing,
                            enabled = true,
                            showDivider = false,
                            onClick = {
                                if (CardScreenData.enrollmentStatus == ClickToPayStatus.ToEnroll.value) {
                                    // Taken when the shared CardScreenData.enrollmentStatus equals
                                    // ToEnroll's value; this tap decision reads that field, not
                                    // the observed clickToPayStatus used for the pill.
                                    navigateToClickToPay(navController)
                                } else {
                                    // Unlike the other rows, this replaces the shared model with a
                                    // new instance of the ClickToPay type, then opens the detail
                                    // screen instead of the overview.
                                    CardMerchantTokensScreenData.model = CardMerchantTokensModel(MerchantTokenType.ClickToPay.type)
                                    navController.navigateToScreen(NavigationScreen.CardMerchantTokensDetail)
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Body of the info bottom sheet, placed between the header title and the close footer set up in
 * CardMerchantTokensScreen.
 */
@Composable
internal fun CardMerchantTokensInfoContent() {
    // Separates the sheet header from the explanatory text.
    HorizontalDivider(color = UnifiedDesignSystemTheme.colors.divider)

    // Large horizontal padding for all three paragraphs; each gets medium top spacing, and only
    // the last also gets medium bottom spacing before the footer button.
    Column(modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.large)) {
        Text(
            text = stringResource(R.string.card_tokens_info_text1),
            style = UnifiedDesignSystemTheme.typography.body,
            modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.medium)
        )

        Text(
            text = stringResource(R.string.card_tokens_info_text2),
            style = UnifiedDesignSystemTheme.typography.body,
            modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.medium)
        )

        Text(
            text = stringResource(R.string.card_tokens_info_text3),
            style = UnifiedDesignSystemTheme.typography.body,
            modifier = Modifier.padding(
                top = UnifiedDesignSystemTheme.spaces.medium,
                bottom = UnifiedDesignSystemTheme.spaces.medium
            )
        )
    }
}
