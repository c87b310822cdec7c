/*
 * Shows the summary step of changing an account's price program: the account, the current and new
 * program, the price and the start date, followed by a price-list consent and a confirm button.
 * PriceProgramSummaryScreen gathers its data from PriceProgramScreenData and from the view model's
 * periodLabel, keeps the consent state, and passes everything to the stateless ScreenContent.
 * ScreenContent builds the scaffold and records where the price row sits on screen. When that row
 * is tapped, it draws a spotlight tooltip placed from the recorded position. Confirming is only
 * possible after the checkbox is ticked; it asks the view model to load the new program and then
 * opens the certification screen.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.consentcontrol.ConsentControlUDS
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.tooltip.PointerPosition
import com.garmeren.mobrix.design.tables.tooltip.TipContent
import com.garmeren.mobrix.design.tables.tooltip.TooltipAppearance
import com.garmeren.mobrix.design.tables.tooltip.TooltipContent
import com.garmeren.mobrix.design.tables.tooltip.TooltipUDS
import com.garmeren.mobrix.design.tables.tooltip.TooltipUDSLeft
import com.garmeren.mobrix.design.tables.widget.WidgetUDS
import com.garmeren.mobrix.design.tables.widgetheader.ActionSlot
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextAttribute
import com.garmeren.mobrix.design.text.RichTextAttributeType
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.model.priceprogram.PriceProgramData
import com.evnorix.rbcz.composable.common.components.EmptyLeading
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible
import com.evnorix.rbcz.composable.common.components.rowValueListItem
import com.evnorix.rbcz.composable.common.components.spotlight.TutorialSpotlight
import com.evnorix.rbcz.composable.common.components.spotlight.TutorialSpotlightContent
import com.evnorix.rbcz.composable.common.components.tooltip.TooltipPointerPosition
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericLongTextField
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.util.isPositive
import cz.rb.app.smartphonebanking.R
import gnodelntl.ak
import kotlin.math.roundToInt

/**
 * Entry composable of the summary step; it owns the consent flag and wires the confirm action,
 * while all layout lives in ScreenContent.
 */
@Composable
fun PriceProgramSummaryScreen(
    navController: NavHostController,
    viewModel: PriceProgramSummaryViewModel = hiltViewModel()
) {
    // Saved with rememberSaveable, so a ticked checkbox survives configuration changes and
    // saved-state restoration; it starts unticked on each new visit.
    var signed by rememberSaveable { mutableStateOf(false) }
    // Both programs and the account come from PriceProgramScreenData, which earlier steps must
    // have filled; missing values show up as empty strings below.
    val priceProgram = PriceProgramScreenData.pendingPriceProgram
    val activePriceProgramName = PriceProgramScreenData.priceProgram?.name ?: ""
    val accountName = PriceProgramScreenData.bankAccount?.name
    val accountNumber = PriceProgramScreenData.bankAccount?.formattedAccountNumber
    // Null until the LiveData emits, and the valid-from cell then shows an empty string.
    val periodLabel by viewModel.periodLabel.observeAsState()
    // onConfirm starts loading the pending program by its code, or by a fallback value when that
    // code is null, before navigating. The certification screen is pushed on top, so back returns
    // here.
    ScreenContent(
        navController = navController,
        priceProgram = priceProgram,
        activePriceProgramName = activePriceProgramName,
        accountName = accountName,
        accountNumber = accountNumber,
        validFrom = periodLabel,
        signed = signed,
        onSigned = { signed = it },
        onConfirm = {
            viewModel.loadPriceProgram(priceProgram?.code ?: ak.a(1485))
            navController.navigateTo(screen = NavigationScreen.PriceProgramCertification)
        }
    )
}

/**
 * Stateless layout that takes every value and callback as a parameter, which lets the previews
 * below render it without a view model.
 */
@Composable
private fun ScreenContent(
    navController: NavHostController,
    priceProgram: PriceProgramData?,
    activePriceProgramName: String,
    accountName: String?,
    accountNumber: String?,
    validFrom: String?,
    signed: Boolean,
    onSigned: (Boolean) -> Unit,
    onConfirm: () -> Unit
) {
    // Needed by IntentHelper to open the price-list link from the consent text.
    val context = LocalContext.current

    // Filled by onGloballyPositioned only on the price row with the info icon; with the plain row
    // it stays null, and the spotlight can never open.
    val listItemCoordinates = remember {
        mutableStateOf<LayoutCoordinates?>(null)
    }
    val isTooltipVisible = remember {
        mutableStateOf(false)
    }
    // Keyed on priceProgram so the lambda is rebuilt when the program changes and checks its
    // current tooltipText. A program with only a tooltip header still gets the info row, but
    // tapping it does nothing, because this check needs non-blank text.
    val showTooltip = remember(priceProgram) {
        {
            if (listItemCoordinates.value != null && !priceProgram?.tooltipText.isNullOrBlank()) {
                isTooltipVisible.value = true
            }
        }
    }

    // The close-styled back action pops back to AccountDetail with inclusive false, so
    // AccountDetail stays and every screen above it in this flow is removed.
    RbScaffold(
        scrollable = true,
        title = stringResource(id = R.string.account_detail_priceprogram_header),
        navController = navController,
        // The back action has the close look and does the close above.
        useCloseStyleAsBackAction = true,
        onNavigateUp = {
            navController.popBackStack(NavigationScreen.AccountDetail.route, false)
        },
        topBarVisible = true,
        footer = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The rich text is the confirm sentence, a space, the price-list phrase and a
                // period. The Link attribute marks the price-list phrase and opens priceListLink,
                // or an empty URI when the program or link is missing.
                ConsentControlUDS(
                    content = RichText(
                        text = "${stringResource(id = R.string.account_detail_priceprogram_checkbox_confirm)} ${
                            stringResource(
                                id = R.string.account_detail_priceprogram_link_pricelist
                            )
                        }.",
                        attributes = listOf(
                            RichTextAttribute(
                                attributeType = RichTextAttributeType.Link(
                                    label = priceProgram?.priceListLink.orEmpty(),
                                    tag = "link",
                                    onClick = {
                                        IntentHelper.openUri(context, priceProgram?.priceListLink.orEmpty())
                                    }
                                ),
                                text = stringResource(
                                    id = R.string.account_detail_priceprogram_link_pricelist
                                )
                            )
                        )
                    ),
                    checked = signed,
                    onChecked = onSigned
                )
                // Enabled only while signed is true, so onConfirm cannot fire before consent.
                ScaffoldSwiperButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(
                        id = R.string.account_detail_priceprogram_button_confirm
                    ),
                    enabled = signed,
                    onClick = onConfirm
                )
            }
        },
        content = { _ ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The edit action pops a single back-stack entry, returning to the previous step
                // of the flow rather than all the way to AccountDetail.
                WidgetUDS(
                    title = stringResource(
                        id = R.string.account_detail_priceprogram_label_summary
                    ),
                    actionSlot = ActionSlot.TextAction(
                        text = stringResource(id = R.string.payment_summary_button_edit),
                        onClick = {
                            popBackStackIfPossible(navController)
                        }
                    ),
                    headerSize = WidgetHeaderSize.Large,
                    showDivider = false,
                    content = {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Name above number in the trailing slot; either one falls back to an
                            // empty string when no bank account is set.
                            ListCellUDSLocalized(
                                label = createLabel(
                                    stringResource(
                                        id = R.string.account_detail_priceprogram_label_account
                                    )
                                ),
                                trailing = ListCellUDSTrailing.LabelCaption(
                                    label = accountName ?: "",
                                    caption = accountNumber ?: ""
                                ),
                            )
                            PaymentSummaryGenericLongTextField(
                                label = stringResource(
                                    id = R.string.account_detail_priceprogram_label_current
                                ),
                                value = activePriceProgramName,
                            )
                            PaymentSummaryGenericLongTextField(
                                label = stringResource(
                                    id = R.string.account_detail_priceprogram_label_new
                                ),
                                value = priceProgram?.name ?: "",
                            )

                            // Copied to a local so the null check below smart-casts it to String.
                            val priceText = priceProgram?.priceText
                            if (priceProgram != null && priceText != null) {
                                // The plain row is used when the price is missing or not positive,
                                // or when both tooltip header and text are blank. For example, a
                                // positive price with header "Fees" and text blank gets the info
                                // row, while a zero price always gets the plain row whatever the
                                // tooltip fields hold.
                                if (priceProgram.price?.isPositive() != true ||
                                    (
                                        priceProgram.tooltipHeader.isNullOrBlank() &&
                                            priceProgram.tooltipText.isNullOrBlank()
                                        )
                                ) {
                                    rowValueListItem(
                                        labelText = stringResource(
                                            id = R.string.account_detail_priceprogram_label_price
                                        ),
                                        valueText = priceText
                                    )
                                } else {
                                    // Interactive variant: it reports its layout coordinates on
                                    // every placement for the spotlight and opens it on click.
                                    // Vertical padding is zero here, where the plain
                                    // rowValueListItem uses its own spacing.
                                    ListCellUDSLocalized(
                                        modifier = Modifier.onGloballyPositioned { coordinates ->
                                            listItemCoordinates.value = coordinates
                                        },
                                        label = createLabel(
                                            stringResource(
                                                id = R.string.account_detail_priceprogram_label_price
                                            )
                                        ),
                                        leading = EmptyLeading,
                                        trailing = ListCellUDSDualHorizontalItem(
                                            first = ListCellUDSTrailing.Label(
                                                text = priceText
                                            ),
                                            second = ListCellUDSTrailing.Icon(
                                                painter = painterResource(
                                                    id = R.drawable.ui_ic_info_outlined
                                                ),
                                                contentDescription = null,
                                                tint = UnifiedDesignSystemTheme.colors.infoIconTint()
                                            )
                                        ),
                                        verticalPadding = 0.dp,
                                        onListCellClick = showTooltip
                                    )
                                }
                            }

                            // Bottom padding separates the last cell from the tooltip drawn under
                            // the widget.
                            ListCellUDSLocalized(
                                modifier = Modifier.padding(
                                    bottom = UnifiedDesignSystemTheme.spaces.bottomPadding()
                                ),
                                label = createLabel(
                                    stringResource(
                                        id = R.string.account_detail_priceprogram_label_valid_from
                                    )
                                ),
                                trailing = ListCellUDSTrailing.Label(
                                    text = validFrom ?: ""
                                ),
                            )
                        }
                    }
                )

                // Pulls the tooltip up so it overlaps the widget above it
                val tooltipOffset = with(LocalDensity.current) {
                    -UnifiedDesignSystemTheme.spaces.tooltipSpacing().roundToPx()
                }

                // Static info tooltip explaining the valid-from date, always shown under the
                // summary widget, with its pointer at the top right toward the valid-from cell.
                TooltipUDS(
                    modifier = Modifier
                        .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding())
                        .offset {
                            // Only y moves, by the negative tooltip spacing in pixels. With
                            // spacing 8dp at density 3, the tooltip is drawn 24px higher than its
                            // measured slot.
                            IntOffset(
                                x = 0,
                                y = tooltipOffset
                            )
                        },
                    content = TooltipContent(
                        tip = TipContent(
                            text = RichText(
                                stringResource(
                                    id = R.string.account_detail_priceprogram_text_valid_from
                                )
                            )
                        ),
                        leading = TooltipUDSLeft.Icon(
                            icon = painterResource(
                                id = R.drawable.ui_ic_info_outlined
                            )
                        ),
                        appearance = TooltipAppearance.Info,
                        pointerPosition = PointerPosition.TOP_RIGHT
                    )
                )
            }
        }
    )

    // Drawn after the scaffold so the spotlight overlays the whole screen; both dismissing the
    // spotlight and clicking its content reset the flag.
    if (isTooltipVisible.value) {
        // Read into a local so the smart-cast non-null value is captured by the offset lambda
        // below.
        val coordinates = listItemCoordinates.value
        if (coordinates != null) {
            TutorialSpotlight(
                onDismiss = { isTooltipVisible.value = false }
            ) {
                TutorialSpotlightContent(
                    modifier = Modifier
                        .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding())
                        .offset {
                            // Places the content 8dp above the bottom edge of the price row, in
                            // root coordinates. For a row at root y 600px with height 120px at
                            // density 2.5, y = 600 + 120 − 20 = 700px.
                            IntOffset(
                                0,
                                coordinates.positionInRoot().y.roundToInt() + coordinates.size.height - 8.dp.roundToPx()
                            )
                        },
                    header = priceProgram?.tooltipHeader,
                    content = priceProgram?.tooltipText ?: "",
                    pointerPosition = TooltipPointerPosition.TOP_RIGHT,
                    showCloseIcon = false,
                    onClick = { isTooltipVisible.value = false }
                )
            }
        }
    }
}

/**
 * Preview with no program, so no price row is composed and the button appears disabled because
 * signed is false.
 */
@Preview
@Composable
private fun ScreenContentNoTooltipPreview() {
    UnifiedDesignSystemTheme {
        ScreenContent(
            navController = rememberNavController(),
            priceProgram = null,
            activePriceProgramName = "Active program",
            accountName = "Current account",
            accountNumber = "123456789/0000",
            validFrom = "1. 1. 2025",
            signed = false,
            onSigned = {},
            onConfirm = {}
        )
    }
}

/**
 * Same data with signed true, showing the ticked checkbox and the enabled confirm button.
 */
@Preview
@Composable
private fun ScreenContentPreview() {
    UnifiedDesignSystemTheme {
        ScreenContent(
            navController = rememberNavController(),
            priceProgram = null,
            activePriceProgramName = "Active program",
            accountName = "Current account",
            accountNumber = "123456789/0000",
            validFrom = "1. 1. 2025",
            signed = true,
            onSigned = {},
            onConfirm = {}
        )
    }
}
