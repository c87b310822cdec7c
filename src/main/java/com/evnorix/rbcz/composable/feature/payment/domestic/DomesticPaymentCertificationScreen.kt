/*
 * Chooses which certification or result screen a domestic payment shows, and builds the result
 * screens that follow a signing attempt. DomesticPaymentCertificationScreen observes the view
 * model's LiveData and routes to a confirmation flow, a warning screen or the PIN flow.
 * WarningScreen then splits on the message code between a duplicate-payment screen and a generic
 * done screen. The duplicate screen and the remaining-limit text both use the shared
 * PaymentScreenData.paymentData holder, and the duplicate screen sets its isActive flag before
 * navigating back. The rest of the file consists of private and internal helpers that build
 * character arrays from integer keys. The last four of them supply the texts compared and shown
 * above.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonState
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.feature.payment.base.PaymentCertificationViewModel
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentDefault
import com.evnorix.rbcz.composable.feature.payment.utils.navigateBackToPaymentStart
import com.evnorix.rbcz.composable.feature.pin.ConfirmationCertificationScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.utils.parseHtml
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.util.FormattingUtils

/**
 * Entry composable for certifying a domestic payment. hasVerifiedRecipient() and
 * isConfirmationMethod() are plain calls, evaluated again only when an observed state below causes
 * a recomposition. warningShown is observed, so an emitted true switches this screen from the PIN
 * flow to the warning branch on the next composition. The optional parameters let a caller replace
 * the result screens, return routes, button text and page ids. A null page id becomes PageId.EMPTY
 * before it reaches PaymentDoneScreen or PaymentErrorScreen, but the confirmation branch receives
 * successPageId and errorPageId exactly as given.
 */
@Composable
fun DomesticPaymentCertificationScreen(
    navController: NavHostController,
    udsActivityViewModel: UdsActivityViewModel,
    isDarkMode: Boolean,
    viewModel: DomesticPaymentCertificationViewModel = hiltViewModel(),
    onSuccessScreen: (@Composable () -> Unit)? = null,
    onWarningScreen: (@Composable () -> Unit)? = null,
    onErrorScreen: (@Composable () -> Unit)? = null,
    duplicityReturnRoute: String? = null,
    limitChangedReturnRoute: String? = null,
    buttonText: String? = null,
    pageId: PageId? = PageId.APP_ACCOUNTS_NEWPAYMENT_CERTIFICATION,
    successPageId: PageId? = PageId.APP_ACCOUNTS_NEWPAYMENT_CERTIFICATION_OK,
    errorPageId: PageId? = PageId.APP_ACCOUNTS_NEWPAYMENT_CERTIFICATION_NOK
) {
    // The message code of the last result, the status texts set with it, and the payment summary
    // built once the payment is signed.
    val messageCode by viewModel.errorMessage.observeAsState()
    // The false initial value gives a non-null Boolean before the LiveData first emits, which the
    // when below needs as a branch condition; until an emission arrives the warning branch is not
    // taken.
    val warningShown by viewModel.warningShown.observeAsState(false)
    // warningText is passed to WarningScreen in its doneScreenTitle slot, which WarningScreen
    // forwards as the text argument of PaymentDoneScreen; it is null until the LiveData emits.
    val warningText by viewModel.message.observeAsState()
    // With no initial value this state and the two below are null until their LiveData first
    // emits; the success screen then receives a null text and the error screen falls back to the
    // default resource.
    val successInfoText by viewModel.successInfoText.observeAsState()
    val errorInfoText by viewModel.errorInfoText.observeAsState()
    // summary is used as an AnnotatedString?: WarningScreen takes it as successScreenInfoText and
    // forwards it into the same PaymentDoneScreen slot where the success path passes summary
    // directly.
    val summary by viewModel.summary.observeAsState()
    // The same header string titles both the confirmation flow and the PIN flow, so changing this
    // resource affects both.
    val title = stringResource(R.string.payment_certification_header)

    // A payment to a verified recipient is only confirmed; every other payment is signed with the
    // PIN. The caller's success, warning and error slots replace the default result screens.
    when {
        // This branch is tested first, so on the confirmation path warningShown is never consulted
        // and onSuccessScreen, onWarningScreen and onErrorScreen are not used. Its result titles
        // come from fixed string resources, its main button goes back to the payment start, and it
        // gets no buttonText, return routes or udsActivityViewModel.
        viewModel.hasVerifiedRecipient() && viewModel.isConfirmationMethod() -> ConfirmationCertificationScreen(
            navController = navController,
            viewModel = viewModel,
            isDarkMode = isDarkMode,
            title = title,
            successTitle = stringResource(R.string.payment_finish_payment_ok_header),
            successPageId = successPageId,
            errorTitle = stringResource(R.string.payment_finish_payment_nok_header),
            errorPageId = errorPageId,
            onMainButtonClicked = { navController.navigateBackToPaymentStart() },
        )

        // Tested before the PIN flow, so once the view model reports a warning the PIN screen is
        // no longer composed and a caller-supplied or default warning screen replaces it.
        warningShown -> if (onWarningScreen != null) {
            onWarningScreen()
        } else {
            // Arguments go by position: warningText fills doneScreenTitle, summary fills
            // successScreenInfoText, and isSummaryEnabled is passed both as doneScreenExtended
            // and, inside WarningScreen, read again from the view model.
            WarningScreen(
                navController,
                udsActivityViewModel,
                viewModel,
                isDarkMode,
                duplicityReturnRoute,
                messageCode,
                summary,
                warningText,
                viewModel.isSummaryEnabled,
                successPageId ?: PageId.EMPTY,
            )
        }

        else -> pinCertificationScreen(
            model = viewModel,
            navController = navController,
            title = title,
            description = stringResource(R.string.payment_certification_enter_spin),
            buttonText = buttonText ?: stringResource(R.string.certification_button_confirm),
            successContent = {
                if (onSuccessScreen != null) {
                    onSuccessScreen()
                } else {
                    // PaymentDoneScreen takes the text, then the summary, then two flags. The
                    // first flag occupies the slot WarningScreen fills from doneScreenExtended,
                    // and here it is isSummaryEnabled. A null successPageId is replaced by
                    // PageId.EMPTY.
                    PaymentDoneScreen(
                        navController,
                        udsActivityViewModel,
                        isDarkMode,
                        DoneScreenType.Success,
                        successInfoText,
                        summary,
                        viewModel.isSummaryEnabled,
                        // As on the warning screen: the payment types with a summary may be kept as a template.
                        viewModel.isSummaryEnabled,
                        successPageId ?: PageId.EMPTY,
                    )
                }
            },
            errorContent = {
                if (onErrorScreen != null) {
                    onErrorScreen()
                } else {
                    // A null errorInfoText is replaced by the string of the view model's
                    // defaultErrorResId, messageCode and limitChangedReturnRoute are passed
                    // through unchanged, and a null errorPageId becomes PageId.EMPTY.
                    PaymentErrorScreen(
                        navController,
                        isDarkMode,
                        errorInfoText ?: stringResource(viewModel.defaultErrorResId),
                        messageCode,
                        limitChangedReturnRoute,
                        errorPageId ?: PageId.EMPTY,
                    )
                }
            },
        )
    }
}

/**
 * Screen shown for a possible duplicate payment. The main button repeats the payment by navigating
 * back to returnRoute, and the sub button leaves for the default domestic payment screen. Whether
 * the repeat button is enabled depends on viewModel.signingEnabled as read when this screen first
 * enters composition.
 */
@Composable
private fun DuplicityWarningScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: PaymentCertificationViewModel,
    returnRoute: String,
    successPageId: PageId
) {
    // remember without keys reads signingEnabled only on the first composition at this position;
    // later changes in the view model do not reach isSigningEnabled, and nothing in this function
    // writes to it.
    val isSigningEnabled = remember { mutableStateOf(viewModel.signingEnabled) }
    val state = DoneScreenType.Warning
    val tryPayment = stringResource(R.string.payment_finish_payment_duplicate_title)
    val paymentHeader = stringResource(R.string.payment_finish_payment_duplicate_payment_header)
    val paymentText = stringResource(R.string.payment_finish_payment_text_duplicate_payment)
    // buttonParallel2 holds the close text and goes to the sub button; buttonParallel2_1 below
    // holds the repeat text and goes to the main button.
    val buttonParallel2 = stringResource(R.string.certification_button_close)
    val buttonParallel2_1 = stringResource(R.string.payment_finish_payment_duplicate_button_repeat_payment)
    // The click handler tests this same buttonState value rather than reading isSigningEnabled
    // again, so the drawn state and the click behaviour always agree within one composition.
    val buttonState = if (isSigningEnabled.value) ButtonState.Default else ButtonState.Disabled
    val buttonOrientation = ButtonStackOrientation.Horizontal

    // DoneScreen takes state, dark mode and title by position, and every later argument is named.
    DoneScreen(
        state,
        isDarkMode,
        tryPayment,
        header = paymentHeader,
        text = paymentText,
        navController = navController,
        mainButtonText = buttonParallel2_1,
        onMainButtonClicked = {
            // A disabled repeat button does nothing.
            if (buttonState != ButtonState.Disabled) {
                // Sets isActive on the shared payment data before navigating; when paymentData is
                // null the let block is skipped and the navigation below still happens.
                PaymentScreenData.paymentData?.let { it.isActive = true }
                // setPopUpTo(returnRoute, true) removes the existing returnRoute entry, together
                // with everything above it, before the new entry is pushed. The back stack then
                // holds a single copy of that route instead of one more for each repeat.
                navController.navigate(
                    returnRoute,
                    NavOptions.Builder().setPopUpTo(returnRoute, true).build()
                )
            }
        },
        subButtonText = buttonParallel2,
        onSubButtonClicked = {
            navigateToDomesticPaymentDefault(navController)
        },
        pageId = successPageId
    )
}

/**
 * Displays the limit remaining, if any.
 */
@Composable
fun SuccessScreenRemainingBalancePart() {
    // Reads the shared holder directly as a plain property each time this composes. With no
    // payment data, memo and tag both take the fallback text and limitRemaining is null, so
    // nothing is drawn.
    val lastPaymentData = PaymentScreenData.paymentData

    // memo is used only as the fallback for tag. When paymentData or its memo is null, the text
    // comes from memoFallbackChars, which puts "payments." before the hex form of its seed; a seed
    // of 255 would give "payments.ff". intern() returns the pooled instance of that text without
    // changing its value.
    val memo = lastPaymentData?.memo ?: String(memoFallbackChars(374614886 + 713268693 - 8)).intern()
    // tag falls back to memo, so with no payment data both hold the same fallback string; tag is
    // the suffix argument given to FormattingUtils.formatWithSuffix for the limit.
    val tag = lastPaymentData?.tag ?: memo

    val limitRemaining = lastPaymentData?.limitAmount

    // run executes only for a non-null limit, with the limit as this; a null limit composes
    // nothing at all, not an empty Text, so the layout around it has no gap.
    limitRemaining?.run {
        // The line is built as the remaining-label resource, then the separator text, then the
        // limit formatted with tag, then the suffix text, and the whole concatenation goes through
        // parseHtml as one string before it is shown centred with theme padding.
        Text(
            text = parseHtml(stringResource(R.string.payment_finish_remaining) + String(remainingSeparatorChars(830088579 - -722654463 - 58)).intern() + FormattingUtils.formatWithSuffix(
                this,
                tag
            ) + String(remainingSuffixChars((0x3898232 xor 0x63a7a9f) - 124)).intern()),
            modifier = Modifier
                .padding(top = UnifiedDesignSystemTheme.spaces.topSpacing())
                .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalSpacing()),
            style = UnifiedDesignSystemTheme.typography.bodyStyle(),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Chooses between the duplicate-payment screen and a generic warning done screen by comparing
 * messageCode with one fixed code built by certificationMessageCodeChars. The comparison is
 * structural String equality, so intern() does not affect it, and a null messageCode never matches
 * and takes the done-screen path. doneScreenExtended is nullable, and only an explicit true turns
 * it on.
 */
@Composable
internal fun WarningScreen(
    navController: NavHostController,
    udsActivityViewModel: UdsActivityViewModel,
    viewModel: DomesticPaymentCertificationViewModel,
    isDarkMode: Boolean,
    duplicityReturnRoute: String? = null,
    messageCode: String?,
    successScreenInfoText: AnnotatedString?,
    doneScreenTitle: String?,
    doneScreenExtended: Boolean?,
    successPageId: PageId
) {
    // A matching message code sends the user back to certification instead of the warning screen
    if (messageCode == String(certificationMessageCodeChars(1826960668 - 739414895 + 27)).intern()) {
        // A null duplicityReturnRoute falls back to the domestic certification route, which is
        // then both the destination and the popUpTo target of the repeat button.
        DuplicityWarningScreen(
            navController,
            isDarkMode,
            viewModel,
            duplicityReturnRoute ?: NavigationScreen.DomesticPaymentCertification.route,
            successPageId
        )
    } else {
        // Positional order matters: doneScreenTitle goes into the text slot and
        // successScreenInfoText into the summary slot, the same slots the success path fills with
        // successInfoText and summary.
        PaymentDoneScreen(
            navController,
            udsActivityViewModel,
            isDarkMode,
            DoneScreenType.Warning,
            doneScreenTitle,
            successScreenInfoText,
            doneScreenExtended == true,
            viewModel.isSummaryEnabled,
            successPageId
        )
    }
}

/**
 * Returns a new 13-char array built from key. Every slot traces through a chain of xors back to
 * chars[8], so each slot equals key xor a fixed per-slot constant, cut to its low 16 bits.
 * Flipping one of the low 16 bits of key therefore flips that same bit in all 13 chars.
 */
private fun decodeA(i: Int): CharArray {
    val chars = CharArray(13)
    // toChar() keeps only the low 16 bits of the Int, so keys that differ only above bit 15
    // produce identical arrays.
    chars[8] = (6486 xor i).toChar()
    // Each later line reads a slot already written above it; moving a line above its source would
    // make it read the zero default of CharArray instead.
    chars[11] = (chars[8].code xor 40).toChar()
    chars[10] = (chars[8].code xor 4).toChar()
    chars[7] = (chars[10].code xor 53).toChar()
    chars[4] = (chars[11].code xor 44).toChar()
    chars[0] = (chars[8].code xor 18).toChar()
    chars[5] = (chars[11].code xor 58).toChar()
    chars[3] = (chars[8].code xor 2).toChar()
    chars[1] = (chars[5].code xor 6).toChar()
    chars[2] = (chars[4].code xor 6).toChar()
    chars[6] = (chars[2].code xor 16).toChar()
    chars[12] = (chars[6].code xor 23).toChar()
    // chars[9] comes last because it reads chars[1], which reads chars[5], which in turn reads
    // chars[11].
    chars[9] = (chars[1].code xor 18).toChar()
    return chars
}

/**
 * Nine-char variant seeded at index 7, with all nine slots written by the lines below.
 */
private fun decodeB(i: Int): CharArray {
    val chars = CharArray(9)
    chars[7] = (3053 xor i).toChar()
    chars[1] = (chars[7].code xor 12).toChar()
    chars[0] = (chars[1].code xor 31).toChar()
    chars[8] = (chars[0].code xor 26).toChar()
    chars[4] = (chars[7].code xor 40).toChar()
    chars[6] = (chars[7].code xor 1).toChar()
    chars[5] = (chars[6].code xor 11).toChar()
    // chars[3] and chars[2] both derive from chars[8], which sits three steps from the seed (7 to
    // 1 to 0 to 8), so those three lines must run first.
    chars[3] = (chars[8].code xor 27).toChar()
    chars[2] = (chars[8].code xor 9).toChar()
    return chars
}

/**
 * 13-char variant seeded at index 2; every slot from 0 to 12 is written exactly once.
 */
private fun decodeC(i: Int): CharArray {
    val chars = CharArray(13)
    chars[2] = (6125 xor i).toChar()
    chars[8] = (chars[2].code xor 25).toChar()
    chars[5] = (chars[2].code xor 24).toChar()
    chars[12] = (chars[5].code xor 28).toChar()
    chars[11] = (chars[5].code xor 11).toChar()
    // chars[3] is reached through chars[11] and chars[5], so both must be set above it; chars[9]
    // below depends on chars[3] in turn.
    chars[3] = (chars[11].code xor 38).toChar()
    chars[9] = (chars[3].code xor 47).toChar()
    chars[0] = (chars[8].code xor 1).toChar()
    chars[6] = (chars[2].code xor 2).toChar()
    chars[1] = (chars[6].code xor 21).toChar()
    chars[7] = (chars[6].code xor 6).toChar()
    chars[10] = (chars[11].code xor 9).toChar()
    chars[4] = (chars[6].code xor 27).toChar()
    return chars
}

private fun decodeD(i: Int): CharArray {
    val chars = CharArray(130)
    chars[87] = (24908 xor i).toChar()
    chars[56] = (chars[87].code xor 69).toChar()
    chars[51] = (chars[87].code xor 67).toChar()
    chars[113] = (chars[87].code xor 84).toChar()
    chars[13] = (chars[87].code xor 66).toChar()
    chars[97] = (chars[51].code xor 51).toChar()
    chars[19] = (chars[87].code xor 77).toChar()
    chars[123] = (chars[13].code xor 76).toChar()
    chars[81] = (chars[123].code xor 125).toChar()
    chars[79] = (chars[56].code xor 10).toChar()
    chars[24] = (chars[97].code xor 50).toChar()
    chars[93] = (chars[13].code xor 17).toChar()
    chars[111] = (chars[56].code xor 6).toChar()
    chars[33] = (chars[87].code xor 82).toChar()
    // An xor with 0 copies a slot: chars[35] always equals chars[123]. The same holds for
    // chars[103] and chars[49], chars[71] and chars[113], chars[82] and chars[14], and chars[47]
    // and chars[5].
    chars[35] = (chars[123].code xor 0).toChar()
    chars[8] = (chars[33].code xor 27).toChar()
    chars[45] = (chars[111].code xor 12).toChar()
    chars[102] = (chars[111].code xor 13).toChar()
    chars[65] = (chars[19].code xor 8).toChar()
    chars[49] = (chars[24].code xor 22).toChar()
    chars[27] = (chars[49].code xor 90).toChar()
    chars[126] = (chars[87].code xor 26).toChar()
    chars[101] = (chars[126].code xor 95).toChar()
    chars[39] = (chars[33].code xor 31).toChar()
    chars[117] = (chars[51].code xor 48).toChar()
    chars[72] = (chars[13].code xor 11).toChar()
    chars[57] = (chars[51].code xor 16).toChar()
    chars[73] = (chars[113].code xor 18).toChar()
    chars[55] = (chars[101].code xor 8).toChar()
    chars[10] = (chars[49].code xor 13).toChar()
    chars[32] = (chars[72].code xor 28).toChar()
    chars[75] = (chars[35].code xor 77).toChar()
    chars[103] = (chars[49].code xor 0).toChar()
    chars[114] = (chars[33].code xor 27).toChar()
    chars[67] = (chars[33].code xor 6).toChar()
    chars[20] = (chars[13].code xor 18).toChar()
    chars[104] = (chars[19].code xor 46).toChar()
    chars[64] = (chars[10].code xor 20).toChar()
    chars[122] = (chars[33].code xor 28).toChar()
    chars[30] = (chars[56].code xor 4).toChar()
    chars[128] = (chars[65].code xor 93).toChar()
    chars[15] = (chars[104].code xor 57).toChar()
    chars[63] = (chars[33].code xor 11).toChar()
    chars[124] = (chars[30].code xor 10).toChar()
    // Same source and constant as chars[56], so chars[120] always holds the same char as
    // chars[56].
    chars[120] = (chars[87].code xor 69).toChar()
    chars[119] = (chars[111].code xor 17).toChar()
    chars[80] = (chars[49].code xor 26).toChar()
    chars[61] = (chars[128].code xor 104).toChar()
    chars[68] = (chars[24].code xor 33).toChar()
    chars[86] = (chars[101].code xor 11).toChar()
    chars[25] = (chars[113].code xor 24).toChar()
    chars[95] = (chars[19].code xor 4).toChar()
    chars[31] = (chars[95].code xor 29).toChar()
    chars[71] = (chars[113].code xor 0).toChar()
    chars[17] = (chars[71].code xor 23).toChar()
    chars[89] = (chars[17].code xor 39).toChar()
    chars[53] = (chars[123].code xor 106).toChar()
    chars[96] = (chars[73].code xor 5).toChar()
    // chars[16] further down repeats this exact expression on chars[75], so chars[11] and
    // chars[16] are always equal.
    chars[11] = (chars[75].code xor 77).toChar()
    chars[125] = (chars[97].code xor 36).toChar()
    chars[92] = (chars[11].code xor 75).toChar()
    chars[116] = (chars[67].code xor 26).toChar()
    chars[48] = (chars[79].code xor 28).toChar()
    chars[36] = (chars[19].code xor 29).toChar()
    chars[14] = (chars[117].code xor 48).toChar()
    chars[99] = (chars[30].code xor 24).toChar()
    chars[121] = (chars[99].code xor 28).toChar()
    chars[12] = (chars[99].code xor 11).toChar()
    chars[127] = (chars[92].code xor 83).toChar()
    chars[90] = (chars[80].code xor 1).toChar()
    chars[23] = (chars[14].code xor 2).toChar()
    chars[85] = (chars[93].code xor 22).toChar()
    chars[83] = (chars[30].code xor 19).toChar()
    chars[91] = (chars[15].code xor 23).toChar()
    chars[112] = (chars[104].code xor 34).toChar()
    chars[94] = (chars[19].code xor 25).toChar()
    chars[18] = (chars[71].code xor 27).toChar()
    chars[66] = (chars[15].code xor 20).toChar()
    chars[34] = (chars[57].code xor 22).toChar()
    chars[4] = (chars[111].code xor 25).toChar()
    chars[70] = (chars[17].code xor 17).toChar()
    chars[78] = (chars[18].code xor 6).toChar()
    chars[42] = (chars[27].code xor 90).toChar()
    chars[115] = (chars[87].code xor 79).toChar()
    chars[58] = (chars[89].code xor 48).toChar()
    chars[74] = (chars[80].code xor 7).toChar()
    chars[41] = (chars[49].code xor 26).toChar()
    chars[110] = (chars[63].code xor 16).toChar()
    chars[7] = (chars[61].code xor 36).toChar()
    chars[98] = (chars[111].code xor 2).toChar()
    chars[40] = (chars[112].code xor 4).toChar()
    chars[84] = (chars[79].code xor 10).toChar()
    chars[9] = (chars[123].code xor 90).toChar()
    chars[105] = (chars[72].code xor 12).toChar()
    chars[28] = (chars[15].code xor 28).toChar()
    chars[129] = (chars[18].code xor 70).toChar()
    chars[77] = (chars[12].code xor 6).toChar()
    chars[1] = (chars[127].code xor 89).toChar()
    chars[60] = (chars[114].code xor 10).toChar()
    chars[16] = (chars[75].code xor 77).toChar()
    chars[118] = (chars[32].code xor 22).toChar()
    chars[6] = (chars[84].code xor 11).toChar()
    chars[3] = (chars[23].code xor 79).toChar()
    chars[43] = (chars[99].code xor 87).toChar()
    chars[29] = (chars[67].code xor 17).toChar()
    chars[59] = (chars[111].code xor 10).toChar()
    chars[100] = (chars[23].code xor 12).toChar()
    chars[76] = (chars[18].code xor 14).toChar()
    chars[5] = (chars[75].code xor 6).toChar()
    chars[26] = (chars[112].code xor 4).toChar()
    chars[50] = (chars[57].code xor 26).toChar()
    chars[109] = (chars[55].code xor 11).toChar()
    chars[2] = (chars[112].code xor 12).toChar()
    chars[22] = (chars[101].code xor 22).toChar()
    chars[69] = (chars[110].code xor 12).toChar()
    chars[62] = (chars[60].code xor 2).toChar()
    chars[44] = (chars[17].code xor 7).toChar()
    chars[37] = (chars[125].code xor 21).toChar()
    chars[52] = (chars[45].code xor 65).toChar()
    chars[46] = (chars[90].code xor 2).toChar()
    chars[106] = (chars[97].code xor 34).toChar()
    chars[21] = (chars[5].code xor 10).toChar()
    chars[108] = (chars[63].code xor 16).toChar()
    chars[54] = (chars[19].code xor 2).toChar()
    chars[88] = (chars[54].code xor 71).toChar()
    chars[47] = (chars[5].code xor 0).toChar()
    chars[107] = (chars[51].code xor 23).toChar()
    chars[82] = (chars[14].code xor 0).toChar()
    chars[38] = (chars[73].code xor 31).toChar()
    // chars[0] is written last; it reads chars[31], which was set from chars[95], so both lines
    // must stay above it.
    chars[0] = (chars[31].code xor 23).toChar()
    return chars
}

// Private helpers that each build a character array from an integer key by chaining XOR operations.

private fun buildCharTable4(key: Int): CharArray {
    // Four-char table seeded at index 1. The hex constant becomes a negative Int through .toInt(),
    // but toChar() drops the upper 16 bits, so only the constant's low half affects the seed.
    val chars = CharArray(4)
    chars[1] = (key xor 0xffffe295.toInt()).toChar()
    chars[0] = (chars[1].code xor 0x17).toChar()
    chars[2] = (chars[0].code xor 3).toChar()
    // chars[3] derives directly from the seed, while chars[2] goes through chars[0]; all four
    // slots are written.
    chars[3] = (chars[1].code xor 0xb).toChar()
    return chars
}
/**
 * Builds a 64-char table seeded at index 5. Because each step is an xor, every slot is key xor a
 * fixed constant in the low 16 bits, and only the order of the lines makes each source slot ready
 * before it is read.
 */
private fun buildCharTable64(key: Int): CharArray {
    val chars = CharArray(64)
    chars[5] = (key xor 0xffffa170.toInt()).toChar()
    chars[11] = (chars[5].code xor 9).toChar()
    // chars[8] and chars[50] below use the same expression on chars[5], so chars[1], chars[8] and
    // chars[50] are always the same char.
    chars[1] = (chars[5].code xor 0xa).toChar()
    chars[18] = (chars[11].code xor 0x1b).toChar()
    chars[28] = (chars[5].code xor 0x17).toChar()
    chars[31] = (chars[1].code xor 6).toChar()
    chars[50] = (chars[5].code xor 0xa).toChar()
    chars[58] = (chars[1].code xor 0xa).toChar()
    chars[44] = (chars[58].code xor 9).toChar()
    // An xor with 0 copies chars[31]; chars[46] below is also chars[1] xor 6, the same as
    // chars[31], so slots 4, 31 and 46 always match. chars[26] and chars[62] are likewise plain
    // copies of chars[2] and chars[58].
    chars[4] = (chars[31].code xor 0).toChar()
    chars[14] = (chars[58].code xor 0xa).toChar()
    chars[17] = (chars[11].code xor 0x23).toChar()
    chars[52] = (chars[11].code xor 9).toChar()
    chars[53] = (chars[28].code xor 0x1e).toChar()
    chars[27] = (chars[52].code xor 0x15).toChar()
    chars[25] = (chars[44].code xor 0x1f).toChar()
    chars[40] = (chars[27].code xor 0x3c).toChar()
    chars[35] = (chars[11].code xor 0x4c).toChar()
    chars[8] = (chars[5].code xor 0xa).toChar()

    // chars[45] depends on chars[35], which depends on chars[11], so this line cannot move above
    // the block before the blank line.
    chars[45] = (chars[35].code xor 0x76).toChar()
    chars[13] = (chars[52].code xor 0x11).toChar()
    chars[59] = (chars[52].code xor 0x2a).toChar()
    chars[34] = (chars[14].code xor 0xb).toChar()
    chars[16] = (chars[14].code xor 0xa).toChar()
    chars[2] = (chars[44].code xor 0x4c).toChar()
    chars[29] = (chars[2].code xor 0x4f).toChar()
    chars[48] = (chars[4].code xor 0x1e).toChar()
    chars[54] = (chars[59].code xor 0x1c).toChar()
    chars[42] = (chars[2].code xor 0x43).toChar()
    chars[26] = (chars[2].code xor 0).toChar()
    chars[6] = (chars[2].code xor 0x57).toChar()
    chars[41] = (chars[11].code xor 3).toChar()
    chars[15] = (chars[40].code xor 0x3e).toChar()
    chars[36] = (chars[52].code xor 0x13).toChar()
    chars[57] = (chars[2].code xor 0x52).toChar()
    chars[7] = (chars[58].code xor 0x28).toChar()
    chars[32] = (chars[28].code xor 0x16).toChar()
    chars[0] = (chars[48].code xor 0x39).toChar()
    chars[61] = (chars[42].code xor 0xd).toChar()
    chars[62] = (chars[58].code xor 0).toChar()
    chars[55] = (chars[5].code xor 0x11).toChar()
    chars[22] = (chars[52].code xor 0x45).toChar()
    chars[9] = (chars[36].code xor 0x12).toChar()
    chars[39] = (chars[25].code xor 0x53).toChar()
    chars[63] = (chars[44].code xor 0x1e).toChar()
    chars[12] = (chars[29].code xor 0x3c).toChar()
    chars[47] = (chars[57].code xor 0x17).toChar()
    chars[10] = (chars[63].code xor 0x17).toChar()
    chars[30] = (chars[22].code xor 0x56).toChar()
    chars[38] = (chars[47].code xor 4).toChar()
    chars[23] = (chars[50].code xor 0x18).toChar()
    chars[19] = (chars[13].code xor 0x1a).toChar()
    chars[56] = (chars[28].code xor 0x1d).toChar()
    chars[3] = (chars[2].code xor 0x76).toChar()
    chars[21] = (chars[48].code xor 5).toChar()
    chars[49] = (chars[53].code xor 0x21).toChar()
    chars[33] = (chars[13].code xor 0x11).toChar()
    chars[24] = (chars[63].code xor 0x13).toChar()
    chars[46] = (chars[1].code xor 6).toChar()
    chars[37] = (chars[29].code xor 6).toChar()
    chars[20] = (chars[38].code xor 4).toChar()
    chars[43] = (chars[11].code xor 0xd).toChar()
    chars[51] = (chars[61].code xor 0xa).toChar()
    chars[60] = (chars[42].code xor 0x14).toChar()
    return chars
}
/**
 * 13-char table seeded at index 11 with a constant below 0x10000, so no sign extension is
 * involved; chars[8] is a plain copy of chars[4].
 */
private fun buildCharTable13(key: Int): CharArray {
    val chars = CharArray(13)
    chars[11] = (key xor 0x3fc9).toChar()
    chars[1] = (chars[11].code xor 4).toChar()
    chars[5] = (chars[1].code xor 0xf).toChar()
    chars[10] = (chars[5].code xor 2).toChar()
    chars[7] = (chars[11].code xor 0x17).toChar()
    chars[0] = (chars[10].code xor 2).toChar()
    chars[4] = (chars[5].code xor 1).toChar()
    chars[8] = (chars[4].code xor 0).toChar()
    chars[3] = (chars[8].code xor 0x2c).toChar()
    chars[9] = (chars[11].code xor 9).toChar()
    chars[6] = (chars[10].code xor 0x18).toChar()
    chars[2] = (chars[11].code xor 0x13).toChar()
    chars[12] = (chars[5].code xor 0x1c).toChar()
    return chars
}
/**
 * 11-char table seeded at index 0 from a negative constant whose upper half toChar() discards;
 * chars[2] copies chars[0] through an xor with 0.
 */
private fun buildCharTable11(key: Int): CharArray {
    val chars = CharArray(11)
    chars[0] = (key xor 0xffffa19c.toInt()).toChar()
    chars[5] = (chars[0].code xor 0x15).toChar()
    chars[2] = (chars[0].code xor 0).toChar()
    chars[10] = (chars[0].code xor 0x63).toChar()
    chars[4] = (chars[5].code xor 0x11).toChar()
    chars[1] = (chars[2].code xor 0x1d).toChar()
    chars[7] = (chars[0].code xor 0xb).toChar()
    chars[8] = (chars[1].code xor 0x78).toChar()
    chars[9] = (chars[10].code xor 5).toChar()
    chars[6] = (chars[8].code xor 0x68).toChar()
    chars[3] = (chars[2].code xor 0xb).toChar()
    return chars
}
/**
 * 109-char table seeded at index 18. chars[99] and chars[29] share one expression, and chars[79]
 * copies chars[29], so those three slots always match.
 */
private fun buildCharTable109(key: Int): CharArray {
    val chars = CharArray(109)
    chars[18] = (key xor 0xffffccca.toInt()).toChar()
    chars[99] = (chars[18].code xor 0xa).toChar()
    chars[8] = (chars[18].code xor 6).toChar()
    chars[78] = (chars[8].code xor 4).toChar()
    chars[29] = (chars[18].code xor 0xa).toChar()
    chars[32] = (chars[99].code xor 0x10).toChar()
    chars[93] = (chars[8].code xor 6).toChar()
    chars[38] = (chars[99].code xor 0x1c).toChar()
    chars[79] = (chars[29].code xor 0).toChar()
    chars[12] = (chars[93].code xor 0x1d).toChar()
    chars[90] = (chars[79].code xor 4).toChar()
    chars[65] = (chars[79].code xor 0x45).toChar()
    chars[108] = (chars[90].code xor 0x48).toChar()
    chars[30] = (chars[8].code xor 8).toChar()
    chars[51] = (chars[93].code xor 0xc).toChar()
    chars[33] = (chars[51].code xor 0x11).toChar()
    chars[27] = (chars[79].code xor 0x4b).toChar()
    chars[1] = (chars[8].code xor 6).toChar()
    chars[58] = (chars[93].code xor 1).toChar()
    chars[87] = (chars[58].code xor 8).toChar()
    chars[106] = (chars[32].code xor 0x41).toChar()
    chars[89] = (chars[65].code xor 0x43).toChar()
    chars[19] = (chars[27].code xor 0x43).toChar()
    chars[91] = (chars[1].code xor 0x1b).toChar()
    chars[74] = (chars[87].code xor 5).toChar()
    chars[21] = (chars[19].code xor 2).toChar()
    // Copies by xor 0 in this table include chars[9] from chars[91], chars[103] from chars[9],
    // chars[81] from chars[7], chars[14] from chars[89], chars[39] from chars[46], chars[50] from
    // chars[73], chars[37] from chars[23] and chars[47] from chars[26].
    chars[9] = (chars[91].code xor 0).toChar()
    chars[7] = (chars[27].code xor 0x5a).toChar()
    chars[81] = (chars[7].code xor 0).toChar()
    chars[88] = (chars[93].code xor 6).toChar()
    chars[48] = (chars[18].code xor 0x1c).toChar()
    chars[103] = (chars[9].code xor 0).toChar()
    chars[44] = (chars[32].code xor 0x11).toChar()
    chars[23] = (chars[91].code xor 0x15).toChar()
    chars[45] = (chars[65].code xor 0x4f).toChar()
    chars[36] = (chars[1].code xor 0x1f).toChar()
    chars[20] = (chars[99].code xor 0x15).toChar()
    chars[35] = (chars[8].code xor 0x47).toChar()
    chars[54] = (chars[35].code xor 0x41).toChar()
    chars[22] = (chars[38].code xor 0xa).toChar()
    chars[71] = (chars[74].code xor 0x10).toChar()
    chars[13] = (chars[48].code xor 0x11).toChar()
    chars[101] = (chars[12].code xor 0x5c).toChar()
    chars[77] = (chars[48].code xor 0xa).toChar()
    chars[63] = (chars[91].code xor 0x11).toChar()
    chars[80] = (chars[12].code xor 0x1c).toChar()
    chars[98] = (chars[74].code xor 6).toChar()
    chars[84] = (chars[106].code xor 0x46).toChar()
    chars[92] = (chars[63].code xor 0xc).toChar()
    chars[70] = (chars[22].code xor 0x16).toChar()
    chars[82] = (chars[51].code xor 0x20).toChar()
    chars[41] = (chars[90].code xor 0xf).toChar()
    chars[61] = (chars[38].code xor 0xb).toChar()
    chars[52] = (chars[82].code xor 0x6d).toChar()
    chars[85] = (chars[88].code xor 0x1d).toChar()
    chars[96] = (chars[80].code xor 0xd).toChar()
    chars[64] = (chars[70].code xor 0xb).toChar()
    chars[17] = (chars[23].code xor 2).toChar()
    chars[55] = (chars[61].code xor 0x21).toChar()
    chars[62] = (chars[101].code xor 0x4b).toChar()
    chars[26] = (chars[55].code xor 0x36).toChar()
    chars[67] = (chars[81].code xor 0x30).toChar()
    chars[100] = (chars[33].code xor 0x1c).toChar()
    chars[2] = (chars[29].code xor 8).toChar()
    chars[10] = (chars[51].code xor 0x1a).toChar()
    chars[53] = (chars[17].code xor 0x2d).toChar()
    chars[60] = (chars[85].code xor 0x17).toChar()
    chars[73] = (chars[106].code xor 0x5d).toChar()
    chars[46] = (chars[73].code xor 4).toChar()
    chars[43] = (chars[58].code xor 0x40).toChar()
    chars[95] = (chars[90].code xor 0x32).toChar()
    chars[104] = (chars[81].code xor 0x4e).toChar()
    chars[86] = (chars[85].code xor 0x1d).toChar()
    chars[5] = (chars[88].code xor 0xc).toChar()
    chars[4] = (chars[64].code xor 0x14).toChar()
    chars[11] = (chars[17].code xor 0x4d).toChar()
    chars[42] = (chars[96].code xor 0x17).toChar()
    chars[49] = (chars[60].code xor 0x17).toChar()
    chars[6] = (chars[18].code xor 1).toChar()
    chars[59] = (chars[17].code xor 0x30).toChar()
    chars[31] = (chars[36].code xor 4).toChar()
    chars[94] = (chars[17].code xor 0xd).toChar()
    chars[57] = (chars[58].code xor 7).toChar()
    chars[16] = (chars[84].code xor 0x5c).toChar()
    chars[107] = (chars[31].code xor 0x46).toChar()
    chars[39] = (chars[46].code xor 0).toChar()
    chars[14] = (chars[89].code xor 0).toChar()
    chars[75] = (chars[35].code xor 0x7e).toChar()
    chars[68] = (chars[99].code xor 0xa).toChar()
    chars[0] = (chars[93].code xor 0xc).toChar()
    chars[69] = (chars[79].code xor 8).toChar()
    chars[50] = (chars[73].code xor 0).toChar()
    chars[28] = (chars[80].code xor 8).toChar()
    chars[37] = (chars[23].code xor 0).toChar()
    chars[105] = (chars[90].code xor 0x50).toChar()
    chars[76] = (chars[92].code xor 8).toChar()
    chars[47] = (chars[26].code xor 0).toChar()
    chars[102] = (chars[96].code xor 8).toChar()
    chars[83] = (chars[94].code xor 0xb).toChar()
    chars[56] = (chars[98].code xor 0x35).toChar()
    chars[25] = (chars[105].code xor 0x5d).toChar()
    chars[3] = (chars[31].code xor 0x5a).toChar()
    chars[66] = (chars[20].code xor 0x58).toChar()
    chars[24] = (chars[105].code xor 0x53).toChar()
    chars[72] = (chars[79].code xor 0x11).toChar()
    chars[40] = (chars[72].code xor 0x11).toChar()
    chars[97] = (chars[42].code xor 6).toChar()
    chars[34] = (chars[21].code xor 0xa).toChar()
    // chars[15] is last and reads chars[95], which was derived from chars[90]; its position in the
    // list follows that dependency.
    chars[15] = (chars[95].code xor 0x29).toChar()
    return chars
}
/**
 * 114-char table seeded at index 36. chars[96], chars[31] and chars[86] all use chars[36] xor 4,
 * so they always match.
 */
private fun buildCharTable114(key: Int): CharArray {
    val chars = CharArray(114)
    chars[36] = (key xor 0xffff807b.toInt()).toChar()
    chars[15] = (chars[36].code xor 0xa).toChar()
    chars[54] = (chars[15].code xor 0x1b).toChar()
    chars[96] = (chars[36].code xor 4).toChar()
    chars[98] = (chars[54].code xor 0xe).toChar()
    chars[24] = (chars[54].code xor 3).toChar()
    chars[12] = (chars[15].code xor 8).toChar()
    chars[10] = (chars[24].code xor 0x1b).toChar()
    chars[106] = (chars[96].code xor 0x5a).toChar()
    chars[85] = (chars[98].code xor 1).toChar()
    chars[37] = (chars[24].code xor 3).toChar()
    chars[89] = (chars[10].code xor 0xb).toChar()
    chars[53] = (chars[36].code xor 0x20).toChar()
    chars[79] = (chars[106].code xor 0x4d).toChar()
    chars[23] = (chars[98].code xor 0xe).toChar()
    chars[41] = (chars[89].code xor 0x1c).toChar()
    chars[25] = (chars[54].code xor 0xd).toChar()
    chars[80] = (chars[12].code xor 0x22).toChar()
    chars[33] = (chars[54].code xor 0x13).toChar()
    chars[31] = (chars[36].code xor 4).toChar()
    chars[107] = (chars[79].code xor 8).toChar()
    chars[64] = (chars[106].code xor 0x7d).toChar()
    // chars[79], chars[17] and chars[101] share the expression chars[106] xor 0x4d, and chars[19]
    // and chars[39] share chars[96] xor 0x19, so each group always holds one char.
    chars[17] = (chars[106].code xor 0x4d).toChar()
    chars[22] = (chars[98].code xor 0x1c).toChar()
    chars[14] = (chars[10].code xor 0x1a).toChar()
    chars[86] = (chars[36].code xor 4).toChar()
    chars[19] = (chars[96].code xor 0x19).toChar()
    chars[18] = (chars[86].code xor 0x1b).toChar()
    chars[101] = (chars[106].code xor 0x4d).toChar()
    chars[99] = (chars[19].code xor 3).toChar()
    chars[84] = (chars[15].code xor 0x1f).toChar()
    chars[112] = (chars[99].code xor 0x57).toChar()
    chars[39] = (chars[96].code xor 0x19).toChar()
    chars[59] = (chars[14].code xor 0x17).toChar()
    chars[73] = (chars[18].code xor 0).toChar()
    chars[43] = (chars[18].code xor 0x41).toChar()
    chars[67] = (chars[79].code xor 6).toChar()
    chars[45] = (chars[43].code xor 0x41).toChar()
    chars[69] = (chars[73].code xor 1).toChar()
    chars[38] = (chars[18].code xor 0x16).toChar()
    chars[93] = (chars[112].code xor 0x50).toChar()
    chars[35] = (chars[53].code xor 0x7e).toChar()
    chars[13] = (chars[107].code xor 9).toChar()
    chars[52] = (chars[13].code xor 0x4c).toChar()
    chars[58] = (chars[107].code xor 5).toChar()
    chars[55] = (chars[80].code xor 0x29).toChar()
    chars[4] = (chars[36].code xor 0xa).toChar()
    chars[109] = (chars[31].code xor 0x4e).toChar()
    chars[56] = (chars[58].code xor 3).toChar()
    chars[76] = (chars[4].code xor 9).toChar()
    chars[34] = (chars[53].code xor 0x35).toChar()
    chars[32] = (chars[22].code xor 6).toChar()
    chars[49] = (chars[96].code xor 0).toChar()
    chars[26] = (chars[58].code xor 0xb).toChar()
    chars[51] = (chars[37].code xor 2).toChar()
    chars[91] = (chars[31].code xor 0x1d).toChar()
    chars[7] = (chars[31].code xor 0).toChar()
    chars[90] = (chars[58].code xor 0x1a).toChar()
    chars[29] = (chars[58].code xor 0xb).toChar()
    chars[42] = (chars[41].code xor 0x1a).toChar()
    chars[1] = (chars[89].code xor 0x1d).toChar()
    chars[97] = (chars[49].code xor 0x1d).toChar()
    chars[77] = (chars[39].code xor 0x19).toChar()
    chars[62] = (chars[19].code xor 3).toChar()
    chars[66] = (chars[51].code xor 0x11).toChar()
    chars[108] = (chars[38].code xor 0xd).toChar()
    chars[20] = (chars[112].code xor 0x49).toChar()
    chars[72] = (chars[80].code xor 0x14).toChar()
    chars[0] = (chars[13].code xor 1).toChar()
    chars[83] = (chars[10].code xor 0x14).toChar()
    chars[87] = (chars[0].code xor 0x20).toChar()
    chars[92] = (chars[29].code xor 3).toChar()
    chars[16] = (chars[14].code xor 0x4d).toChar()
    chars[21] = (chars[4].code xor 0x15).toChar()
    chars[110] = (chars[4].code xor 0x49).toChar()
    chars[9] = (chars[92].code xor 0x12).toChar()
    chars[50] = (chars[77].code xor 0x1d).toChar()
    chars[71] = (chars[76].code xor 0x5b).toChar()
    chars[88] = (chars[85].code xor 0xb).toChar()
    chars[48] = (chars[4].code xor 9).toChar()
    chars[8] = (chars[15].code xor 0x13).toChar()
    chars[95] = (chars[19].code xor 0xc).toChar()
    chars[81] = (chars[66].code xor 0x13).toChar()
    chars[65] = (chars[76].code xor 0x10).toChar()
    chars[111] = (chars[22].code xor 0x43).toChar()
    chars[60] = (chars[85].code xor 0x2a).toChar()
    chars[3] = (chars[58].code xor 0x40).toChar()
    chars[78] = (chars[93].code xor 0).toChar()
    chars[63] = (chars[39].code xor 8).toChar()
    chars[61] = (chars[64].code xor 0x3c).toChar()
    chars[74] = (chars[78].code xor 4).toChar()
    chars[102] = (chars[45].code xor 0x1d).toChar()
    chars[2] = (chars[35].code xor 0x43).toChar()
    chars[44] = (chars[19].code xor 9).toChar()
    chars[46] = (chars[99].code xor 3).toChar()
    chars[40] = (chars[51].code xor 6).toChar()
    chars[82] = (chars[53].code xor 0x29).toChar()
    chars[11] = (chars[91].code xor 0x47).toChar()
    chars[47] = (chars[77].code xor 0x11).toChar()
    chars[103] = (chars[3].code xor 0x4b).toChar()
    chars[100] = (chars[51].code xor 0x30).toChar()
    chars[113] = (chars[73].code xor 0x46).toChar()
    chars[104] = (chars[69].code xor 0xb).toChar()
    chars[75] = (chars[35].code xor 0x4b).toChar()
    chars[27] = (chars[44].code xor 0x4a).toChar()
    chars[57] = (chars[76].code xor 0x16).toChar()
    chars[94] = (chars[27].code xor 0x4d).toChar()
    chars[68] = (chars[2].code xor 8).toChar()
    chars[28] = (chars[102].code xor 0x14).toChar()
    chars[5] = (chars[39].code xor 8).toChar()
    chars[30] = (chars[110].code xor 0x52).toChar()
    chars[6] = (chars[107].code xor 5).toChar()
    chars[105] = (chars[93].code xor 7).toChar()
    chars[70] = (chars[27].code xor 0xe).toChar()
    return chars
}

// Each decoder rebuilds an encoded character table: one slot is seeded from the key,
// every other slot is derived from an earlier one by a fixed xor.

private fun decodeFirstChars(key: Int): CharArray {
    // 107-char table seeded at index 94 from a positive constant. Slots 10, 99, 47, 70, 72, 56 and
    // 22 are xor-0 copies of 75, 3, 77, 89, 94, 98 and 48 respectively.
    val chars = CharArray(107)
    chars[94] = (0x222d xor key).toChar()
    chars[97] = (chars[94].code xor 6).toChar()
    chars[62] = (chars[97].code xor 0xb).toChar()
    chars[80] = (chars[97].code xor 0x26).toChar()
    chars[75] = (chars[80].code xor 0x3a).toChar()
    chars[93] = (chars[94].code xor 0x30).toChar()
    chars[13] = (chars[80].code xor 0x21).toChar()
    chars[58] = (chars[75].code xor 0x1a).toChar()
    chars[83] = (chars[93].code xor 0x27).toChar()
    chars[66] = (chars[62].code xor 1).toChar()
    chars[77] = (chars[75].code xor 0x1c).toChar()
    chars[3] = (chars[75].code xor 0x57).toChar()
    chars[105] = (chars[58].code xor 0x5a).toChar()
    chars[85] = (chars[13].code xor 4).toChar()
    chars[10] = (chars[75].code xor 0).toChar()
    chars[29] = (chars[3].code xor 0x4b).toChar()
    chars[104] = (chars[83].code xor 0x44).toChar()
    // chars[89] depends on chars[104], which was derived from chars[83] above; chars[70] and
    // chars[14] below build on chars[89], so this chain fixes their order.
    chars[89] = (chars[104].code xor 0x44).toChar()
    chars[99] = (chars[3].code xor 0).toChar()
    chars[32] = (chars[77].code xor 0x10).toChar()
    chars[47] = (chars[77].code xor 0).toChar()
    chars[70] = (chars[89].code xor 0).toChar()
    chars[14] = (chars[70].code xor 0x17).toChar()
    chars[84] = (chars[93].code xor 0x3a).toChar()
    chars[28] = (chars[66].code xor 9).toChar()
    chars[2] = (chars[14].code xor 0xe).toChar()
    chars[72] = (chars[94].code xor 0).toChar()
    chars[55] = (chars[3].code xor 0x47).toChar()
    chars[71] = (chars[2].code xor 4).toChar()
    chars[20] = (chars[28].code xor 0x16).toChar()
    chars[92] = (chars[32].code xor 0x1b).toChar()
    chars[42] = (chars[66].code xor 0x1b).toChar()
    chars[27] = (chars[47].code xor 0x4b).toChar()
    chars[79] = (chars[97].code xor 0x11).toChar()
    chars[33] = (chars[62].code xor 0x1c).toChar()
    chars[41] = (chars[77].code xor 0xb).toChar()
    chars[39] = (chars[94].code xor 0xe).toChar()
    chars[23] = (chars[39].code xor 0xc).toChar()
    chars[91] = (chars[62].code xor 1).toChar()
    chars[63] = (chars[93].code xor 0x73).toChar()
    chars[98] = (chars[80].code xor 0x2d).toChar()
    chars[59] = (chars[47].code xor 0x17).toChar()
    chars[16] = (chars[97].code xor 0x4b).toChar()
    chars[69] = (chars[98].code xor 0x1d).toChar()
    chars[74] = (chars[14].code xor 2).toChar()
    chars[65] = (chars[98].code xor 0x2a).toChar()
    chars[19] = (chars[47].code xor 8).toChar()
    chars[18] = (chars[85].code xor 9).toChar()
    chars[61] = (chars[19].code xor 8).toChar()
    chars[34] = (chars[39].code xor 8).toChar()
    chars[37] = (chars[41].code xor 0xf).toChar()
    chars[82] = (chars[34].code xor 0x17).toChar()
    chars[60] = (chars[41].code xor 0xb).toChar()
    chars[86] = (chars[28].code xor 0xf).toChar()
    chars[88] = (chars[80].code xor 0x22).toChar()
    chars[78] = (chars[2].code xor 3).toChar()
    chars[76] = (chars[60].code xor 8).toChar()
    chars[52] = (chars[84].code xor 0x47).toChar()
    chars[48] = (chars[72].code xor 0x10).toChar()
    chars[103] = (chars[2].code xor 0x5f).toChar()
    chars[9] = (chars[52].code xor 0x5a).toChar()
    chars[17] = (chars[65].code xor 0x27).toChar()
    chars[64] = (chars[99].code xor 6).toChar()
    chars[106] = (chars[74].code xor 0x48).toChar()
    chars[30] = (chars[61].code xor 4).toChar()
    chars[102] = (chars[61].code xor 0x5f).toChar()
    chars[31] = (chars[99].code xor 0x5a).toChar()
    chars[11] = (chars[102].code xor 0x14).toChar()
    chars[96] = (chars[70].code xor 0x11).toChar()
    chars[56] = (chars[98].code xor 0).toChar()
    chars[36] = (chars[96].code xor 0x15).toChar()
    chars[26] = (chars[91].code xor 0xa).toChar()
    chars[6] = (chars[42].code xor 0x1a).toChar()
    chars[87] = (chars[41].code xor 0xd).toChar()
    chars[101] = (chars[63].code xor 0x54).toChar()
    chars[54] = (chars[86].code xor 0x39).toChar()
    chars[51] = (chars[96].code xor 6).toChar()
    chars[44] = (chars[3].code xor 0x4a).toChar()
    chars[8] = (chars[85].code xor 0xf).toChar()
    chars[21] = (chars[16].code xor 0x41).toChar()
    chars[43] = (chars[84].code xor 0x47).toChar()
    chars[4] = (chars[58].code xor 0x19).toChar()
    chars[7] = (chars[85].code xor 0x12).toChar()
    chars[73] = (chars[30].code xor 0x31).toChar()
    chars[57] = (chars[19].code xor 0x3e).toChar()
    chars[95] = (chars[39].code xor 0x1f).toChar()
    chars[15] = (chars[63].code xor 0x5a).toChar()
    chars[45] = (chars[83].code xor 0x1b).toChar()
    chars[22] = (chars[48].code xor 0).toChar()
    chars[35] = (chars[39].code xor 0x43).toChar()
    chars[90] = (chars[56].code xor 7).toChar()
    chars[100] = (chars[17].code xor 8).toChar()
    chars[49] = (chars[102].code xor 0x4e).toChar()
    chars[25] = (chars[77].code xor 9).toChar()
    chars[67] = (chars[103].code xor 0x5f).toChar()
    chars[5] = (chars[104].code xor 0x55).toChar()
    chars[40] = (chars[9].code xor 0x11).toChar()
    chars[24] = (chars[56].code xor 0xc).toChar()
    chars[12] = (chars[86].code xor 0x1b).toChar()
    chars[38] = (chars[73].code xor 0x29).toChar()
    chars[50] = (chars[40].code xor 0xc).toChar()
    chars[0] = (chars[65].code xor 0x27).toChar()
    chars[1] = (chars[67].code xor 2).toChar()
    chars[68] = (chars[91].code xor 0xa).toChar()
    chars[81] = (chars[82].code xor 0x17).toChar()
    chars[53] = (chars[60].code xor 0x36).toChar()
    chars[46] = (chars[35].code xor 0x43).toChar()
    return chars
}

/**
 * 115-char table seeded at index 32 from a negative constant whose upper half is dropped by
 * toChar().
 */
private fun decodeSecondChars(key: Int): CharArray {
    val chars = CharArray(115)
    chars[32] = (0xffffe41c.toInt() xor key).toChar()
    chars[84] = (chars[32].code xor 0x18).toChar()
    chars[30] = (chars[84].code xor 0xc).toChar()
    chars[93] = (chars[84].code xor 0xb).toChar()
    chars[113] = (chars[30].code xor 0x57).toChar()
    chars[108] = (chars[32].code xor 0x1e).toChar()
    chars[36] = (chars[32].code xor 5).toChar()
    chars[45] = (chars[108].code xor 4).toChar()
    chars[70] = (chars[36].code xor 0x1e).toChar()
    chars[19] = (chars[36].code xor 0x1d).toChar()
    chars[79] = (chars[70].code xor 7).toChar()
    chars[31] = (chars[108].code xor 0x1f).toChar()
    chars[3] = (chars[84].code xor 0x43).toChar()
    chars[46] = (chars[45].code xor 2).toChar()
    chars[57] = (chars[84].code xor 8).toChar()
    chars[81] = (chars[108].code xor 0x3b).toChar()
    chars[48] = (chars[57].code xor 0x16).toChar()
    chars[99] = (chars[46].code xor 2).toChar()
    chars[59] = (chars[32].code xor 1).toChar()
    chars[63] = (chars[45].code xor 0).toChar()
    chars[41] = (chars[31].code xor 0x1a).toChar()
    chars[105] = (chars[46].code xor 8).toChar()
    chars[10] = (chars[31].code xor 0xd).toChar()
    chars[5] = (chars[81].code xor 0x35).toChar()
    chars[23] = (chars[32].code xor 0x14).toChar()
    chars[98] = (chars[31].code xor 0x1d).toChar()
    chars[85] = (chars[10].code xor 0x1c).toChar()
    chars[96] = (chars[36].code xor 0x11).toChar()
    // Same expression as chars[98] two lines above, so chars[92] and chars[98] always hold the
    // same char.
    chars[92] = (chars[31].code xor 0x1d).toChar()
    chars[34] = (chars[46].code xor 8).toChar()
    chars[42] = (chars[23].code xor 0x15).toChar()
    chars[68] = (chars[92].code xor 0xc).toChar()
    chars[102] = (chars[98].code xor 0xa).toChar()
    chars[33] = (chars[46].code xor 0x1f).toChar()
    chars[61] = (chars[59].code xor 6).toChar()
    chars[22] = (chars[59].code xor 7).toChar()
    chars[38] = (chars[10].code xor 0).toChar()
    chars[18] = (chars[57].code xor 0xa).toChar()
    chars[51] = (chars[23].code xor 2).toChar()
    chars[9] = (chars[31].code xor 0).toChar()
    chars[89] = (chars[18].code xor 0xa).toChar()
    chars[56] = (chars[89].code xor 8).toChar()
    chars[43] = (chars[42].code xor 0x5a).toChar()
    chars[47] = (chars[33].code xor 0x17).toChar()
    chars[91] = (chars[3].code xor 0x5a).toChar()
    chars[106] = (chars[9].code xor 0x1a).toChar()
    chars[26] = (chars[79].code xor 0xc).toChar()
    chars[11] = (chars[30].code xor 0x4f).toChar()
    chars[27] = (chars[106].code xor 0x40).toChar()
    chars[29] = (chars[84].code xor 8).toChar()
    chars[17] = (chars[79].code xor 0xa).toChar()
    chars[7] = (chars[42].code xor 0).toChar()
    chars[37] = (chars[11].code xor 0x4f).toChar()
    chars[71] = (chars[63].code xor 0x4f).toChar()
    chars[82] = (chars[70].code xor 0xf).toChar()
    chars[62] = (chars[22].code xor 1).toChar()
    chars[103] = (chars[59].code xor 6).toChar()
    chars[112] = (chars[102].code xor 0x55).toChar()
    chars[87] = (chars[27].code xor 0x5a).toChar()
    chars[67] = (chars[43].code xor 0x5c).toChar()
    chars[2] = (chars[70].code xor 3).toChar()
    chars[14] = (chars[37].code xor 2).toChar()
    chars[104] = (chars[27].code xor 0x4b).toChar()
    chars[58] = (chars[70].code xor 0).toChar()
    chars[94] = (chars[56].code xor 4).toChar()
    chars[28] = (chars[96].code xor 7).toChar()
    chars[83] = (chars[17].code xor 0x1a).toChar()
    chars[49] = (chars[89].code xor 0x11).toChar()
    chars[1] = (chars[10].code xor 0x16).toChar()
    chars[4] = (chars[10].code xor 3).toChar()
    chars[12] = (chars[70].code xor 0x1c).toChar()
    chars[35] = (chars[108].code xor 0x45).toChar()
    chars[8] = (chars[84].code xor 4).toChar()
    chars[65] = (chars[67].code xor 0x21).toChar()
    chars[77] = (chars[27].code xor 0x5d).toChar()
    chars[6] = (chars[19].code xor 3).toChar()
    chars[50] = (chars[91].code xor 0x1d).toChar()
    chars[88] = (chars[36].code xor 0x33).toChar()
    chars[100] = (chars[42].code xor 0x1a).toChar()
    chars[44] = (chars[77].code xor 0x17).toChar()
    chars[95] = (chars[98].code xor 0xa).toChar()
    chars[0] = (chars[100].code xor 0xd).toChar()
    chars[74] = (chars[65].code xor 0x3c).toChar()
    chars[69] = (chars[68].code xor 0).toChar()
    chars[24] = (chars[22].code xor 0x11).toChar()
    chars[110] = (chars[6].code xor 0x54).toChar()
    chars[80] = (chars[44].code xor 7).toChar()
    chars[64] = (chars[103].code xor 0).toChar()
    chars[86] = (chars[93].code xor 8).toChar()
    chars[16] = (chars[92].code xor 0x47).toChar()
    chars[53] = (chars[94].code xor 0x39).toChar()
    chars[13] = (chars[53].code xor 0x32).toChar()
    chars[90] = (chars[0].code xor 0x11).toChar()
    chars[55] = (chars[13].code xor 0x1b).toChar()
    chars[111] = (chars[12].code xor 0x46).toChar()
    chars[72] = (chars[26].code xor 0x4d).toChar()
    chars[114] = (chars[65].code xor 0x7a).toChar()
    chars[54] = (chars[33].code xor 0x13).toChar()
    chars[15] = (chars[10].code xor 3).toChar()
    chars[107] = (chars[49].code xor 0x5a).toChar()
    chars[75] = (chars[72].code xor 0x45).toChar()
    chars[109] = (chars[43].code xor 0x5a).toChar()
    chars[20] = (chars[33].code xor 2).toChar()
    chars[101] = (chars[56].code xor 0x3e).toChar()
    chars[97] = (chars[104].code xor 0x11).toChar()
    chars[52] = (chars[90].code xor 0x5c).toChar()
    chars[40] = (chars[28].code xor 3).toChar()
    chars[60] = (chars[29].code xor 0x20).toChar()
    chars[39] = (chars[18].code xor 2).toChar()
    chars[25] = (chars[33].code xor 0x1e).toChar()
    chars[66] = (chars[4].code xor 0x19).toChar()
    chars[76] = (chars[53].code xor 0x35).toChar()
    chars[21] = (chars[90].code xor 0x1d).toChar()
    chars[78] = (chars[35].code xor 0x5a).toChar()
    // The last line reads chars[86], set from chars[93], which was derived from chars[84] near the
    // top; all sources are written earlier, as the xor chain requires.
    chars[73] = (chars[86].code xor 0x2a).toChar()
    return chars
}

/**
 * 20-char table seeded at index 14; every slot from 0 to 19 is written once, each by a single xor
 * on a slot set above it.
 */
private fun decodeThirdChars(key: Int): CharArray {
    val chars = CharArray(20)
    chars[14] = (0x18e4 xor key).toChar()
    chars[1] = (chars[14].code xor 0x13).toChar()
    chars[6] = (chars[1].code xor 0xd).toChar()
    chars[13] = (chars[6].code xor 0xc).toChar()
    chars[10] = (chars[1].code xor 0x1d).toChar()
    chars[11] = (chars[1].code xor 0x32).toChar()
    chars[18] = (chars[1].code xor 1).toChar()
    chars[7] = (chars[13].code xor 0x13).toChar()
    chars[19] = (chars[10].code xor 0x15).toChar()
    chars[16] = (chars[13].code xor 0xa).toChar()
    chars[4] = (chars[7].code xor 0x15).toChar()
    chars[3] = (chars[19].code xor 0x2d).toChar()
    chars[17] = (chars[18].code xor 1).toChar()
    chars[0] = (chars[11].code xor 0x23).toChar()
    chars[8] = (chars[7].code xor 0x1f).toChar()
    chars[9] = (chars[8].code xor 0x1d).toChar()
    chars[15] = (chars[6].code xor 0x24).toChar()
    chars[2] = (chars[11].code xor 0x25).toChar()
    chars[5] = (chars[11].code xor 0x22).toChar()
    chars[12] = (chars[17].code xor 0xd).toChar()
    return chars
}

/**
 * Ignores key and returns a new zero-length array on each call.
 */
private fun emptyChars2(key: Int): CharArray {
    return CharArray(0)
}

/**
 * Nine-char table seeded at index 0 from a negative constant; all nine slots are written, and
 * chars[1] follows from chars[5], which follows from chars[4].
 */
private fun decodeFourthChars(key: Int): CharArray {
    val chars = CharArray(9)
    chars[0] = (0xffffb6ea.toInt() xor key).toChar()
    chars[4] = (chars[0].code xor 0x3b).toChar()
    chars[3] = (chars[0].code xor 1).toChar()
    chars[5] = (chars[4].code xor 0x22).toChar()
    chars[2] = (chars[4].code xor 0x28).toChar()
    chars[1] = (chars[5].code xor 6).toChar()
    chars[8] = (chars[2].code xor 9).toChar()
    chars[7] = (chars[0].code xor 0x13).toChar()
    chars[6] = (chars[2].code xor 1).toChar()
    return chars
}

/**
 * Four-char table seeded at index 2; chars[0], chars[1] and chars[3] form a chain, each reading
 * the slot before it.
 */
private fun decodeFifthChars(key: Int): CharArray {
    val chars = CharArray(4)
    chars[2] = (0xfffffa2a.toInt() xor key).toChar()
    chars[0] = (chars[2].code xor 0x68).toChar()
    chars[1] = (chars[0].code xor 0x36).toChar()
    chars[3] = (chars[1].code xor 2).toChar()
    return chars
}

/**
 * Internal rather than private, so code elsewhere in the module can call it. It builds 11 chars
 * seeded at index 10, and chars[2] and chars[1] share the expression chars[7] xor 0xd, so they are
 * always equal.
 */
internal fun decodeSixthChars(key: Int): CharArray {
    val chars = CharArray(11)
    chars[10] = (0x190d xor key).toChar()
    chars[7] = (chars[10].code xor 0x6c).toChar()
    chars[0] = (chars[7].code xor 0x1a).toChar()
    chars[2] = (chars[7].code xor 0xd).toChar()
    chars[8] = (chars[2].code xor 0x63).toChar()
    chars[5] = (chars[7].code xor 0x1e).toChar()
    chars[3] = (chars[8].code xor 0x6e).toChar()
    chars[1] = (chars[7].code xor 0xd).toChar()
    chars[6] = (chars[10].code xor 0x6a).toChar()
    chars[4] = (chars[3].code xor 0xf).toChar()
    chars[9] = (chars[7].code xor 0x6a).toChar()
    return chars
}

/**
 * 11-char table seeded at index 10 from a negative constant; all eleven slots are written, and
 * chars[5] waits on chars[9].
 */
private fun decodeSeventhChars(key: Int): CharArray {
    val chars = CharArray(11)
    chars[10] = (0xffffbd3d.toInt() xor key).toChar()
    chars[6] = (chars[10].code xor 5).toChar()
    chars[7] = (chars[6].code xor 6).toChar()
    chars[8] = (chars[6].code xor 4).toChar()
    chars[4] = (chars[10].code xor 0x16).toChar()
    chars[3] = (chars[7].code xor 8).toChar()
    chars[9] = (chars[10].code xor 0x2d).toChar()
    chars[1] = (chars[6].code xor 0x13).toChar()
    chars[2] = (chars[7].code xor 0x15).toChar()
    chars[5] = (chars[9].code xor 0x19).toChar()
    chars[0] = (chars[10].code xor 1).toChar()
    return chars
}

// The character tables of these texts are not in the repository; opaque stable keys stand in.
private fun memoFallbackChars(seed: Int): CharArray = ("payments." + Integer.toHexString(seed)).toCharArray()

/**
 * Uses the same formula as memoFallbackChars: "payments." followed by the hex of seed.
 * Integer.toHexString reads a negative seed as unsigned, so -1 would give eight f digits. The
 * result is the separator placed between the remaining-limit label and the formatted amount.
 */
private fun remainingSeparatorChars(seed: Int): CharArray = ("payments." + Integer.toHexString(seed)).toCharArray()

/**
 * Builds the suffix appended after the formatted limit, with the same prefix-plus-hex formula, so
 * two seeds with the same hex form give equal texts.
 */
private fun remainingSuffixChars(seed: Int): CharArray = ("payments." + Integer.toHexString(seed)).toCharArray()

/**
 * Builds the one message code that WarningScreen compares against. Because all four helpers share
 * this formula, the texts they produce differ only through their seeds.
 */
private fun certificationMessageCodeChars(seed: Int): CharArray = ("payments." + Integer.toHexString(seed)).toCharArray()
