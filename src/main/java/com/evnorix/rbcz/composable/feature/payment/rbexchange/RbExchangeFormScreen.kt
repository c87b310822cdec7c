/*
 * Renders the currency exchange form in Compose and connects it to RbExchangeFormViewModel.
 * RbExchangeFormScreen observes the view model's LiveData as Compose state and hands the values
 * and view-model callbacks to RbExchangeFormContent. It also runs two side effects: a resume hook
 * that refreshes when a refresh was marked pending, and an effect that submits the form and opens
 * the summary once the banner flag turns true. ScreenContent lays out the header, account card,
 * source amount, swap button and target amount, and sends each user action back through its
 * lambdas. Smaller pieces are the rate header cells, a button-state mapper, XOR-based character
 * table builders and one-line State accessors.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbAmountInputWithExpressions
import com.evnorix.rbcz.composable.common.components.accountCard
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentCard
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.CodeListItem

import cz.rb.app.smartphonebanking.R

import java.math.BigDecimal
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.rbexchange.RbExchangeActivationScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.PageId
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Lays out the exchange form: the activation info header, the source account,
// the source and target amount inputs and the button that swaps them.
@Composable
internal fun ScreenContent(
    sourceAccount: BankAccountWithCurrency?,
    suggestedAccounts: List<BankAccount>,
    exchangeState: RbExchangeState?,
    sourceCurrency: String?,
    sourceAmount: BigDecimal?,
    targetCurrency: String?,
    targetAmount: BigDecimal?,
    formMessage: String?,
    formMessageStyle: FormMessageStyle,
    sourceCurrencyFolders: List<CodeListItem>?,
    targetCurrencyFolders: List<CodeListItem>?,
    onNavigateToExchangeActivation: () -> Unit,
    onShowSourceCurrencyBottomSheet: () -> Unit,
    onShowTargetCurrencyBottomSheet: () -> Unit,
    onShowAccountsBottomSheet: () -> Unit,
    onSourceAmountChanged: (BigDecimal) -> Unit,
    onTargetAmountChanged: (BigDecimal) -> Unit,
    onSwitchValuesClicked: () -> Unit
) {
    // The whole form sits in one vertically scrolling column, so the stacked cards can be taller
    // than the screen. rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no exchange state yet, the info header is left out entirely, so the account card
        // becomes the first item; no placeholder takes its place.
        if (exchangeState != null) {
            InfoHeader(exchangeState, onNavigateToExchangeActivation)
        }

        // accountCard receives both the chosen account and the suggestions list. Tapping it only
        // raises onShowAccountsBottomSheet; the new choice comes back later as a new sourceAccount
        // parameter, not through this call.
        accountCard(
            account = sourceAccount,
            currency = sourceCurrency,
            accounts = suggestedAccounts,
            onClick = onShowAccountsBottomSheet
        )

        PaymentCard {
            // A cleared input reports null, which is passed on as BigDecimal.ZERO so the source
            // callback never receives null. The currency picker shows only when
            // sourceCurrencyFolders is non-null and non-empty.
            // A danger message is the input's error; info and warning messages are shown under it.
            RbAmountInputWithExpressions(
                modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.medium),
                amount = sourceAmount,
                currency = sourceCurrency,
                showCurrencySelect = !sourceCurrencyFolders.isNullOrEmpty(),
                amountError = formMessage?.takeIf { formMessageStyle == FormMessageStyle.DANGER },
                onCurrencyClick = onShowSourceCurrencyBottomSheet,
                onValueChanged = {
                    onSourceAmountChanged(it ?: BigDecimal.ZERO)
                }
            )
            // Example: style WARNING with a non-empty text shows a warning cell here. Style DANGER
            // with the same text shows nothing here, because that text is already the input's
            // error. A null or empty message shows nothing for any style.
            if (!formMessage.isNullOrEmpty() && formMessageStyle != FormMessageStyle.DANGER) {
                ContainedCellUDS(
                    primaryText = formMessage,
                    // The when is used as a value, so it must cover every FormMessageStyle.
                    style = when (formMessageStyle) {
                        FormMessageStyle.INFO -> ContainedCellUDSDefaults.infoStyle()
                        FormMessageStyle.WARNING, FormMessageStyle.DANGER -> ContainedCellUDSDefaults.warningStyle()
                    },
                )
            }
        }

        // The swap button sits centred between the two amount cards. It only calls
        // onSwitchValuesClicked; the swapped currencies and amounts arrive back as new parameters
        // on the next composition.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = UnifiedDesignSystemTheme.spaces.medium),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            ButtonSmallUDS(
                text = stringResource(
                    id = R.string.spb_conversion_button_swap
                ),
                leadingImage = R.drawable.ui_ic_arrows_top_down,
                onClick = onSwitchValuesClicked,
                colors = ButtonSmallUDSDefaults.outlinedColors()
            )
        }

        // The target input gets no amountError, so validation errors appear only on the source
        // input. As with the source, a cleared target is reported as BigDecimal.ZERO.
        PaymentCard {
            RbAmountInputWithExpressions(
                modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.medium),
                amount = targetAmount,
                currency = targetCurrency,
                showCurrencySelect = !targetCurrencyFolders.isNullOrEmpty(),
                onCurrencyClick = onShowTargetCurrencyBottomSheet,
                onValueChanged = {
                    onTargetAmountChanged(it ?: BigDecimal.ZERO)
                }
            )
        }
    }
}

/**
 * Header displayed when standard conversion is possible.
 *
 * @param conversionRate The conversion rate to display
 */
@Composable
internal fun StandardConversionPossibleHeader(conversionRate: String) {
    // The rate string is passed as the format argument of the resource text, so it is shown
    // exactly as given; no number formatting happens here.
    ContainedCellUDS(
        primaryText = stringResource(R.string.spb_conversion_text_standard_rate_android, conversionRate),
        style = ContainedCellUDSDefaults.infoStyle(),
    )
}

/**
 * Header displayed when bonus conversion is active.
 *
 * @param conversionRate The active conversion rate
 */
@Composable
internal fun ConversionActiveHeader(conversionRate: String) {
    // Uses the same info style as the standard header; only the resource text differs.
    ContainedCellUDS(
        primaryText = stringResource(R.string.spb_conversion_text_bonus_rate_success_android, conversionRate),
        style = ContainedCellUDSDefaults.infoStyle(),
    )
}

/**
 * Header displayed when the conversion limit has been exceeded.
 *
 * @param conversionRate The conversion rate being applied
 */
@Composable
internal fun ConversionLimitExceededHeader(conversionRate: String) {
    // Uses the warning style instead of info, so the limit message stands apart from the two rate
    // headers.
    ContainedCellUDS(
        primaryText = stringResource(R.string.spb_conversion_warning_limit_consumed_android, conversionRate),
        style = ContainedCellUDSDefaults.warningStyle(),
    )
}

/**
 * Header displayed when CZK currency is not available.
 */
@Composable
internal fun ConversionMissingCzkCurrencyHeader() {
    // Takes no rate because the text is fixed. The outlined warning style sets it apart from the
    // filled warning of the limit header.
    ContainedCellUDS(
        primaryText = stringResource(R.string.spb_conversion_warning_use_CZK),
        style = ContainedCellUDSDefaults.warningOutlineStyle(),
    )
}

@Composable
private fun ConversionNotActiveHeader(conversionRate: String, onAction: () -> Unit) {
}

/**
 * Loading takes precedence over the enabled flag.
 */
@Composable
internal fun buttonState(isLoading: Boolean, isEnabled: Boolean): ButtonState =
    when {
        // Example: isLoading true with isEnabled false gives Loading. isLoading false with
        // isEnabled false gives Disabled. isLoading false with isEnabled true gives Default.
        isLoading -> ButtonState.Loading
        !isEnabled -> ButtonState.Disabled
        else -> ButtonState.Default
    }

// Wires the view model's observed state into the form content and handles
// lifecycle, focus and navigation side effects.
@Composable
fun RbExchangeFormScreen(
    navController: NavHostController,
    viewModel : RbExchangeFormViewModel = hiltViewModel()
){
    // Starts as true, so the form is rendered as loading until the view model's LiveData first
    // emits; observeAsState supplies this initial value until then.
    val loading = viewModel.isLoading.observeAsState(true)
    // Without an initial value this is null until the first emission, which orEmpty below turns
    // into an empty suggestion list.
    val accounts = viewModel.accounts.observeAsState()
    val sourceAccount = viewModel.selectedAccount.observeAsState()
    val state = viewModel.state.observeAsState()
    val sourceCurrency = viewModel.sourceCurrency.observeAsState()
    val sourceAmount = viewModel.sourceAmount.observeAsState()
    val targetCurrency = viewModel.targetCurrency.observeAsState()
    val targetAmount = viewModel.targetAmount.observeAsState()
    // Both currency lists also start as null; orEmpty below passes empty lists instead until they
    // emit.
    val sourceCurrencyItems = viewModel.sourceCurrencyItems.observeAsState()
    val targetCurrencyItems = viewModel.targetCurrencyItems.observeAsState()
    val message = viewModel.validationMessage.observeAsState()
    // INFO and the false defaults on the next three lines give the style and flags a value before
    // any emission. As a result, the form starts with showConversionProgress and isFormValid false
    // and no navigation to the summary.
    val messageStyle = viewModel.messageStyle.observeAsState(FormMessageStyle.INFO)
    val interactionEnabled = viewModel.interactionEnabled.observeAsState(false)
    val submitButtonEnabled = viewModel.isSubmitButtonEnabled.observeAsState(false)
    // The banner flag doubles as the navigation trigger: the effect below treats its change to
    // true as the signal to submit and open the summary.
    val navigateToSummary = viewModel.isBannerVisible.observeAsState(false)
    // Read here during composition, because a CompositionLocal cannot be read inside the
    // LaunchedEffect coroutine.
    val focusManager = LocalFocusManager.current

    // Paired with markRefreshPending in the activation callback below. Going to the activation
    // screen marks a refresh, and when the user comes back this screen resumes and
    // refreshIfPending runs.
    initLifecycleEventObserver { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.refreshIfPending()
        }
    }

    // Keyed on the banner flag, so the effect restarts only when that value changes. A
    // recomposition with the flag still true does not submit twice, and a change back to false
    // restarts the effect but the if skips every step.
    LaunchedEffect(key1 = navigateToSummary.readIsVisible()){
        if (navigateToSummary.value){
            // Focus is dropped first so that no amount input is still being edited when the form
            // is submitted.
            focusManager.clearFocus()
            viewModel.submitForm()
            // hideBanner runs before navigate in the same effect run, so the view model is told to
            // clear the banner before the summary screen opens.
            viewModel.hideBanner()
            navController.navigate(NavigationScreen.RbExchangeFormSummary.route)
        }
    }

    // The account id and page are stored on RbExchangeActivationScreenData before navigating, so
    // the activation screen reads them from there.
    // Continue fetches a fresh rate first; its answer shows the banner, which submits the form
    // and opens the summary (see the effect above).
    RbExchangeFormContent(
        navController = navController,
        loading = loading.readIsEnabled()!!,
        suggestedAccounts = accounts.value.orEmpty(),
        sourceAccount = sourceAccount.readSelectedAccount(),
        exchangeState = state.value,
        sourceCurrency = sourceCurrency.value,
        sourceAmount = sourceAmount.readAmount(),
        targetCurrency = targetCurrency.readReference(),
        targetAmount = targetAmount.readFee(),
        sourceCurrencyFolders = sourceCurrencyItems.value.orEmpty(),
        targetCurrencyFolders = targetCurrencyItems.value.orEmpty(),
        formMessage = message.value,
        formMessageStyle = messageStyle.readMessageStyle()!!,
        showConversionProgress = interactionEnabled.readIsLoading()!!,
        isFormValid = submitButtonEnabled.readIsValid()!!,
        onNavigateToExchangeActivation = {
            viewModel.markRefreshPending()
            RbExchangeActivationScreenData.setAccountIdAndPage(
                accountId = sourceAccount.readSelectedAccount()?.accountId,
                pageId = PageId.APP_ACCOUNTS_NEWPAYMENT
            )
            navController.navigateTo(screen = NavigationScreen.RbExchangeActivation)
        },
        onSourceCurrencySelected = viewModel::setSourceCurrency,
        onTargetCurrencySelected = viewModel::setTargetCurrency,
        onSourceAmountChanged = viewModel::setSourceAmount,
        onTargetAmountChanged = viewModel::setTargetAmount,
        onSwitchValuesClicked = viewModel::swapCurrencies,
        onChangeSourceAccount = {
            viewModel.selectAccount(it, checkForConversion = true)
        },
        onContinueButtonClicked = viewModel::retryConversion
    )
}

// Rebuilds a 64-character table from the given key by chained XOR steps.
private fun decodeMidChars(key: Int): CharArray {
    // The array starts filled with code 0. The first assignment mixes the key into one entry, and
    // every later line XORs an already-set entry with a constant. The lines must keep this order:
    // a line moved above the line that sets its source would read code 0.
    val chars = CharArray(64)
    // toChar keeps only the low 16 bits of the Int. Every entry therefore equals a fixed value XOR
    // the key's low 16 bits, so flipping one key bit flips that same bit in each entry derived
    // here.
    chars[52] = (12626 xor key).toChar()
    chars[61] = (chars[52].code xor 11).toChar()
    chars[36] = (chars[61].code xor 24).toChar()
    chars[26] = (chars[36].code xor 86).toChar()
    chars[31] = (chars[26].code xor 73).toChar()
    chars[27] = (chars[52].code xor 21).toChar()
    chars[15] = (chars[31].code xor 27).toChar()
    chars[13] = (chars[36].code xor 2).toChar()
    chars[16] = (chars[27].code xor 21).toChar()
    chars[54] = (chars[31].code xor 58).toChar()
    chars[43] = (chars[31].code xor 8).toChar()
    chars[63] = (chars[54].code xor 33).toChar()
    chars[23] = (chars[15].code xor 5).toChar()
    chars[33] = (chars[15].code xor 23).toChar()
    chars[40] = (chars[63].code xor 62).toChar()
    chars[51] = (chars[63].code xor 22).toChar()
    chars[22] = (chars[52].code xor 69).toChar()
    chars[56] = (chars[52].code xor 10).toChar()
    chars[4] = (chars[33].code xor 12).toChar()
    chars[3] = (chars[33].code xor 51).toChar()
    chars[47] = (chars[23].code xor 18).toChar()
    chars[8] = (chars[63].code xor 29).toChar()
    // This is the same expression as chars[56] above, so both entries always hold the same
    // character.
    chars[29] = (chars[52].code xor 10).toChar()
    chars[32] = (chars[54].code xor 55).toChar()
    chars[11] = (chars[16].code xor 9).toChar()
    chars[53] = (chars[36].code xor 26).toChar()
    chars[41] = (chars[54].code xor 60).toChar()
    chars[17] = (chars[22].code xor 111).toChar()
    chars[55] = (chars[31].code xor 29).toChar()
    chars[25] = (chars[11].code xor 31).toChar()
    chars[18] = (chars[29].code xor 24).toChar()
    chars[6] = (chars[17].code xor 56).toChar()
    chars[0] = (chars[40].code xor 2).toChar()
    chars[42] = (chars[26].code xor 67).toChar()
    chars[20] = (chars[41].code xor 10).toChar()
    chars[34] = (chars[56].code xor 11).toChar()
    chars[19] = (chars[25].code xor 29).toChar()
    chars[30] = (chars[61].code xor 24).toChar()
    chars[7] = (chars[6].code xor 58).toChar()
    chars[5] = (chars[61].code xor 11).toChar()
    chars[10] = (chars[8].code xor 10).toChar()
    chars[1] = (chars[17].code xor 32).toChar()
    chars[46] = (chars[32].code xor 13).toChar()
    chars[62] = (chars[3].code xor 51).toChar()
    chars[21] = (chars[40].code xor 62).toChar()
    chars[14] = (chars[3].code xor 57).toChar()
    chars[35] = (chars[3].code xor 118).toChar()
    chars[12] = (chars[33].code xor 54).toChar()
    chars[38] = (chars[21].code xor 19).toChar()
    chars[24] = (chars[33].code xor 4).toChar()
    chars[50] = (chars[12].code xor 60).toChar()
    chars[2] = (chars[38].code xor 65).toChar()
    chars[28] = (chars[35].code xor 82).toChar()
    chars[59] = (chars[12].code xor 28).toChar()
    chars[44] = (chars[19].code xor 2).toChar()
    chars[9] = (chars[6].code xor 19).toChar()
    // XOR with 0 copies chars[62] unchanged, so these two entries are always equal.
    chars[58] = (chars[62].code xor 0).toChar()
    chars[45] = (chars[21].code xor 36).toChar()
    chars[37] = (chars[55].code xor 29).toChar()
    chars[60] = (chars[37].code xor 30).toChar()
    chars[49] = (chars[46].code xor 36).toChar()
    chars[39] = (chars[6].code xor 87).toChar()
    chars[48] = (chars[26].code xor 87).toChar()
    chars[57] = (chars[23].code xor 5).toChar()
    return chars
}

// Rebuilds a 98-character table from the given key by chained XOR steps.
private fun decodeLongChars(key: Int): CharArray {
    // Built the same way as the 64-entry table: one key-dependent start, then a fixed chain of XOR
    // steps whose order must be kept.
    val chars = CharArray(98)
    // The constant is negative, so the XOR result can be a negative Int. toChar still keeps only
    // the low 16 bits, so the entry is a valid Char whatever the sign.
    chars[45] = (-11394 xor key).toChar()
    chars[20] = (chars[45].code xor 18).toChar()
    chars[38] = (chars[45].code xor 27).toChar()
    chars[47] = (chars[38].code xor 1).toChar()
    chars[53] = (chars[38].code xor 28).toChar()
    // Same expression as chars[53], so the two entries always match.
    chars[79] = (chars[38].code xor 28).toChar()
    chars[96] = (chars[38].code xor 74).toChar()
    chars[87] = (chars[20].code xor 21).toChar()
    chars[43] = (chars[79].code xor 75).toChar()
    chars[81] = (chars[53].code xor 10).toChar()
    chars[70] = (chars[81].code xor 61).toChar()
    chars[71] = (chars[70].code xor 48).toChar()
    chars[82] = (chars[38].code xor 11).toChar()
    chars[63] = (chars[20].code xor 30).toChar()
    chars[19] = (chars[20].code xor 29).toChar()
    chars[13] = (chars[43].code xor 76).toChar()
    chars[10] = (chars[45].code xor 27).toChar()
    chars[94] = (chars[13].code xor 81).toChar()
    chars[12] = (chars[10].code xor 11).toChar()
    chars[34] = (chars[63].code xor 11).toChar()
    chars[11] = (chars[47].code xor 86).toChar()
    chars[97] = (chars[63].code xor 71).toChar()
    chars[64] = (chars[45].code xor 22).toChar()
    chars[8] = (chars[70].code xor 59).toChar()
    chars[73] = (chars[38].code xor 1).toChar()
    chars[49] = (chars[45].code xor 10).toChar()
    chars[89] = (chars[49].code xor 6).toChar()
    chars[36] = (chars[47].code xor 8).toChar()
    chars[44] = (chars[81].code xor 29).toChar()
    chars[27] = (chars[97].code xor 7).toChar()
    chars[24] = (chars[53].code xor 7).toChar()
    chars[56] = (chars[20].code xor 19).toChar()
    chars[84] = (chars[63].code xor 61).toChar()
    chars[39] = (chars[96].code xor 94).toChar()
    chars[62] = (chars[79].code xor 10).toChar()
    chars[42] = (chars[97].code xor 93).toChar()
    chars[48] = (chars[10].code xor 26).toChar()
    chars[40] = (chars[44].code xor 23).toChar()
    chars[90] = (chars[48].code xor 77).toChar()
    chars[21] = (chars[87].code xor 10).toChar()
    chars[28] = (chars[82].code xor 20).toChar()
    chars[14] = (chars[63].code xor 13).toChar()
    chars[2] = (chars[28].code xor 11).toChar()
    chars[51] = (chars[34].code xor 11).toChar()
    chars[80] = (chars[48].code xor 37).toChar()
    chars[3] = (chars[12].code xor 92).toChar()
    chars[50] = (chars[49].code xor 9).toChar()
    chars[46] = (chars[73].code xor 29).toChar()
    chars[57] = (chars[79].code xor 23).toChar()
    chars[83] = (chars[21].code xor 2).toChar()
    chars[86] = (chars[48].code xor 17).toChar()
    chars[32] = (chars[38].code xor 12).toChar()
    chars[65] = (chars[32].code xor 16).toChar()
    chars[60] = (chars[12].code xor 28).toChar()
    // XOR with 0 copies chars[90] unchanged.
    chars[35] = (chars[90].code xor 0).toChar()
    chars[95] = (chars[38].code xor 75).toChar()
    chars[52] = (chars[60].code xor 9).toChar()
    chars[93] = (chars[65].code xor 95).toChar()
    chars[72] = (chars[12].code xor 55).toChar()
    chars[61] = (chars[40].code xor 38).toChar()
    chars[30] = (chars[89].code xor 15).toChar()
    chars[26] = (chars[44].code xor 23).toChar()
    chars[41] = (chars[28].code xor 8).toChar()
    chars[15] = (chars[52].code xor 29).toChar()
    chars[0] = (chars[79].code xor 6).toChar()
    chars[18] = (chars[60].code xor 1).toChar()
    chars[66] = (chars[14].code xor 13).toChar()
    chars[59] = (chars[64].code xor 17).toChar()
    chars[77] = (chars[44].code xor 28).toChar()
    chars[31] = (chars[28].code xor 18).toChar()
    // Again chars[38] XOR 28, so chars[53], chars[79] and chars[88] always hold the same
    // character.
    chars[88] = (chars[38].code xor 28).toChar()
    chars[6] = (chars[43].code xor 64).toChar()
    chars[85] = (chars[21].code xor 12).toChar()
    chars[7] = (chars[57].code xor 6).toChar()
    // XOR with 0 makes chars[9] a plain copy of chars[31].
    chars[9] = (chars[31].code xor 0).toChar()
    chars[17] = (chars[52].code xor 4).toChar()
    chars[58] = (chars[96].code xor 86).toChar()
    chars[33] = (chars[49].code xor 26).toChar()
    chars[4] = (chars[79].code xor 31).toChar()
    chars[75] = (chars[20].code xor 24).toChar()
    chars[5] = (chars[9].code xor 17).toChar()
    chars[23] = (chars[86].code xor 19).toChar()
    chars[54] = (chars[28].code xor 72).toChar()
    chars[76] = (chars[63].code xor 15).toChar()
    chars[55] = (chars[48].code xor 48).toChar()
    chars[91] = (chars[55].code xor 56).toChar()
    chars[29] = (chars[12].code xor 23).toChar()
    chars[78] = (chars[20].code xor 23).toChar()
    chars[92] = (chars[19].code xor 25).toChar()
    chars[25] = (chars[41].code xor 2).toChar()
    chars[74] = (chars[51].code xor 13).toChar()
    chars[68] = (chars[97].code xor 9).toChar()
    chars[22] = (chars[15].code xor 9).toChar()
    chars[67] = (chars[57].code xor 6).toChar()
    chars[69] = (chars[18].code xor 71).toChar()
    chars[37] = (chars[10].code xor 24).toChar()
    chars[16] = (chars[97].code xor 7).toChar()
    chars[1] = (chars[97].code xor 70).toChar()
    return chars
}

// Rebuilds a 13-character table from the given key by chained XOR steps.
private fun decodeShortChars(key: Int): CharArray {
    // Follows the same pattern as the longer builders: one entry from the key, then each further
    // entry from an entry already set.
    val chars = CharArray(13)
    chars[3] = (828 xor key).toChar()
    chars[0] = (chars[3].code xor 45).toChar()
    chars[10] = (chars[3].code xor 47).toChar()
    chars[9] = (chars[0].code xor 2).toChar()
    // XOR with 0 copies chars[0], so chars[5] always equals it.
    chars[5] = (chars[0].code xor 0).toChar()
    chars[11] = (chars[10].code xor 9).toChar()
    chars[7] = (chars[0].code xor 28).toChar()
    chars[6] = (chars[11].code xor 17).toChar()
    chars[1] = (chars[9].code xor 13).toChar()
    chars[2] = (chars[1].code xor 23).toChar()
    chars[4] = (chars[7].code xor 29).toChar()
    chars[12] = (chars[1].code xor 19).toChar()
    chars[8] = (chars[5].code xor 1).toChar()
    return chars
}

/**
 * Each reader below only returns State.value. When called during composition, that read subscribes
 * the calling composable to later changes of the state.
 */
private fun State<Boolean?>.readIsEnabled(): Boolean? = value

private fun State<List<BankAccount>>.readAccountList(): List<BankAccount> = value

private fun State<String>.readText(): String = value

private fun State<FormMessageStyle>.readMessageStyle(): FormMessageStyle = value

private fun State<Boolean?>.readIsLoading(): Boolean? = value

private fun State<Boolean?>.readIsValid(): Boolean? = value

private fun State<Boolean?>.readIsVisible(): Boolean? = value

/**
 * Reads and writes on MutableState come in pairs. Writing value schedules recomposition of every
 * composable that read it.
 */
private fun MutableState<Boolean>.readIsConfirmed(): Boolean = value

private fun MutableState<Boolean>.writeIsConfirmed(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.readIsExpanded(): Boolean = value

/**
 * Also called inside the activation callback. There it reads the selection current at click time,
 * not the value from the last composition.
 */
private fun State<BankAccountWithCurrency?>.readSelectedAccount(): BankAccountWithCurrency? = value

private fun MutableState<Boolean>.writeIsExpanded(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.readIsFocused(): Boolean = value

private fun MutableState<Boolean>.writeIsFocused(value: Boolean) {
    this.value = value
}

private fun State<RbExchangeState>.readFormState(): RbExchangeState = value

private fun State<String>.readInputText(): String = value

/**
 * Used for the source amount; a null amount passes through unchanged to RbExchangeFormContent.
 */
private fun State<BigDecimal?>.readAmount(): BigDecimal? = value

/**
 * Used to read the target currency; it returns the value as is, including null.
 */
private fun State<String?>.readReference(): String? = value

/**
 * Used to read the target amount; like the other readers, it only returns value.
 */
private fun State<BigDecimal?>.readFee(): BigDecimal? = value
