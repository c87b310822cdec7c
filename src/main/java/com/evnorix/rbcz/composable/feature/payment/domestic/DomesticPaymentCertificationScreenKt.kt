/*
 * Renders the final step of a domestic payment certification. The boolean flags passed to the
 * entry point pick one of four outcomes: a done screen, an error screen, a warning screen, or a
 * loading scaffold with only a header. The done screen reads the shared
 * `PaymentScreenData.paymentData`. Its payment type decides whether it shows a standing-order
 * caption with a link, or optional info text, balance and a save-as-template button. Some fixed
 * strings (a fallback error title, a tracking event name, the compared payment type and text
 * separators) are not literals. They are rebuilt at runtime from integer seeds by private helpers
 * that fill character arrays through chains of XOR steps.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.button.buttonUDSAnimated
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextAttribute
import com.garmeren.mobrix.design.text.RichTextAttributeType
import com.garmeren.mobrix.design.text.RunningCaption
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.feature.analytics.trackEvent
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.utils.navigateBackToPaymentStart
import com.evnorix.rbcz.composable.utils.requestInAppReviewFlowWithCondition
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentLimitExceededScreen
import com.evnorix.rbcz.composable.feature.payment.utils.closePayment
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToSaveAsTemplate
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToStandingOrders
import com.evnorix.rbcz.composable.utils.NavigationScreen

/**
 * Stateless holder for the certification entry point; everything it renders comes from its
 * parameters and from view models it passes on.
 */
object DomesticPaymentCertificationScreenTables {
    /**
     * Certification screen of a domestic payment. When one of the navigation flags is set, the
     * success, error or warning screen is shown instead of the certification scaffold.
     *
     * @param navigateToSuccess    ``true`` to render the success/done screen.
     * @param navigateToError      ``true`` to render the error screen.
     * @param navigateToWarning    ``true`` to render the warning screen.
     * @param doneScreenTitle      Title of the done screen; on the error screen a fallback title is used when it is null.
     */
    @Composable
    fun domesticPaymentCertificationScreen(
        navController: NavHostController,
        udsActivityViewModel: UdsActivityViewModel,
        viewModel: DomesticPaymentCertificationViewModel,
        loading: Boolean,
        isDarkMode: Boolean,
        navigateToSuccess: Boolean,
        navigateToError: Boolean,
        navigateToWarning: Boolean,
        doneScreenTitle: String?,
        successScreenInfoText: AnnotatedString?,
        isTemplateButtonVisible: Boolean,
        duplicityReturnRoute: String?,
        limitChangedReturnRoute: String?,
        messageCode: String?,
        doneScreenExtended: Boolean?,
        pageId: PageId,
        successPageId: PageId,
        errorPageId: PageId
    ) {
        // The flags are checked in a fixed order, so only one outcome renders. If both
        // `navigateToSuccess` and `navigateToError` are true, the done screen wins and the error
        // flag is ignored; the warning screen appears only when neither of the first two is set.
        if (navigateToSuccess) {
            // `doneScreenExtended == true` turns a null flag into false, so the extended info and
            // balance part appear only when the caller set the flag explicitly. The warning branch
            // below receives the nullable value unchanged instead.
            PaymentDoneScreen(
                    navController,
                    udsActivityViewModel,
                    isDarkMode,
                    DoneScreenType.Success,
                    doneScreenTitle,
                    successScreenInfoText,
                    doneScreenExtended == true,
                    isTemplateButtonVisible,
                    successPageId)
        } else if (navigateToError) {
            // When no title is supplied, `errorTitleChars` builds a fallback from an integer seed
            // computed from constants at runtime. `intern()` returns the canonical pooled
            // instance, so repeated recompositions yield the same String object.
            PaymentErrorScreen(
                    navController,
                    isDarkMode,
                    doneScreenTitle ?: String(errorTitleChars((0x6626e0f6 xor 0x54f3ee57) - 83)).intern(),
                    messageCode,
                    limitChangedReturnRoute,
                    errorPageId)
        } else if (navigateToWarning) {
            // This is the only branch that receives the certification view model and the duplicity
            // return route. The limit-changed route goes only to the error branch.
            WarningScreen(
                    navController,
                    udsActivityViewModel,
                    viewModel,
                    isDarkMode,
                    duplicityReturnRoute,
                    messageCode,
                    successScreenInfoText,
                    doneScreenTitle,
                    doneScreenExtended,
                    successPageId)
        } else {
            // With no outcome flag set, the scaffold has an empty body and only shows the header
            // and the `loading` state. `navigateUp = false` keeps the back-arrow action off while
            // certification runs.
            RbScaffold(
                    navigateUp = false,
                    navController = navController,
                    title = stringResource(R.string.payment_certification_header),
                    loading = loading,
                    pageId = pageId) { }
        }
    }
}

/**
 * Builds the success or done screen by handing `DoneScreen` a header, a status text (the caller's
 * message or a default resource), a content lambda and a close button that returns to the payment
 * start. The content lambda is picked once per composition from the shared payment type. When both
 * `extendedPart` and `templateButtonVisible` are false, the non-standing-order content emits
 * nothing.
 */
@Composable
fun PaymentDoneScreen(
    navController: NavHostController,
    udsActivityViewModel: UdsActivityViewModel,
    isDarkMode: Boolean,
    type: DoneScreenType,
    message: String? = null,
    successScreenInfoText: AnnotatedString?,
    extendedPart: Boolean = true,
    templateButtonVisible: Boolean,
    successPageId: PageId,
) {
    // `paymentData` may be null; the safe call in the type check below then yields null, the
    // comparison fails and the generic content branch is used.
    val paymentData = PaymentScreenData.paymentData
    // Both calls sit directly in the composable body rather than in an effect, so they run on the
    // first composition and again on every recomposition of this screen.
    requestInAppReviewFlowWithCondition(udsActivityViewModel)
    // The event name comes from `trackingKeyChars` applied to a seed computed from constants, then
    // interned; the seed expression is evaluated anew on each call.
    trackEvent(String(trackingKeyChars((115 - 123499841) xor 0xafd1c5d9.toInt())).intern())

    // `message` overrides the default "realized" status text. A caller passing null, such as the
    // entry point when it has no title, gets the resource text instead.
    DoneScreen(
        type,
        isDarkMode,
        stringResource(R.string.payment_finish_payment_ok_header),
        text = message ?: stringResource(R.string.payment_finish_status_realized),
        content = if (paymentData?.type == String(orderTypeChars((0x307c085c xor 0x52daeb76) - 89)).intern()) {
            {
                // Standing-order content: a running caption made of three resources joined by
                // built separators, followed by a small button that navigates to the standing
                // orders list.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The three resources are read separately so that `fullText` below can be
                    // spliced together with the separators between them.
                    val editText = stringResource(R.string.payments_waiting_sdpo_edit_OK_text)
                    val boldText = stringResource(R.string.payments_waiting_sdpo_OK_text_bold)
                    val waitingText = stringResource(R.string.payments_waiting_sdpo_text)
                    // `leadingJoinChars` always returns a one-character array, so this separator
                    // is exactly one character long.
                    val leadingJoin = String(leadingJoinChars((0x2cc4c634 xor 0xbad93a0) + 125)).intern()
                    // `fullText` has five parts in order: edit text, one-character separator, bold
                    // text, two-character separator, waiting text. With resources "A", "B" and "C"
                    // the result has length 1 + 1 + 1 + 2 + 1 = 6.
                    val fullText = editText + leadingJoin + boldText +
                        String(trailingJoinChars((0x53248030 xor 0x4c93b0fd) - 50)).intern() + waitingText
                    // This reads the same resource as `boldText`, so the text passed to the
                    // emphasis attribute is guaranteed to occur inside `fullText`.
                    val highlightedText = stringResource(R.string.payments_waiting_sdpo_OK_text_bold)
                    // The emphasis style is read from the theme at composition time, so it follows
                    // the current design-system theme.
                    val emphasisStyle = UnifiedDesignSystemTheme.typography.emphasis

                    // A single `RichTextAttribute` is passed, so emphasis is applied only to the
                    // bold-text segment.
                    RunningCaption(
                        RichText(
                            fullText,
                            listOf(RichTextAttribute(RichTextAttributeType.Style(emphasisStyle), highlightedText))
                        ),
                        Modifier
                            .fillMaxWidth()
                            .padding(top = UnifiedDesignSystemTheme.spacing.contentPadding)
                            .padding(horizontal = UnifiedDesignSystemTheme.spacing.contentPadding),
                    )

                    // The top padding separates the button from the caption above; it is the same
                    // content padding the caption uses.
                    val buttonModifier = Modifier.padding(top = UnifiedDesignSystemTheme.spacing.contentPadding)
                    // The button click only navigates; it does not close or reset the payment.
                    ButtonSmallUDS(
                        stringResource(R.string.payments_waiting_sdpo_link),
                        buttonModifier,
                        colors = ButtonSmallUDSDefaults.buttonColors(),
                        onClick = { navController.navigateToStandingOrders() },
                    )
                }
            }
        } else {
            {
                // The Column is skipped entirely when there is nothing to show, so no empty padded
                // container is laid out.
                if (extendedPart || templateButtonVisible) {
                    // The navigation call is wrapped in a local lambda so the button's `onClick`
                    // below can invoke it.
                    val saveAsTemplateAction = { navController.navigateToSaveAsTemplate() }

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Info text and balance part belong together. Both appear only when
                        // `extendedPart` is true, and within that the text is additionally guarded
                        // by its own null check.
                        if (extendedPart) {
                            // `successScreenInfoText` is an `AnnotatedString`, so any spans the
                            // caller added are kept when rendered centered in body style.
                            if (successScreenInfoText != null)
                                Text(
                                    text = successScreenInfoText,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = UnifiedDesignSystemTheme.spacing.contentPadding)
                                        .padding(horizontal = UnifiedDesignSystemTheme.spacing.textPadding),
                                    textAlign = TextAlign.Center,
                                    style = UnifiedDesignSystemTheme.typography.body
                                )

                            // The balance part is rendered whenever `extendedPart` is true, even
                            // if the info text above is null.
                            SuccessScreenRemainingBalancePart()
                        }

                        // The template button depends only on `templateButtonVisible`, so it can
                        // appear without the extended part, for example with `extendedPart` false
                        // and the flag true.
                        if (templateButtonVisible) {
                            val buttonModifier = Modifier.padding(top = UnifiedDesignSystemTheme.spacing.contentPadding)
                            // An outlined, animated button is used here, whereas the
                            // standing-order branch uses a small filled-style button.
                            buttonUDSAnimated(
                                stringResource(R.string.payment_finish_payment_save_as_template),
                                buttonModifier,
                                style = ButtonStyle.Outlined,
                                onClick = { saveAsTemplateAction() },
                            )
                        }
                    }
                }
            }
        },
        navController = navController,
        mainButtonText = stringResource(R.string.certification_button_close),
        onMainButtonClicked = { navController.navigateBackToPaymentStart() },
        pageId = successPageId,
    )
}

// The character tables of these texts are not in the repository; opaque stable keys stand in.
private fun errorTitleChars(seed: Int): CharArray = ("payments." + Integer.toHexString(seed)).toCharArray()

/**
 * Returns the characters of "payments." followed by the lowercase hex of `seed`, without padding.
 * For example, seed 255 gives "payments.ff", and a negative seed prints its two's-complement hex
 * such as "payments.ffffffff" for -1.
 */
private fun orderTypeChars(seed: Int): CharArray = ("payments." + Integer.toHexString(seed)).toCharArray()

/**
 * Same construction as `orderTypeChars`; two different seeds give two different keys, because hex
 * output identifies the integer uniquely.
 */
private fun trackingKeyChars(seed: Int): CharArray = ("payments." + Integer.toHexString(seed)).toCharArray()

// Builds an obfuscated single-character string from the given key.
private fun leadingJoinChars(i: Int): CharArray =
    charArrayOf((0x5631 xor i).toChar())

// Builds an obfuscated two-character string from the given key.
private fun trailingJoinChars(i: Int): CharArray {
    // The array has exactly two slots, so the separator built from it is always two characters.
    val chars = CharArray(2)
    // `toChar()` keeps only the low 16 bits of the XOR result, so the high bits of `i` do not
    // affect the character.
    chars[1] = (0x3091 xor i).toChar()
    // XOR with 0 copies the value, so both slots always hold the same character, for example [X,
    // X] for any X derived above.
    chars[0] = (chars[1].code xor 0).toChar()
    return chars
}

// Error screen for a failed payment: a dedicated view when the message code marks an exceeded
// limit, otherwise a generic error view with a close button.
@Composable
internal fun PaymentErrorScreen(
    controller: NavHostController,
    isDarkMode: Boolean,
    errorMessage: String,
    messageCode: String?,
    limitChangedReturnRoute: String?,
    errorPageId: PageId,
) {
    // A null `messageCode` never equals the built string, so null always leads to the generic
    // error view. The comparison is on content, via `==` on the String produced by
    // `concatToString()`.
    if (messageCode == decodeSixthChars(1973820477 - 1059259120 - 15).concatToString()) {
        // When no limit-changed return route was passed, the limit screen falls back to the
        // domestic payment route from `NavigationScreen`.
        PaymentLimitExceededScreen(
            controller,
            isDarkMode,
            limitChangedReturnRoute ?: NavigationScreen.DomesticPayment.route,
            errorPageId,
        )
    } else {
        // The caller's `errorMessage` (or the fallback title chosen by the entry point) is shown
        // as the body under a fixed failure header, and the single button closes the payment flow.
        ErrorScreenWithFooterButtons(
            isDarkMode,
            stringResource(id = R.string.payment_finish_payment_nok_header),
            message = errorMessage,
            primaryButtonText = stringResource(id = R.string.certification_button_close),
            onPrimaryButtonClick = { controller.closePayment() },
            pageId = errorPageId,
        )
    }
}

// Private helpers that each build a small character array from an integer key by XOR-ing stored values.
private fun decodeTwentyChars(key: Int): CharArray { val a = CharArray(20); a[3] = (-23426 xor key).toChar(); a[11] = (a[3].code xor 23).toChar(); a[6] = (a[3].code xor 40).toChar(); a[4] = (a[3].code xor 34).toChar(); a[10] = (a[6].code xor 16).toChar(); a[0] = (a[3].code xor 52).toChar(); a[14] = (a[4].code xor 20).toChar(); a[13] = (a[11].code xor 51).toChar(); a[18] = (a[10].code xor 28).toChar(); a[16] = (a[6].code xor 6).toChar(); a[2] = (a[13].code xor 22).toChar(); a[17] = (a[11].code xor 50).toChar(); a[5] = (a[3].code xor 53).toChar(); a[19] = (a[2].code xor 31).toChar(); a[1] = (a[19].code xor 8).toChar(); a[7] = (a[2].code xor 5).toChar(); a[12] = (a[0].code xor 28).toChar(); a[15] = (a[13].code xor 40).toChar(); a[8] = (a[2].code xor 26).toChar(); a[9] = (a[18].code xor 17).toChar(); return a }

/**
 * The first character comes from `1758 xor key`; each later one is an already-set character XOR a
 * constant. XOR chains collapse, so every slot equals the first character XOR a fixed value. For
 * example, `a[9]` is `a[1] xor 13`, and `a[0]` is `a[2] xor 24`, which is `a[1] xor 23 xor 24`,
 * that is `a[1] xor 15`.
 */
private fun decodeThirteenCharsA(key: Int): CharArray { val a = CharArray(13); a[1] = (1758 xor key).toChar(); a[9] = (a[1].code xor 13).toChar(); a[3] = (a[1].code xor 34).toChar(); a[11] = (a[1].code xor 4).toChar(); a[2] = (a[1].code xor 23).toChar(); a[5] = (a[1].code xor 15).toChar(); a[8] = (a[3].code xor 44).toChar(); a[12] = (a[1].code xor 19).toChar(); a[0] = (a[2].code xor 24).toChar(); a[7] = (a[11].code xor 23).toChar(); a[10] = (a[7].code xor 30).toChar(); a[6] = (a[12].code xor 6).toChar(); a[4] = (a[11].code xor 10).toChar(); return a }

/**
 * Ignores `key` and always returns a zero-length array, so `concatToString()` on it would give an
 * empty String.
 */
private fun emptyChars(key: Int): CharArray = CharArray(0)

/**
 * Six slots filled from one base character. `a[3]` is `a[5] xor 1`, which is `a[1] xor 5 xor 1`,
 * that is `a[1] xor 4`; the key therefore shifts all six characters together.
 */
private fun decodeSixCharsB(key: Int): CharArray { val a = CharArray(6); a[1] = (24419 xor key).toChar(); a[5] = (a[1].code xor 5).toChar(); a[3] = (a[5].code xor 1).toChar(); a[4] = (a[3].code xor 44).toChar(); a[2] = (a[1].code xor 6).toChar(); a[0] = (a[1].code xor 17).toChar(); return a }

private fun decodeEighteenChars(key: Int): CharArray { val a = CharArray(18); a[15] = (20102 xor key).toChar(); a[0] = (a[15].code xor 29).toChar(); a[7] = (a[0].code xor 63).toChar(); a[8] = (a[7].code xor 61).toChar(); a[2] = (a[7].code xor 54).toChar(); a[9] = (a[2].code xor 29).toChar(); a[3] = (a[8].code xor 31).toChar(); a[14] = (a[7].code xor 45).toChar(); a[6] = (a[3].code xor 25).toChar(); a[4] = (a[8].code xor 23).toChar(); a[5] = (a[8].code xor 28).toChar(); a[17] = (a[4].code xor 17).toChar(); a[1] = (a[7].code xor 46).toChar(); a[11] = (a[5].code xor 28).toChar(); a[13] = (a[1].code xor 20).toChar(); a[16] = (a[8].code xor 27).toChar(); a[12] = (a[4].code xor 54).toChar(); a[10] = (a[13].code xor 16).toChar(); return a }

/**
 * Six slots seeded at index 1. `a[5]` is `a[2] xor 3`, where `a[2]` is `a[4] xor 46` and `a[4]` is
 * `a[1] xor 40`, so `a[5]` equals `a[1] xor 40 xor 46 xor 3`.
 */
private fun decodeSixCharsA(key: Int): CharArray { val a = CharArray(6); a[1] = (30645 xor key).toChar(); a[4] = (a[1].code xor 40).toChar(); a[2] = (a[4].code xor 46).toChar(); a[3] = (a[4].code xor 44).toChar(); a[0] = (a[4].code xor 57).toChar(); a[5] = (a[2].code xor 3).toChar(); return a }

/**
 * Four slots seeded at index 3. `a[0]` is `a[2] xor 94`, and `a[2]` is `a[3] xor 92`, so `a[0]`
 * equals `a[3] xor 2`.
 */
private fun decodeFourChars2(key: Int): CharArray { val a = CharArray(4); a[3] = (63503 xor key).toChar(); a[2] = (a[3].code xor 92).toChar(); a[0] = (a[2].code xor 94).toChar(); a[1] = (a[3].code xor 17).toChar(); return a }

/**
 * Twenty slots seeded at index 15. `a[9]` is `a[5] xor 0`, so it always matches `a[5]`; both equal
 * `a[0] xor 1`.
 */
private fun decodeTwentyCharsB(key: Int): CharArray { val a = CharArray(20); a[15] = (10676 xor key).toChar(); a[19] = (a[15].code xor 33).toChar(); a[17] = (a[15].code xor 41).toChar(); a[18] = (a[15].code xor 40).toChar(); a[11] = (a[19].code xor 58).toChar(); a[0] = (a[15].code xor 56).toChar(); a[10] = (a[11].code xor 47).toChar(); a[6] = (a[15].code xor 36).toChar(); a[16] = (a[6].code xor 6).toChar(); a[7] = (a[0].code xor 3).toChar(); a[5] = (a[0].code xor 1).toChar(); a[14] = (a[0].code xor 2).toChar(); a[3] = (a[17].code xor 37).toChar(); a[4] = (a[16].code xor 12).toChar(); a[1] = (a[11].code xor 50).toChar(); a[12] = (a[17].code xor 13).toChar(); a[9] = (a[5].code xor 0).toChar(); a[13] = (a[3].code xor 36).toChar(); a[8] = (a[1].code xor 13).toChar(); a[2] = (a[17].code xor 23).toChar(); return a }

/**
 * Thirteen slots seeded at index 6. `a[2]` and `a[3]` are both `a[10] xor 6`, so they always hold
 * the same character, and `a[0]` is a plain copy of `a[6]`.
 */
private fun decodeThirteenCharsB(key: Int): CharArray { val a = CharArray(13); a[6] = (10733 xor key).toChar(); a[10] = (a[6].code xor 22).toChar(); a[3] = (a[10].code xor 6).toChar(); a[1] = (a[10].code xor 16).toChar(); a[2] = (a[10].code xor 6).toChar(); a[8] = (a[6].code xor 18).toChar(); a[9] = (a[10].code xor 2).toChar(); a[0] = (a[6].code xor 0).toChar(); a[11] = (a[9].code xor 46).toChar(); a[4] = (a[8].code xor 4).toChar(); a[5] = (a[4].code xor 22).toChar(); a[7] = (a[6].code xor 35).toChar(); a[12] = (a[11].code xor 45).toChar(); return a }

/**
 * One hundred nineteen slots seeded at index 118. Several entries are copies through `xor 0`; for
 * example, `a[41]` and `a[67]` both equal `a[104]`, and `a[72]` equals `a[73]`.
 */
private fun decodeOneHundredNineteenChars(key: Int): CharArray { val a = CharArray(119); a[118] = (6018 xor key).toChar(); a[104] = (a[118].code xor 71).toChar(); a[41] = (a[104].code xor 0).toChar(); a[103] = (a[41].code xor 1).toChar(); a[1] = (a[118].code xor 70).toChar(); a[67] = (a[41].code xor 0).toChar(); a[107] = (a[104].code xor 28).toChar(); a[27] = (a[104].code xor 64).toChar(); a[99] = (a[27].code xor 77).toChar(); a[89] = (a[41].code xor 11).toChar(); a[57] = (a[67].code xor 7).toChar(); a[53] = (a[89].code xor 33).toChar(); a[102] = (a[103].code xor 6).toChar(); a[23] = (a[107].code xor 19).toChar(); a[4] = (a[27].code xor 84).toChar(); a[100] = (a[103].code xor 14).toChar(); a[65] = (a[67].code xor 0).toChar(); a[22] = (a[118].code xor 90).toChar(); a[10] = (a[53].code xor 61).toChar(); a[105] = (a[107].code xor 33).toChar(); a[59] = (a[41].code xor 7).toChar(); a[37] = (a[67].code xor 15).toChar(); a[29] = (a[27].code xor 75).toChar(); a[95] = (a[59].code xor 29).toChar(); a[50] = (a[65].code xor 7).toChar(); a[31] = (a[53].code xor 48).toChar(); a[87] = (a[31].code xor 13).toChar(); a[97] = (a[99].code xor 5).toChar(); a[16] = (a[53].code xor 106).toChar(); a[108] = (a[31].code xor 17).toChar(); a[83] = (a[37].code xor 8).toChar(); a[113] = (a[89].code xor 17).toChar(); a[48] = (a[23].code xor 18).toChar(); a[110] = (a[95].code xor 26).toChar(); a[5] = (a[31].code xor 17).toChar(); a[88] = (a[95].code xor 25).toChar(); a[116] = (a[110].code xor 93).toChar(); a[19] = (a[1].code xor 2).toChar(); a[17] = (a[95].code xor 23).toChar(); a[71] = (a[88].code xor 31).toChar(); a[35] = (a[104].code xor 64).toChar(); a[91] = (a[17].code xor 23).toChar(); a[111] = (a[5].code xor 75).toChar(); a[76] = (a[29].code xor 77).toChar(); a[2] = (a[100].code xor 12).toChar(); a[81] = (a[22].code xor 0).toChar(); a[70] = (a[83].code xor 10).toChar(); a[109] = (a[2].code xor 8).toChar(); a[46] = (a[100].code xor 12).toChar(); a[25] = (a[53].code xor 40).toChar(); a[58] = (a[81].code xor 16).toChar(); a[11] = (a[83].code xor 71).toChar(); a[62] = (a[31].code xor 35).toChar(); a[82] = (a[35].code xor 90).toChar(); a[0] = (a[82].code xor 23).toChar(); a[40] = (a[23].code xor 4).toChar(); a[112] = (a[50].code xor 2).toChar(); a[85] = (a[112].code xor 59).toChar(); a[98] = (a[108].code xor 12).toChar(); a[61] = (a[82].code xor 13).toChar(); a[56] = (a[89].code xor 9).toChar(); a[78] = (a[70].code xor 12).toChar(); a[32] = (a[29].code xor 16).toChar(); a[44] = (a[0].code xor 7).toChar(); a[15] = (a[81].code xor 9).toChar(); a[80] = (a[22].code xor 22).toChar(); a[92] = (a[2].code xor 46).toChar(); a[36] = (a[89].code xor 21).toChar(); a[39] = (a[109].code xor 8).toChar(); a[26] = (a[36].code xor 21).toChar(); a[14] = (a[41].code xor 13).toChar(); a[9] = (a[104].code xor 26).toChar(); a[7] = (a[85].code xor 36).toChar(); a[86] = (a[104].code xor 15).toChar(); a[49] = (a[59].code xor 29).toChar(); a[60] = (a[103].code xor 27).toChar(); a[75] = (a[57].code xor 73).toChar(); a[3] = (a[10].code xor 87).toChar(); a[96] = (a[53].code xor 45).toChar(); a[28] = (a[46].code xor 11).toChar(); a[18] = (a[85].code xor 63).toChar(); a[63] = (a[76].code xor 73).toChar(); a[64] = (a[57].code xor 27).toChar(); a[74] = (a[61].code xor 23).toChar(); a[84] = (a[0].code xor 0).toChar(); a[33] = (a[27].code xor 92).toChar(); a[20] = (a[27].code xor 94).toChar(); a[101] = (a[37].code xor 21).toChar(); a[66] = (a[7].code xor 29).toChar(); a[52] = (a[58].code xor 77).toChar(); a[38] = (a[82].code xor 13).toChar(); a[115] = (a[9].code xor 64).toChar(); a[12] = (a[3].code xor 92).toChar(); a[77] = (a[3].code xor 106).toChar(); a[54] = (a[95].code xor 1).toChar(); a[34] = (a[116].code xor 86).toChar(); a[114] = (a[64].code xor 72).toChar(); a[73] = (a[100].code xor 4).toChar(); a[93] = (a[76].code xor 77).toChar(); a[13] = (a[60].code xor 22).toChar(); a[42] = (a[56].code xor 24).toChar(); a[24] = (a[2].code xor 15).toChar(); a[8] = (a[15].code xor 19).toChar(); a[51] = (a[63].code xor 2).toChar(); a[21] = (a[103].code xor 0).toChar(); a[106] = (a[113].code xor 23).toChar(); a[69] = (a[54].code xor 38).toChar(); a[47] = (a[14].code xor 6).toChar(); a[72] = (a[73].code xor 0).toChar(); a[117] = (a[24].code xor 82).toChar(); a[6] = (a[82].code xor 26).toChar(); a[30] = (a[39].code xor 12).toChar(); a[55] = (a[22].code xor 3).toChar(); a[90] = (a[75].code xor 78).toChar(); a[68] = (a[7].code xor 19).toChar(); a[79] = (a[12].code xor 31).toChar(); a[43] = (a[20].code xor 94).toChar(); a[94] = (a[107].code xor 0).toChar(); a[45] = (a[101].code xor 27).toChar(); return a }

/**
 * Eleven slots seeded at index 8. `a[0]` copies `a[8]`, and `a[4]` copies `a[1]`, so those pairs
 * always match whatever the key.
 */
private fun decodeElevenChars2(key: Int): CharArray { val a = CharArray(11); a[8] = (52051 xor key).toChar(); a[0] = (a[8].code xor 0).toChar(); a[9] = (a[0].code xor 44).toChar(); a[7] = (a[8].code xor 2).toChar(); a[6] = (a[8].code xor 4).toChar(); a[1] = (a[0].code xor 23).toChar(); a[3] = (a[1].code xor 29).toChar(); a[2] = (a[3].code xor 29).toChar(); a[5] = (a[9].code xor 25).toChar(); a[4] = (a[1].code xor 0).toChar(); a[10] = (a[8].code xor 1).toChar(); return a }

// Builds a character table from the key; each entry is an earlier entry XOR-ed with a constant.
private fun createXorTableA(key: Int): CharArray {
	val table = CharArray(130)

	// `0xffffb209.toInt()` is a negative Int. `toChar()` keeps only the low 16 bits of the XOR, so
	// for key `0x10` the base character code is `0xb209 xor 0x10`, that is `0xb219`.
	table[54] = (0xffffb209.toInt() xor key).toChar()

	table[122] = (table[54].code xor 0x5b).toChar()
	table[36] = (table[54].code xor 5).toChar()
	table[77] = (table[54].code xor 0x19).toChar()

	// Relative to the base, `table[12]` is `table[54] xor 0x5b xor 0x5c`, that is `table[54] xor
	// 0x07`.
	table[12] = (table[122].code xor 0x5c).toChar()
	table[124] = (table[54].code xor 1).toChar()
	table[48] = (table[122].code xor 0x5d).toChar()
	table[105] = (table[48].code xor 1).toChar()
	table[52] = (table[77].code xor 0x42).toChar()
	// `table[9]` and `table[42]` (assigned further down) both equal `table[122] xor 0x5a`, so they
	// always hold the same character.
	table[9] = (table[122].code xor 0x5a).toChar()
	table[93] = (table[77].code xor 0x18).toChar()
	table[101] = (table[48].code xor 0x1d).toChar()
	table[126] = (table[77].code xor 0x58).toChar()
	// XOR with 0 makes `table[71]` a copy of `table[101]`.
	table[71] = (table[101].code xor 0).toChar()
	table[21] = (table[124].code xor 0x1b).toChar()
	table[108] = (table[105].code xor 0x14).toChar()

	// `table[7]` and `table[106]` are both `table[12] xor 6`, so they always match.
	table[7] = (table[12].code xor 6).toChar()
	table[107] = (table[54].code xor 0x1c).toChar()
	table[8] = (table[9].code xor 0x1d).toChar()
	table[73] = (table[36].code xor 0x1e).toChar()
	table[82] = (table[107].code xor 0x39).toChar()
	table[100] = (table[105].code xor 0x17).toChar()
	table[38] = (table[73].code xor 0x17).toChar()
	table[24] = (table[48].code xor 0x11).toChar()
	table[32] = (table[12].code xor 7).toChar()
	table[75] = (table[21].code xor 0x2d).toChar()
	table[18] = (table[9].code xor 0x1b).toChar()
	table[111] = (table[124].code xor 0x15).toChar()
	table[129] = (table[38].code xor 0x50).toChar()
	table[110] = (table[21].code xor 0xc).toChar()

	table[0] = (table[18].code xor 0xc).toChar()
	table[119] = (table[24].code xor 7).toChar()
	table[31] = (table[119].code xor 0x11).toChar()
	table[78] = (table[101].code xor 0xf).toChar()
	table[94] = (table[36].code xor 0x19).toChar()
	table[51] = (table[75].code xor 0x21).toChar()
	table[89] = (table[110].code xor 0xc).toChar()
	table[59] = (table[18].code xor 0x1c).toChar()
	table[104] = (table[54].code xor 0x10).toChar()
	table[69] = (table[93].code xor 0x15).toChar()
	table[115] = (table[54].code xor 0x1b).toChar()
	table[81] = (table[107].code xor 0xc).toChar()

	// Plain copies: `table[58]` equals `table[48]`, and the next line makes `table[30]` equal
	// `table[111]`.
	table[58] = (table[48].code xor 0).toChar()
	table[30] = (table[111].code xor 0).toChar()
	table[41] = (table[18].code xor 1).toChar()
	table[90] = (table[12].code xor 0x1f).toChar()
	table[121] = (table[119].code xor 0xb).toChar()
	table[28] = (table[51].code xor 5).toChar()
	table[19] = (table[73].code xor 3).toChar()
	table[1] = (table[126].code xor 0x5b).toChar()
	table[65] = (table[21].code xor 1).toChar()
	table[67] = (table[48].code xor 0x16).toChar()
	table[117] = (table[12].code xor 0x11).toChar()
	table[23] = (table[105].code xor 0x13).toChar()
	table[17] = (table[41].code xor 0xd).toChar()

	table[3] = (table[108].code xor 0x48).toChar()
	table[39] = (table[73].code xor 3).toChar()
	table[125] = (table[9].code xor 0x4e).toChar()
	table[42] = (table[122].code xor 0x5a).toChar()
	table[61] = (table[108].code xor 5).toChar()
	table[106] = (table[12].code xor 6).toChar()
	table[128] = (table[38].code xor 0x49).toChar()
	table[118] = (table[71].code xor 0x1c).toChar()
	table[13] = (table[107].code xor 0xb).toChar()
	table[57] = (table[111].code xor 4).toChar()
	table[46] = (table[36].code xor 0x1d).toChar()

	// `table[91]` copies `table[67]`, and `table[55]` on the next line copies `table[110]`.
	table[91] = (table[67].code xor 0).toChar()
	table[55] = (table[110].code xor 0).toChar()
	table[88] = (table[54].code xor 0x31).toChar()
	table[87] = (table[77].code xor 0x44).toChar()
	table[62] = (table[129].code xor 0x5b).toChar()
	table[10] = (table[59].code xor 0xa).toChar()
	table[96] = (table[48].code xor 0x23).toChar()
	table[44] = (table[69].code xor 5).toChar()
	table[49] = (table[23].code xor 0x15).toChar()
	table[70] = (table[82].code xor 0x39).toChar()
	table[83] = (table[57].code xor 4).toChar()

	table[97] = (table[88].code xor 0x25).toChar()
	table[60] = (table[41].code xor 0x3d).toChar()
	table[16] = (table[24].code xor 0x4c).toChar()
	table[116] = (table[89].code xor 0x3c).toChar()
	table[34] = (table[7].code xor 0x11).toChar()
	table[84] = (table[128].code xor 0x42).toChar()
	table[53] = (table[108].code xor 0x35).toChar()
	table[113] = (table[21].code xor 6).toChar()
	table[80] = (table[19].code xor 0xe).toChar()
	table[86] = (table[115].code xor 0x4e).toChar()
	table[103] = (table[38].code xor 0x3a).toChar()
	table[14] = (table[48].code xor 0x10).toChar()
	table[27] = (table[65].code xor 0x40).toChar()
	table[5] = (table[48].code xor 0x16).toChar()
	table[15] = (table[107].code xor 0x13).toChar()
	table[99] = (table[51].code xor 0xe).toChar()

	table[85] = (table[34].code xor 0x11).toChar()
	table[37] = (table[81].code xor 4).toChar()
	table[26] = (table[117].code xor 6).toChar()
	table[11] = (table[19].code xor 0x43).toChar()
	table[76] = (table[67].code xor 4).toChar()
	table[79] = (table[99].code xor 3).toChar()
	table[74] = (table[116].code xor 0x34).toChar()
	table[33] = (table[21].code xor 0x1d).toChar()
	table[109] = (table[108].code xor 0xf).toChar()
	table[92] = (table[0].code xor 0x10).toChar()
	table[47] = (table[39].code xor 8).toChar()
	table[4] = (table[11].code xor 0x54).toChar()
	table[25] = (table[23].code xor 0xd).toChar()
	table[114] = (table[27].code xor 0x41).toChar()

	// Copies again: `table[35]` equals `table[3]`, `table[50]` equals `table[109]`, and later
	// `table[63]` equals `table[100]`.
	table[35] = (table[3].code xor 0).toChar()
	table[2] = (table[52].code xor 0x43).toChar()
	table[50] = (table[109].code xor 0).toChar()
	table[98] = (table[81].code xor 0x1c).toChar()
	table[102] = (table[10].code xor 0xd).toChar()
	table[123] = (table[81].code xor 0xe).toChar()
	table[72] = (table[41].code xor 7).toChar()
	table[22] = (table[42].code xor 7).toChar()
	table[95] = (table[5].code xor 6).toChar()
	table[127] = (table[117].code xor 0x53).toChar()
	table[63] = (table[100].code xor 0).toChar()
	table[29] = (table[76].code xor 4).toChar()
	table[64] = (table[105].code xor 0x17).toChar()
	table[43] = (table[85].code xor 0x5a).toChar()
	table[68] = (table[123].code xor 6).toChar()
	table[40] = (table[79].code xor 0xb).toChar()
	table[45] = (table[70].code xor 6).toChar()
	table[6] = (table[113].code xor 7).toChar()
	table[120] = (table[12].code xor 0x17).toChar()
	table[56] = (table[2].code xor 0xe).toChar()
	table[20] = (table[47].code xor 0x15).toChar()
	table[112] = (table[98].code xor 0xd).toChar()
	table[66] = (table[49].code xor 0x26).toChar()

	// The table is returned as a fresh array on each call; nothing is cached, so every call redoes
	// all the XOR steps.
	return table
}


// Builds a character table from the key; each entry is an earlier entry XOR-ed with a constant.
private fun createXorTableB(key: Int): CharArray {
	// The table has 110 slots, indices 0 to 109, seeded at index 101 and filled in dependency
	// order like the 130-slot table.
	val table = CharArray(110)

	// `toChar()` truncates to 16 bits, so only the low 16 bits of `key` affect the table.
	table[101] = (0x6f70 xor key).toChar()

	table[23] = (table[101].code xor 0xf).toChar()
	table[74] = (table[101].code xor 7).toChar()
	table[3] = (table[101].code xor 0x40).toChar()

	table[31] = (table[23].code xor 0x15).toChar()
	// `table[95]` copies the base, so `table[11]` on the next line equals `table[101] xor 0x40`,
	// the same value as `table[3]`.
	table[95] = (table[101].code xor 0).toChar()
	table[11] = (table[95].code xor 0x40).toChar()
	table[12] = (table[31].code xor 6).toChar()
	// `table[27]` copies `table[3]`, and further down `table[35]` does too, so indices 3, 11, 27
	// and 35 always hold one character.
	table[27] = (table[3].code xor 0).toChar()
	table[24] = (table[3].code xor 0x4c).toChar()

	table[100] = (table[12].code xor 0x17).toChar()
	table[29] = (table[27].code xor 0x4b).toChar()
	table[60] = (table[100].code xor 0x36).toChar()
	table[51] = (table[23].code xor 2).toChar()
	table[75] = (table[100].code xor 6).toChar()
	table[62] = (table[29].code xor 0x17).toChar()
	table[89] = (table[51].code xor 0xa).toChar()
	table[99] = (table[11].code xor 0x4b).toChar()

	table[43] = (table[12].code xor 0x5c).toChar()
	table[21] = (table[11].code xor 0x41).toChar()
	table[22] = (table[51].code xor 0x10).toChar()
	table[42] = (table[22].code xor 7).toChar()
	table[106] = (table[60].code xor 0x61).toChar()
	table[36] = (table[43].code xor 0x5e).toChar()
	table[37] = (table[29].code xor 4).toChar()
	table[70] = (table[21].code xor 2).toChar()

	table[76] = (table[100].code xor 0x35).toChar()
	// `table[57]` copies `table[74]`, so `table[85]` and `table[55]` (both `table[57] xor 0x1b`)
	// are equal as well.
	table[57] = (table[74].code xor 0).toChar()
	table[26] = (table[24].code xor 7).toChar()
	table[81] = (table[100].code xor 0xb).toChar()
	table[25] = (table[37].code xor 0xd).toChar()
	table[64] = (table[70].code xor 8).toChar()
	table[40] = (table[3].code xor 0x4b).toChar()
	table[16] = (table[25].code xor 0x42).toChar()

	table[1] = (table[95].code xor 1).toChar()
	table[32] = (table[24].code xor 0x17).toChar()
	table[83] = (table[21].code xor 0x2c).toChar()
	table[66] = (table[100].code xor 0x45).toChar()
	table[33] = (table[95].code xor 0x1c).toChar()
	table[28] = (table[74].code xor 0xf).toChar()
	table[71] = (table[60].code xor 0x36).toChar()
	table[85] = (table[57].code xor 0x1b).toChar()

	table[69] = (table[62].code xor 0x1d).toChar()
	table[58] = (table[21].code xor 1).toChar()
	table[73] = (table[99].code xor 0x11).toChar()
	table[20] = (table[89].code xor 0x19).toChar()
	table[13] = (table[73].code xor 0x16).toChar()
	table[55] = (table[57].code xor 0x1b).toChar()
	table[86] = (table[83].code xor 0x37).toChar()
	table[53] = (table[31].code xor 0x23).toChar()

	table[2] = (table[81].code xor 3).toChar()
	table[109] = (table[106].code xor 0x1b).toChar()
	table[65] = (table[23].code xor 0xf).toChar()
	table[61] = (table[85].code xor 0x11).toChar()
	table[98] = (table[53].code xor 0x25).toChar()
	table[94] = (table[62].code xor 0x1d).toChar()
	table[107] = (table[26].code xor 0x53).toChar()
	table[96] = (table[89].code xor 0x3a).toChar()

	table[47] = (table[16].code xor 0x4b).toChar()
	table[34] = (table[37].code xor 4).toChar()
	table[91] = (table[31].code xor 0x15).toChar()
	table[103] = (table[89].code xor 2).toChar()
	table[10] = (table[91].code xor 0x18).toChar()
	table[59] = (table[91].code xor 6).toChar()
	table[87] = (table[106].code xor 0x5b).toChar()
	table[38] = (table[103].code xor 0x12).toChar()

	table[18] = (table[24].code xor 0xd).toChar()
	table[77] = (table[73].code xor 0x15).toChar()
	// `table[0]` copies `table[51]`, which is `table[23] xor 2`, that is `table[101] xor 0xf xor
	// 2`.
	table[0] = (table[51].code xor 0).toChar()
	table[72] = (table[40].code xor 0x16).toChar()
	table[7] = (table[62].code xor 6).toChar()
	table[46] = (table[62].code xor 0x1f).toChar()
	table[6] = (table[62].code xor 0x1c).toChar()
	table[82] = (table[43].code xor 0x5a).toChar()

	table[35] = (table[3].code xor 0).toChar()
	table[84] = (table[94].code xor 0xa).toChar()
	table[4] = (table[6].code xor 0x14).toChar()
	table[79] = (table[74].code xor 4).toChar()
	table[9] = (table[99].code xor 0x11).toChar()
	table[105] = (table[27].code xor 0x14).toChar()
	table[88] = (table[2].code xor 0xb).toChar()
	table[56] = (table[18].code xor 1).toChar()

	table[48] = (table[24].code xor 0x11).toChar()
	table[30] = (table[58].code xor 0xf).toChar()
	table[93] = (table[38].code xor 0x10).toChar()
	table[97] = (table[25].code xor 0xf).toChar()
	table[67] = (table[89].code xor 0x41).toChar()
	table[49] = (table[10].code xor 0xd).toChar()
	table[19] = (table[64].code xor 8).toChar()
	table[15] = (table[82].code xor 0xe).toChar()

	table[14] = (table[95].code xor 0xd).toChar()
	table[44] = (table[106].code xor 0x56).toChar()
	table[54] = (table[84].code xor 4).toChar()
	table[5] = (table[89].code xor 0xc).toChar()
	table[108] = (table[33].code xor 0x4b).toChar()
	table[8] = (table[15].code xor 0x13).toChar()
	table[68] = (table[13].code xor 0x26).toChar()
	table[41] = (table[32].code xor 0x1b).toChar()

	table[39] = (table[67].code xor 0x45).toChar()
	table[102] = (table[65].code xor 0x40).toChar()
	table[63] = (table[61].code xor 6).toChar()
	table[52] = (table[96].code xor 0x7d).toChar()
	table[80] = (table[24].code xor 7).toChar()
	table[90] = (table[83].code xor 0x20).toChar()
	table[78] = (table[27].code xor 0x57).toChar()
	table[50] = (table[97].code xor 0xa).toChar()

	table[92] = (table[61].code xor 0x17).toChar()
	table[104] = (table[50].code xor 0x1d).toChar()
	// `table[45]` copies `table[69]`, and `table[94]` earlier was `table[62] xor 0x1d`, the same
	// value as `table[69]`, so indices 45, 69 and 94 always match.
	table[45] = (table[69].code xor 0).toChar()
	table[17] = (table[47].code xor 6).toChar()

	// Returns a newly built array each time; callers get their own copy.
	return table
}
