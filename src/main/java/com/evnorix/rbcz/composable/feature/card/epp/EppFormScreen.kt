/*
 * Builds the form where the user picks how many installments a card transaction is split into, and
 * shows the repayment terms for that choice. EppFormScreen reads the loading flag, the selected
 * installment, the option count and the slider index from the view model's LiveData. It takes the
 * amount from the shared EppScreenData transaction and hands all of it, with callbacks, to the
 * stateless EppFormScreenContent. Slider moves go back to viewModel.selectInstallment as a whole
 * index, and the info button expands a bottom sheet that starts hidden. Continue writes the shown
 * installment into EppScreenData.installment before it navigates to the summary route.
 */
package com.evnorix.rbcz.composable.feature.card.epp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.layout.BottomSheetConfig
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.slider.SliderUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ListCellUDSTrailingLabelStyled
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.composable.common.components.rowValueListItem
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Installment
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.CreditCardInstallment
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EppFormScreen(
    navController: NavHostController,
    viewModel: EppFormViewModel = hiltViewModel()
) {
    // Until each LiveData emits, these fall back to their defaults: false, 0 and 0.
    // selectedInstallment has no default, so it stays null, which hides the form body.
    val loading by viewModel.loading.observeAsState(false)
    val selectedInstallment by viewModel.selectedInstallment.observeAsState()
    val installmentsCount by viewModel.installmentCount.observeAsState(0)
    val selectedIndex by viewModel.selectedIndex.observeAsState(0)

    // requireNotNull throws IllegalArgumentException when either the transaction or its
    // accountingAmount is null, so EppScreenData.transaction has to be set before this screen
    // composes. abs() shows a negative booking as positive, so -100000 becomes 100000.
    val amount: BigDecimal = requireNotNull(EppScreenData.transaction?.accountingAmount?.abs())
    // This scope is tied to the composition and drives the sheet's expand and collapse; it is
    // shared by the info button and the sheet's close icon.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts Hidden, so it only appears after onInfoClick expands it.
    val sheetScaffoldState: BottomSheetScaffoldStateUDS = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(initialValue = SheetValue.Hidden)
    )

    // The close icon in the sheet header and onInfoClick both act on the same sheetScaffoldState,
    // so one collapses what the other expanded.
    EppFormScreenContent(
        navController = navController,
        inProgress = loading,
        selectedInstallment = selectedInstallment,
        installmentsCount = installmentsCount,
        amount = amount,
        selectedIndex = selectedIndex,
        bottomSheetConfig = bottomSheetConfig(
            content = {},
            header = {
                BottomSheetHeaderWithBackground(
                    title = BarTitle.TextBarTitle(stringResource(R.string.creditcard_lop_label_additional_info)),
                    action = BarAction.IconBarAction(
                        icon = R.drawable.ui_ic_close,
                        label = null,
                        onClick = { collapseBottomSheet(sheetScaffoldState, coroutineScope) }
                    )
                )
            },
            scaffoldState = sheetScaffoldState,
            dragHandleVisible = true
        ),
        onInfoClick = { expandBottomSheet(sheetScaffoldState, coroutineScope) },
        onInstallmentChange = { viewModel.selectInstallment(it) }
    )

    logPageView(pageId = PageId.APP_APP_CREDIT_CARD_EPP_FORM)
}

@Composable
private fun EppFormScreenContent(
    navController: NavHostController,
    inProgress: Boolean = false,
    selectedInstallment: CreditCardInstallment? = null,
    installmentsCount: Int,
    amount: BigDecimal,
    selectedIndex: Int = 0,
    bottomSheetConfig: BottomSheetConfig? = null,
    onInfoClick: () -> Unit,
    onInstallmentChange: (Int) -> Unit,
) {
    // Up navigation pops the back stack down to and including EppIntro, so it leaves the intro as
    // well as this form instead of returning to it.
    RbScaffold(
        topBarVisible = true,
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        navController = navController,
        onNavigateUp = {
            navController.popBackStack(NavigationScreen.EppIntro.route, true)
        },
        title = stringResource(id = R.string.creditcard_epp_header),
        scrollable = true,
        footer = {
            Column {
                // The button writes whatever installment is currently shown into the shared
                // EppScreenData, then navigates. The write comes first so the summary route can
                // read it once it opens.
                ScaffoldMainButton(
                    text = stringResource(R.string.creditcard_lop_button_continue),
                    onClick = {
                        // Set selected installment to EppScreenData

                        EppScreenData.installment = selectedInstallment
                        controllerNavigateToSummary(navController)
                    }
                )
            }
        },
        loading = inProgress,
        bottomSheetConfig = bottomSheetConfig
    ) {
        Column {
            // While no installment has arrived, only the scaffold, the loading state and the
            // footer render; the amount, the slider and the terms appear together once one exists.
            if (selectedInstallment != null) {
                EppCalculation(amount, selectedInstallment, installmentsCount, selectedIndex, onInstallmentChange)
                InstalmentParams(selectedInstallment, onInfoClick)
            }
        }
    }
}

/**
 * Pushes the summary route on top of this form, so back from the summary returns here.
 */
private fun controllerNavigateToSummary(navController: NavHostController) {
    navController.navigate(NavigationScreen.EppSummary.route)
}

/**
 * The preview uses fixed sample terms, option 2 of 12, no bottom sheet and no-op callbacks, so it
 * needs no view model or shared screen data.
 */
@Preview
@Composable
private fun EppFormScreenContentPreview() {
    designSystemTheme {
        EppFormScreenContent(
            inProgress = false,
            navController = rememberNavController(),
            selectedInstallment = CreditCardInstallment(
                rpsn = BigDecimal("25.34"),
                interestRate = BigDecimal("15.66"),
                totalRepaymentAmount = BigDecimal("105000"),
                installmentCount = 6,
                regularInstallmentAmount = BigDecimal("1000"),
                firstInstallmentAmount = BigDecimal("1001"),
                lastInstallmentAmount = BigDecimal("1006")
            ),
            amount = BigDecimal("100000"),
            installmentsCount = 12,
            selectedIndex = 2,
            onInfoClick = {},
            onInstallmentChange = {},
            bottomSheetConfig = null
        )
    }
}

/**
 * Takes the Installment type, and this screen passes it a CreditCardInstallment. It lists six
 * terms: the two rates get " %" after plain decimal formatting, and the four amounts get a CZK
 * suffix. Only the last row drops its divider, because a spacer follows it.
 */
@Composable
fun InstalmentParams(selectedInstallment: Installment, onInfoClick: () -> Unit) {
    // The theme is read once into uds, and its spacing and colours are used by the spacer and the
    // info cell below.
    val uds = UnifiedDesignSystemTheme

    HeaderWidget(
        title = stringResource(R.string.creditcard_lop_title_repayment),
        subtitle = null,
        size = WidgetHeaderSize.Large,
        showDivider = false,
        content = {
            Column {
                rowValueListItem(
                    labelText = stringResource(id = R.string.creditcard_lop_label_interest_rate),
                    valueText = FormattingUtils.formatPlainDecimal(selectedInstallment.interestRate) + " %",
                    showDivider = true
                )
                rowValueListItem(
                    labelText = stringResource(id = R.string.creditcard_lop_label_total_amount),
                    valueText = FormattingUtils.formatWithSuffix(
                        selectedInstallment.totalRepaymentAmount,
                        "CZK"
                    ),
                    showDivider = true
                )
                rowValueListItem(
                    labelText = stringResource(id = R.string.creditcard_lop_label_rpsn),
                    valueText = FormattingUtils.formatPlainDecimal(selectedInstallment.rpsn) + " %",
                    showDivider = true
                )
                rowValueListItem(
                    labelText = stringResource(id = R.string.creditcard_lop_label_regular_installment),
                    valueText = FormattingUtils.formatWithSuffix(
                        selectedInstallment.regularInstallmentAmount,
                        "CZK"
                    ),
                    showDivider = true
                )
                rowValueListItem(
                    labelText = stringResource(id = R.string.creditcard_lop_label_first_installment),
                    valueText = FormattingUtils.formatWithSuffix(
                        selectedInstallment.firstInstallmentAmount,
                        "CZK"
                    ),
                    showDivider = true
                )
                rowValueListItem(
                    labelText = stringResource(id = R.string.creditcard_lop_label_last_installment),
                    valueText = FormattingUtils.formatWithSuffix(
                        selectedInstallment.lastInstallmentAmount,
                        "CZK"
                    ),
                    showDivider = false
                )

                // This is a small band filled with the background colour that separates the terms
                // list from the additional-info cell.
                Spacer(
                    modifier = Modifier
                        .height(uds.spaces.small)
                        .fillMaxWidth()
                        .background(uds.colors.background)
                )

                // The small button on this cell calls onInfoClick; on this screen that expands the
                // bottom sheet.
                ListCellUDSLocalized(
                    modifier = Modifier.padding(bottom = uds.spaces.medium),
                    leading = ListCellUDSLeading.Icon(
                        painter = painterResource(id = R.drawable.ui_ic_document),
                        contentDescription = null,
                    ),
                    label = ListCellUDSLabel.Label(text = stringResource(id = R.string.creditcard_lop_label_additional_info)),
                    trailing = ListCellUDSTrailing.ButtonSmall(
                        label = stringResource(id = R.string.creditcard_lop_button_read_additional_info),
                        onClick = onInfoClick
                    ),
                    showDivider = false
                )
            }
        }
    )
}

/**
 * The slider works on option indices, not month counts: positions run from 0 to installmentsCount
 * - 1 in steps of 1. The right label carries the real count of the chosen option. For example,
 * with 12 options the range is 0f..11f, so index 2 sits at the third stop, and a drag reported as
 * 4.6 rounds to index 5.
 */
@Composable
fun MonthSliderPart(
    modifier: Modifier = Modifier,
    selectedInstallment: Installment,
    installmentsCount: Int,
    selectedIndex: Int,
    installmentsCountLabel: String,
    installmentsCountValue: String,
    onInstallmentChange: (Int) -> Unit
) {
    Column {
        // The caller's modifier is applied to the slider itself, with large bottom padding added,
        // and not to the wrapping Column.
        SliderUDS(
            modifier = modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.large),
            valueRange = 0f..(installmentsCount - 1).toFloat(),
            value = selectedIndex.toFloat(),
            stepValue = 1f,
            leftLabel = installmentsCountLabel,
            rightLabel = installmentsCountValue,

            leftHelper = stringResource(R.string.creditcard_lop_label_regular_installment),
            rightHelper = FormattingUtils.formatWithSuffix(selectedInstallment.regularInstallmentAmount, "CZK"),
            onValueChange = { onInstallmentChange(it.roundToInt()) }
        )
    }
}

/**
 * Renders the detail block: the transaction amount, then the month slider. The slider's right
 * label is selectedInstallment.installmentCount, so it shows months while the slider position
 * stays an index.
 */
@Composable
private fun EppCalculation(
    amount: BigDecimal,
    selectedInstallment: CreditCardInstallment,
    installmentsCount: Int,
    selectedIndex: Int,
    onInstallmentChange: (Int) -> Unit,
) {
    HeaderWidget(
        title = stringResource(R.string.creditcard_epp_title_epp_detail),
        subtitle = null,
        size = WidgetHeaderSize.Large,
        showDivider = false,
        content = {
            Column {
                // The amount row shows the absolute transaction amount with a CZK suffix, in body
                // text and the primary text colour.
                ListCellUDSLocalized(
                    label = createLabel(stringResource(R.string.creditcard_epp_label_amount)),
                    trailing = ListCellUDSTrailingLabelStyled(
                        text = FormattingUtils.formatWithSuffix(amount, "CZK"),
                        textStyle = UnifiedDesignSystemTheme.typography.body,
                        color = UnifiedDesignSystemTheme.colors.primaryText
                    ),
                    showDivider = false
                )

                MonthSliderPart(
                    selectedInstallment = selectedInstallment,
                    installmentsCount = installmentsCount,
                    selectedIndex = selectedIndex,
                    installmentsCountLabel = stringResource(R.string.creditcard_epp_label_slider_months),
                    installmentsCountValue = selectedInstallment.installmentCount.toString(),
                    onInstallmentChange = onInstallmentChange,
                )
            }
        }
    )
}
