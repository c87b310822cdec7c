/*
 * Shows a form where the user edits an amount and picks an instalment variant on a month slider,
 * then continues to a payment form. LopFormScreen turns the view model's LiveData into Compose
 * state and keeps the entered amount and the bottom-sheet state itself. It passes everything to
 * the stateless LopFormScreenContent, which lays out LopCalculation and InstalmentParams. On
 * submit, the view model's minimum-amount check decides between navigating straight on and opening
 * one bottom sheet. That same sheet also shows extra info. openLopPaymentForm stores the chosen
 * values in LopScreenData before it navigates, so the next screen can read them.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderUDS
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.BottomSheetConfig
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDS
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.input.amount.AmountInput
import com.garmeren.mobrix.design.input.amount.AmountUnits
import com.garmeren.mobrix.design.input.amount.InfoLineAmountInput
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.dialog.RbAlertDialog
import com.evnorix.rbcz.composable.feature.card.epp.InstalmentParams
import com.evnorix.rbcz.composable.feature.card.epp.MonthSliderPart
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Abo
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.LopVariant
import com.evnorix.rbcz.utils.expandBottomSheet
import com.evnorix.rbcz.utils.hideBottomSheet
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

/** Which body, buttons and header the form's one bottom sheet shows. */
private enum class BottomSheetContent { OptMin, Info }

/**
 * Stateful entry point. Amount edits go to the view model through updateAmount. Its recalculated
 * LiveData values come back here and are forwarded, with the callbacks, to LopFormScreenContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LopFormScreen(
    navController: NavHostController,
    viewModel: LopFormViewModel = hiltViewModel()
) {
    // Each observeAsState initial value is what the first frame uses before the LiveData emits.
    // With loadFinished starting false, the continue button first renders as Loading.
    val loading by viewModel.loading.observeAsState(initial = false)
    // Has no initial value, so it stays null until the view model emits. Until then the form body
    // is empty.
    val selectedInstallment by viewModel.selectedVariant.observeAsState()
    val installmentsCount by viewModel.variantCount.observeAsState(initial = 0)
    val selectedIndex by viewModel.selectedIndex.observeAsState(initial = 0)
    val isRecalculated by viewModel.loadFinished.observeAsState(initial = false)
    val errorAmountMessage by viewModel.amountError.observeAsState(initial = null)
    val errorMessage by viewModel.errorMessage.observeAsState(initial = null)
    // Starts from the view model's maxAmount and survives configuration changes and process
    // recreation through rememberSaveable. It becomes null when the input is cleared.
    var amount by rememberSaveable { mutableStateOf<BigDecimal?>(viewModel.maxAmount) }
    // A non-null value means the last submit failed checkMinAmount. It is the text shown in the
    // OptMin sheet.
    var optMinMessage by rememberSaveable { mutableStateOf<String?>(null) }
    // Decides which body, footer and header the single sheet renders. It must be set before
    // expandBottomSheet is called.
    var bottomSheetContent by rememberSaveable { mutableStateOf(BottomSheetContent.OptMin) }

    // Scope for the show and hide calls on the sheet, which run outside composition from click
    // handlers.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden. It opens only from onInfoClick or from a failed minimum check in
    // onSubmit.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(
            initialValue = SheetValue.Hidden
        )
    )

    LopFormScreenContent(
        navController = navController,
        inProgress = loading,
        selectedInstallment = selectedInstallment,
        installmentsCount = installmentsCount,
        amount = amount,
        selectedIndex = selectedIndex,
        isRecalculated = isRecalculated,
        amountValidationMessage = errorAmountMessage,
        errorMessage = errorMessage,
        bottomSheetConfig = bottomSheetConfig(
            content = {
                when (bottomSheetContent) {
                    // Shows the message from checkMinAmount. After the yes button clears it, the
                    // text falls back to an empty string while the sheet animates closed.
                    BottomSheetContent.OptMin -> {
                        Text(
                            modifier = Modifier
                                .padding(horizontal = UnifiedDesignSystemTheme.dimensions.medium)
                                .padding(top = UnifiedDesignSystemTheme.dimensions.medium)
                                .padding(bottom = UnifiedDesignSystemTheme.dimensions.large),
                            text = optMinMessage ?: "",
                            textAlign = TextAlign.Center,
                            style = UnifiedDesignSystemTheme.typography.bodyMedium
                        )
                    }
                    // Static additional-info text with no footer buttons. The close icon in the
                    // header dismisses it.
                    BottomSheetContent.Info -> {
                        Text(
                            modifier = Modifier
                                .padding(horizontal = UnifiedDesignSystemTheme.dimensions.medium)
                                .padding(top = UnifiedDesignSystemTheme.dimensions.medium)
                                .padding(bottom = UnifiedDesignSystemTheme.dimensions.large),
                            text = stringResource(R.string.creditcard_lop_text_additional_info),
                            style = UnifiedDesignSystemTheme.typography.bodyMedium
                        )
                    }
                    else -> {}
                }
            },
            footer = {
                if (bottomSheetContent == BottomSheetContent.OptMin) {
                    // Footer buttons exist only for the OptMin content and give the two answers to
                    // the minimum-amount message.
                    Column {
                        // The no answer closes the sheet and continues with the amount exactly as
                        // entered, skipping any further check.
                        ScaffoldSubButton(
                            text = stringResource(R.string.creditcard_lop_validation_get_more_button_no),
                            onClick = {
                                bottomSheetScaffoldState.hideBottomSheet(coroutineScope)
                                amount?.let {
                                    // Same arguments as the direct path in onSubmit, so both
                                    // routes hand the same data to the payment form.
                                    navController.openLopPaymentForm(
                                        it,
                                        selectedInstallment,
                                        viewModel.unallowedAccounts.orEmpty(),
                                        viewModel.maxAmount
                                    )
                                }
                            }
                        )
                        // The yes answer clears the message and closes the sheet, leaving the user
                        // on the form to change the amount.
                        ScaffoldMainButton(
                            text = stringResource(R.string.creditcard_lop_validation_get_more_button_yes),
                            onClick = {
                                optMinMessage = null
                                bottomSheetScaffoldState.hideBottomSheet(coroutineScope)
                            }
                        )
                    }
                }
            },
            header = {
                if (bottomSheetContent == BottomSheetContent.Info) {
                    // The header with the title and close icon appears only for the Info content.
                    BottomSheetHeaderUDS(
                        title = BarTitle.TextBarTitle(stringResource(R.string.creditcard_lop_label_additional_info)),
                        action = BarAction.IconBarAction(
                            R.drawable.ui_ic_close,
                            null,
                            onClick = { bottomSheetScaffoldState.hideBottomSheet(coroutineScope) }
                        )
                    )
                }
            },
            scaffoldState = bottomSheetScaffoldState,
            onDismissRequest = { bottomSheetScaffoldState.hideBottomSheet(coroutineScope) }
        ),
        onInstallmentChange = { index ->
            viewModel.selectVariant(index)
        },
        onAmountChange = { newAmount ->
            amount = newAmount
            newAmount?.let {
                // Only non-null amounts reach the view model. A cleared input only sets the local
                // amount to null, and that alone makes the continue button Disabled.
                viewModel.updateAmount(newAmount)
            }
        },
        onInfoClick = {
            bottomSheetContent = BottomSheetContent.Info
            bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
        },
        onSubmit = {
            amount?.let {
                // Submit does nothing until recalculation has finished. This matches the Loading
                // state the button shows meanwhile.
                if (isRecalculated) {
                    // checkMinAmount returns null when the amount passes. The result is kept in
                    // optMinMessage so the sheet can display it.
                    optMinMessage = viewModel.checkMinAmount(it)
                    if (optMinMessage == null)
                        // The check passed, so navigation happens at once without showing the
                        // sheet.
                        navController.openLopPaymentForm(
                            it,
                            selectedInstallment,
                            viewModel.unallowedAccounts.orEmpty(),
                            viewModel.maxAmount
                        )
                    else {
                        // The content is switched before expanding, so the sheet opens on the
                        // message rather than on whatever it showed last.
                        bottomSheetContent = BottomSheetContent.OptMin
                        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
                    }
                }
            }
        }
    )
}

/**
 * Stateless layout. Every value comes in as a parameter and every user action goes out through a
 * callback, which lets the preview render it with fixed data.
 */
@Composable
private fun LopFormScreenContent(
    navController: NavHostController,
    inProgress: Boolean = false, selectedInstallment: LopVariant?, installmentsCount: Int,
    amount: BigDecimal? = null, selectedIndex: Int = 0, isRecalculated: Boolean = false,
    amountValidationMessage: String? = null, errorMessage: String? = null,
    bottomSheetConfig: BottomSheetConfig? = null,
    onInstallmentChange: (index: Int) -> Unit = {},
    onAmountChange: (BigDecimal?) -> Unit = {},
    onInfoClick: () -> Unit = {},
    onSubmit: () -> Unit = {}
) {
    // Up navigation pops back to and including the LopIntro route, so the intro screen is removed
    // from the back stack as well.
    RbScaffold(
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        onNavigateUp = { navController.popBackStack(NavigationScreen.LopIntro.route, inclusive = true) },
        title = stringResource(R.string.creditcard_lop_header),
        loading = inProgress,
        bottomSheetConfig = bottomSheetConfig,
        navController = navController,
        footer = {
            Column {
                // Loading wins while not recalculated. Otherwise the button is enabled only with
                // no validation message and a non-null amount. For example, recalculated with
                // amount 10 and no message gives Default, and recalculated with amount null gives
                // Disabled.
                val buttonState = if (!isRecalculated) ButtonState.Loading
                else if (amountValidationMessage == null && amount != null) ButtonState.Default
                else ButtonState.Disabled
                ScaffoldMainButton(
                    text = stringResource(R.string.creditcard_lop_button_continue),
                    buttonState = buttonState,
                    onClick = onSubmit
                )
            }
        }
    ) {
        Column(
            modifier = Modifier
                .background(color = UnifiedDesignSystemTheme.colors.backgroundSecondary)
                .fillMaxSize()
        ) {
            // Amount input, slider and parameters are drawn only once a variant exists, because
            // they all read from it.
            selectedInstallment?.let {
                LopCalculation(
                    amount = amount,
                    selectedInstallment = it,
                    installmentsCount = installmentsCount,
                    selectedIndex = selectedIndex,
                    onInstallmentChange = onInstallmentChange,
                    onAmountChanged = onAmountChange,
                    message = amountValidationMessage
                )
                InstalmentParams(
                    it, onInfoClick
                )
            }
        }
        // Any error message replaces interaction with a dialog. Confirming it leaves the flow the
        // same way as up navigation.
        errorMessage?.let {
            RbAlertDialog(
                text = it,
                onClick = { navController.popBackStack(NavigationScreen.LopIntro.route, inclusive = true) },
            )
        }
    }
    // Logs a page view with this form's fixed page id. It sits outside RbScaffold, so it is part
    // of the composition whatever the scaffold shows.
    LogLopPageView(pageId = PageId.APP_APP_CREDIT_CARD_LOP_FORM)
}

/**
 * Preview with a 12-instalment variant of 0.90 each, totalling 10.80 (12 × 0.90). With
 * isRecalculated true, amount 10 and no message, the button renders as Default.
 */
@Preview
@Composable
private fun LopFormScreenContentPreview() {
    UnifiedDesignSystemTheme {
        LopFormScreenContent(
            navController = NavHostController(LocalContext.current),
            inProgress = false,
            selectedInstallment = LopVariant(
                installmentCount = 12,
                totalRepaymentAmount = BigDecimal("10.80"),
                regularInstallmentAmount = BigDecimal("0.90"),
                firstInstallmentAmount = BigDecimal("0.90"),
                lastInstallmentAmount = BigDecimal("0.90"),
                interestRate = BigDecimal("14.90"),
                rpsn = BigDecimal("15.96")
            ),
            installmentsCount = 2,
            amount = BigDecimal.TEN,
            selectedIndex = 0,
            isRecalculated = true,
            amountValidationMessage = null,
            errorMessage = null,
            onInstallmentChange = {},
            onAmountChange = {},
            onInfoClick = {},
            onSubmit = {},
            bottomSheetConfig = null
        )
    }
}

/**
 * Amount input above the month slider inside one header widget. A validation message is shown as
 * the input's error info line.
 */
@Composable
private fun LopCalculation(
    amount: BigDecimal?, selectedInstallment: LopVariant, installmentsCount: Int,
    selectedIndex: Int, onInstallmentChange: (index: Int) -> Unit,
    onAmountChanged: (BigDecimal?) -> Unit,
    message: String?) {
    HeaderWidget(
        title = stringResource(R.string.creditcard_lop_title_lop_detail),
        subtitle = null,
        size = WidgetHeaderSize.Large,
        showDivider = false
    ) {
        // Children are start-aligned so the input and slider line up on the left edge.
        Column(horizontalAlignment = Alignment.Start) {
            // The amount is editable here, and each change is passed through to the caller.
            AmountInput(
                amount = amount,
                units = AmountUnits.Currency(java.util.Currency.getInstance("CZK")),
                readOnly = false,
                infoLine = message?.let { InfoLineAmountInput.Error(it) },
                onAmountChange = { amount ->
                    onAmountChanged(amount)
                }
            )
            // A thin strip in the secondary background colour that separates the input from the
            // slider.
            Spacer(
                modifier = Modifier
                    .height(UnifiedDesignSystemTheme.dimensions.separatorHeight)
                    .fillMaxWidth()
                    .background(UnifiedDesignSystemTheme.colors.backgroundSecondary)
            )
            // The value label is built from the selected variant. For example, installmentCount 12
            // yields "12" followed by the months unit string. A move on the slider reports only
            // the new index through onInstallmentChange.
            MonthSliderPart(
                modifier = Modifier.padding(top = UnifiedDesignSystemTheme.dimensions.small),
                selectedInstallment = selectedInstallment,
                installmentsCount = installmentsCount,
                selectedIndex = selectedIndex,
                installmentsCountLabel = stringResource(R.string.creditcard_lop_slider_months),
                installmentsCountValue = "${selectedInstallment.installmentCount} ${stringResource(R.string.creditcard_lop_unit_months)}",
                onInstallmentChange = onInstallmentChange
            )
        }
    }
}

/**
 * Writes the selection into LopScreenData first and navigates second. This order lets the payment
 * form find the values already stored when it opens.
 */
private fun NavHostController.openLopPaymentForm(
    selectedAmount: BigDecimal,
    selectedInstallment: LopVariant?,
    abos: List<Abo>,
    applyingFee: BigDecimal
) {
    // Parameter names differ between the two sides. selectedAmount goes in as interestAmount,
    // applyingFee as feeAmount and abos as blacklist. Both callers pass viewModel.maxAmount as
    // applyingFee.
    LopScreenData.setVariantInfo(
        variant = selectedInstallment, interestAmount = selectedAmount,
        feeAmount = applyingFee, blacklist = abos
    )
    // Navigates to the payment form route without arguments. Its data travels only through
    // LopScreenData.
    navigate(NavigationScreen.LopPaymentForm.route)
}
