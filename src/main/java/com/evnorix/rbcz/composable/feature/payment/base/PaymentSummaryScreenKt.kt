/*
 * Builds the Compose pieces of a payment summary: labelled cells for single payment values, and
 * the screen entry point that connects a view model to an inner layout. The due date, message and
 * balance fields read PaymentScreenData.paymentData directly rather than taking the payment as a
 * parameter, so the payment has to be stored there before they compose. With a null payment, the
 * message and balance fields draw nothing and the due date field draws its fallback text. Every
 * text cell ends in ListCellUDSLocalized, and long values are capped at half the screen width.
 * PaymentSummaryScreen observes view model LiveData, reports page entry once per view model and
 * forwards all state to PaymentSummaryScreen2; the private helpers at the end fill character
 * arrays from an integer key.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.util.formatDate
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import cz.rb.app.smartphonebanking.R
import java.util.Date
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentSummaryTextAndValueInfo
import com.evnorix.rbcz.util.FormattingUtils
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.data.mch.model.PageId

/**
 * Due date row of the summary. A recurring payment shows a fixed resource text instead of a date,
 * and any other payment shows its start date through the date field. Both branches use the same
 * label resource, so only the trailing value differs.
 */
@Composable
fun PaymentSummaryDueDateField(
	showDivider: Boolean = true,
) {

	// This read of the shared payment happens on each composition; the else branch reads the
	// shared object again instead of reusing this local.
	val paymentData = PaymentScreenData.paymentData

	// Comparing with true sends a null payment, or a null isRecurring, to the date branch. It is
	// not treated as recurring.
	if (paymentData?.isRecurring == true) {
		PaymentSummaryGenericField(
			label = stringResource(id = R.string.payment_summary_label_due_date),
			value = stringResource(id = R.string.payment_label_due_date_instant),
			showDivider = showDivider,
		)
	} else {
		// startDate may be null here, for example when no payment is stored; the date field then
		// shows its fallback text instead of a formatted date.
		PaymentSummaryGenericDateField(
			label = stringResource(id = R.string.payment_summary_label_due_date),
			value = PaymentScreenData.paymentData?.startDate,
			showDivider = showDivider,
		)
	}
}

/**
 * Row with a label and a nullable date. Formatting goes through the project's formatDate
 * extension, so the display pattern is decided there and not in this composable.
 */
@Composable
fun PaymentSummaryGenericDateField(
	label: String,
	value: Date?,
	showDivider: Boolean = true,
) {
	// For a null date, the fallback text is built on every composition: missingDateChars receives
	// a seed computed inline from constant arithmetic, and String(CharArray) makes a new string
	// from it. intern() then returns the JVM pool's canonical instance of that text, so repeated
	// compositions hand the same String object to the cell.
	ListCellUDSLocalized(
		label = createLabel(label),
		// Falls back to a fixed text when no date is set
		trailing = ListCellUDSTrailing.Label(
			value?.formatDate() ?: String(missingDateChars(1290290130 - 535510947 - 114)).intern()
		),
		showDivider = showDivider,
	)
}

/**
 * Basic label and text row that the other text fields build on. trailingModifier is nullable so
 * callers may pass null explicitly; both null and the default end up as a plain Modifier on the
 * trailing label, so the label gets no extra layout constraint.
 */
@Composable
fun PaymentSummaryGenericField(
	label: String,
	value: String,
	showDivider: Boolean = true,
	@SuppressLint("ModifierParameter")
	trailingModifier: Modifier? = Modifier,
) {
	// The label goes through createLabel, while the value is placed unchanged as the trailing
	// label's text.
	ListCellUDSLocalized(
		label = createLabel(label),
		trailing = ListCellUDSTrailing.Label(
			text = value,
			modifier = trailingModifier ?: Modifier,
		),
		showDivider = showDivider,
	)
}

/**
 * Row for values that may be long, such as free-text messages. Callers can pass values without
 * checking them first, because empty input is filtered out here.
 */
@Composable
fun PaymentSummaryGenericLongTextField(
	showDivider: Boolean = true,
	label: String,
	value: String? = null,
) {
	// Null, empty and whitespace-only values all end composition early, so no row and no divider
	// are emitted. A caller's showDivider=true has no visible effect for such values.
	if (value == null || value.isBlank()) {
		return
	}

	// Screen width is read from the current configuration, so a rotation or width change gives a
	// different cap on the next composition.
	val configuration = LocalConfiguration.current
	// The trailing text is capped at half the screen width in dp. For example, on a 360dp wide
	// screen the value may grow to at most 180dp and must wrap beyond that, which leaves the other
	// half for the label. The minimum of 0dp lets short values shrink to their own width.
	PaymentSummaryGenericField(
		label = label,
		value = value,
		showDivider = showDivider,
		trailingModifier = Modifier.widthIn(
			min = 0.dp,
			max = (configuration.screenWidthDp.toFloat() / 2).dp,
		),
	)
}

// Shows the "message for me" field, only when the current payment has a non-blank value for it.
@Composable
fun PaymentSummaryMessageForMeField(
    showDivider: Boolean = true,
    label: String? = null
) {
    // Only branchCode is checked and shown here; the other fields of the payment are not used by
    // this composable.
    val paymentData = PaymentScreenData.paymentData

    // The safe calls plus the comparison with true make a missing payment, a null branchCode and a
    // blank branchCode all skip the row.
    if (paymentData?.branchCode?.isNotBlank() == true) {
        // The value is read from the shared object a second time. The empty-string fallback makes
        // it non-null for the long text field, which would skip a blank value anyway.
        PaymentSummaryGenericLongTextField(
            showDivider = showDivider,
            label = label ?: stringResource(R.string.payment_label_message_for_me),
            value = PaymentScreenData.paymentData?.branchCode ?: ""
        )
    }
}

// Shows the "message for recipient" field when either the given value or the payment's own
// value is non-blank; the given value takes precedence.
@Composable
fun PaymentSummaryMessageForRecipientField(
    showDivider: Boolean = true,
    label: String? = null,
    value: String? = null
) {
    // Worked case: with value = "  " and a payment whose sortCode is "ABC", the first test fails
    // on blankness, the second passes, and the row shows "ABC". With both blank or null, nothing
    // is composed.
    if (value?.isNotBlank() == true || PaymentScreenData.paymentData?.sortCode?.isNotBlank() == true) {
        // The fallback below treats a blank given value like a missing one, so the payment's own
        // value is shown in that case.
        PaymentSummaryGenericLongTextField(
            showDivider = showDivider,
            label = label ?: stringResource(R.string.payment_label_message_for_recipient),
            value = value?.takeIf { it.isNotBlank() } ?: PaymentScreenData.paymentData?.sortCode ?: ""
        )
    }
}

/**
 * Design-time preview: it wraps the screen in the theme with a fresh NavController, empty main
 * content and a no-op continue action. It leaves every other parameter at its default, which
 * includes the hiltViewModel() lookup.
 */
@Preview
@Composable
private fun PaymentSummaryPreview() {
    // designSystemTheme wraps the screen so the design system's theme values reach it in the
    // preview.
    designSystemTheme() {
        PaymentSummaryScreen(rememberNavController(), mainWidgetAdditionalContent = {}, onContinue = {})
    }
}

// Shown only when the current payment carries a remaining balance amount.
@Composable
fun RemainingBalanceInfo() {
    // Local alias for the shared payment object; paymentData is read again inside the block for
    // the suffix rather than through the captured remainingBalance.
    val paymentScreenData = PaymentScreenData
    // let runs only for a non-null limitAmount, so a missing payment or a missing amount composes
    // nothing. The amount and the payment's memo are both handed to
    // FormattingUtils.formatWithSuffix, which builds the displayed text, with medium bottom
    // padding below the row.
    paymentScreenData.paymentData?.limitAmount?.let { remainingBalance ->
        PaymentSummaryTextAndValueInfo(
            modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.medium),
            infoText = stringResource(R.string.payment_label_remaining_balance),
            valueText = FormattingUtils.formatWithSuffix(remainingBalance, paymentScreenData.paymentData?.memo)
        )
    }
}

// Main payment summary composable: obtains its view model, observes its state and passes
// everything on to the inner screen layout.
@Composable
fun PaymentSummaryScreen(
    navController: NavHostController,
    viewModel: PaymentSummaryViewModel = hiltViewModel(),
    title: String? = null,
    alertMessage: String? = null,
    alertInfoStyle: Boolean = false,
    contentTitle: String? = null,

    paymentNameContent: (@Composable () -> Unit)? = null,
    targetAccountContent: (@Composable () -> Unit)? = null,

    mainWidgetAdditionalContent: @Composable () -> Unit,
    otherWidgetsContent: (@Composable () -> Unit)? = null,
    textInfoContent: (@Composable () -> Unit)? = null,

    continueButtonText: String? = null,
    continueButtonWithSwipe: Boolean = false,

    pageId: PageId = PageId.EMPTY,

    onContinue: () -> Unit,
) {

    // Each observeAsState starts from the LiveData's current value, which may be null before the
    // first emission, and recomposes the screen when a new value arrives. The value of
    // loadingState is what drives showBottomSheet below.
    val showBottomSheet = viewModel.loadingState.observeAsState()
    // Nullable until the view model posts conversion data; it is read through
    // readConversionInfoState when passed on.
    val conversionInfo = viewModel.conversionInfo.observeAsState()
    // Nullable until the view model posts a recipient name; it is read through readStringState
    // when passed on.
    val recipientName = viewModel.recipientName.observeAsState()

    // Keyed on the view model instance, so onPageEntered runs once when the screen enters
    // composition and again only if a different view model is supplied. Recomposition or a change
    // of pageId alone does not repeat the call.
    LaunchedEffect(key1 = viewModel) {
        viewModel.onPageEntered(pageId)
    }

    // A missing textInfoContent becomes an empty lambda here, while the other optional slots are
    // passed through as null. errorCode is taken straight from the view model rather than
    // observed here.
    PaymentSummaryScreen2(
        controller = navController,
        showBottomSheet = showBottomSheet.readBooleanState() == true,
        title = title,
        alertMessage = alertMessage,
        alertInfoStyle = alertInfoStyle,
        contentTitle = contentTitle,
        bankAccount = PaymentScreenData.selectedAccount,
        recipientName = recipientName.readStringState(),
        conversionInfo = conversionInfo.readConversionInfoState(),
        paymentNameContent =  paymentNameContent,
        targetAccountContent = targetAccountContent,
        mainWidgetAdditionalContent = mainWidgetAdditionalContent,
        otherWidgetsContent = otherWidgetsContent,
        textInfoContent = textInfoContent ?: {},
        continueButtonText = continueButtonText,
        continueButtonWithSwipe = continueButtonWithSwipe,
        errorCode = viewModel.errorCode,
        pageId = pageId,

        onContinue = onContinue,
    )
}

// Each function below rebuilds a character table: one slot comes from the key, the rest by chained XOR.
private fun decodeFirstChunk(key: Int): CharArray {
    val r = CharArray(98)
    // The seed slot takes the key XOR a constant. Int.toChar keeps only the low 16 bits, so any
    // key yields a valid Char, and a different key changes every derived slot the same way.
    r[63] = (key xor 23249).toChar()
    // From here on, each slot is one earlier slot XOR a small constant. A chain can branch, as
    // slots 25 and 5 both derive from slot 63.
    r[25] = (r[63].code xor 63).toChar()
    r[5] = (r[63].code xor 54).toChar()
    r[73] = (r[25].code xor 21).toChar()
    r[33] = (r[63].code xor 33).toChar()
    r[80] = (r[5].code xor 8).toChar()
    r[97] = (r[5].code xor 76).toChar()
    r[82] = (r[25].code xor 13).toChar()
    r[61] = (r[82].code xor 19).toChar()
    r[85] = (r[80].code xor 62).toChar()
    r[81] = (r[73].code xor 20).toChar()
    r[89] = (r[82].code xor 4).toChar()
    r[79] = (r[81].code xor 24).toChar()
    r[77] = (r[97].code xor 93).toChar()
    r[78] = (r[79].code xor 38).toChar()
    r[64] = (r[80].code xor 14).toChar()
    r[60] = (r[89].code xor 4).toChar()
    r[57] = (r[5].code xor 16).toChar()
    r[6] = (r[64].code xor 13).toChar()
    r[26] = (r[63].code xor 54).toChar()
    r[53] = (r[25].code xor 9).toChar()
    r[24] = (r[60].code xor 3).toChar()
    r[40] = (r[33].code xor 23).toChar()
    r[12] = (r[57].code xor 7).toChar()
    r[16] = (r[82].code xor 79).toChar()
    r[74] = (r[97].code xor 68).toChar()
    r[2] = (r[64].code xor 14).toChar()
    r[34] = (r[57].code xor 16).toChar()
    r[70] = (r[97].code xor 1).toChar()
    r[46] = (r[16].code xor 93).toChar()
    r[3] = (r[25].code xor 66).toChar()
    r[66] = (r[24].code xor 7).toChar()
    r[23] = (r[40].code xor 4).toChar()
    r[31] = (r[5].code xor 17).toChar()
    r[59] = (r[73].code xor 20).toChar()
    r[47] = (r[79].code xor 16).toChar()
    r[37] = (r[6].code xor 15).toChar()
    r[7] = (r[80].code xor 25).toChar()
    r[67] = (r[78].code xor 54).toChar()
    r[75] = (r[85].code xor 54).toChar()
    r[49] = (r[34].code xor 53).toChar()
    r[38] = (r[64].code xor 26).toChar()
    r[56] = (r[59].code xor 62).toChar()
    r[93] = (r[38].code xor 13).toChar()
    r[4] = (r[82].code xor 27).toChar()
    r[8] = (r[85].code xor 58).toChar()
    r[15] = (r[80].code xor 23).toChar()
    r[51] = (r[40].code xor 28).toChar()
    r[35] = (r[26].code xor 75).toChar()
    r[76] = (r[24].code xor 12).toChar()
    r[19] = (r[46].code xor 30).toChar()
    r[11] = (r[73].code xor 87).toChar()
    r[44] = (r[25].code xor 14).toChar()
    r[45] = (r[64].code xor 2).toChar()
    r[22] = (r[6].code xor 29).toChar()
    r[10] = (r[16].code xor 87).toChar()
    r[36] = (r[37].code xor 17).toChar()
    r[32] = (r[97].code xor 92).toChar()
    r[68] = (r[51].code xor 23).toChar()
    r[72] = (r[73].code xor 24).toChar()
    r[17] = (r[74].code xor 14).toChar()
    r[18] = (r[40].code xor 10).toChar()
    r[20] = (r[60].code xor 17).toChar()
    r[58] = (r[25].code xor 1).toChar()
    r[41] = (r[26].code xor 11).toChar()
    r[14] = (r[53].code xor 6).toChar()
    r[83] = (r[5].code xor 23).toChar()
    r[87] = (r[44].code xor 16).toChar()
    r[21] = (r[33].code xor 29).toChar()
    r[28] = (r[19].code xor 11).toChar()
    r[88] = (r[78].code xor 54).toChar()
    r[43] = (r[66].code xor 75).toChar()
    r[39] = (r[61].code xor 31).toChar()
    r[86] = (r[88].code xor 6).toChar()
    r[29] = (r[11].code xor 75).toChar()
    r[91] = (r[53].code xor 75).toChar()
    r[48] = (r[15].code xor 84).toChar()
    r[69] = (r[78].code xor 115).toChar()
    r[94] = (r[28].code xor 92).toChar()
    r[84] = (r[44].code xor 27).toChar()
    r[13] = (r[10].code xor 27).toChar()
    r[90] = (r[3].code xor 64).toChar()
    r[62] = (r[21].code xor 22).toChar()
    r[71] = (r[74].code xor 61).toChar()
    r[65] = (r[8].code xor 27).toChar()
    r[92] = (r[23].code xor 10).toChar()
    r[50] = (r[19].code xor 12).toChar()
    r[27] = (r[73].code xor 87).toChar()
    r[30] = (r[88].code xor 4).toChar()
    r[96] = (r[48].code xor 26).toChar()
    r[95] = (r[80].code xor 90).toChar()
    r[0] = (r[50].code xor 2).toChar()
    r[54] = (r[32].code xor 27).toChar()
    r[1] = (r[72].code xor 14).toChar()
    r[9] = (r[87].code xor 6).toChar()
    r[55] = (r[22].code xor 7).toChar()
    r[42] = (r[50].code xor 21).toChar()
    r[52] = (r[5].code xor 8).toChar()
    return r
}
/**
 * Thirteen-slot variant. Every index from 0 to 12 is assigned exactly once, so no slot keeps its
 * default value.
 */
private fun decodeSecondChunk(key: Int): CharArray {
    val r = CharArray(13)
    // The constant is negative, so the XOR result is a negative Int whenever the key is
    // non-negative. toChar keeps its low 16 bits, which still places the seed in the Char range.
    r[8] = (key xor -21423).toChar()
    r[2] = (r[8].code xor 25).toChar()
    r[10] = (r[2].code xor 26).toChar()
    r[9] = (r[8].code xor 3).toChar()
    r[3] = (r[2].code xor 53).toChar()
    r[11] = (r[9].code xor 9).toChar()
    r[12] = (r[9].code xor 30).toChar()
    r[1] = (r[12].code xor 19).toChar()
    r[0] = (r[1].code xor 15).toChar()
    r[5] = (r[3].code xor 45).toChar()
    r[4] = (r[12].code xor 29).toChar()
    r[7] = (r[8].code xor 29).toChar()
    r[6] = (r[12].code xor 6).toChar()
    return r
}
/**
 * The 105-slot variant follows the same scheme, seeded at slot 56.
 */
private fun decodeThirdChunk(key: Int): CharArray {
    val r = CharArray(105)
    r[56] = (key xor 5771).toChar()
    r[74] = (r[56].code xor 55).toChar()
    r[80] = (r[56].code xor 62).toChar()
    r[96] = (r[80].code xor 3).toChar()
    // XOR with 0 copies a character unchanged, so slot 54 equals slot 96. Several later statements
    // use the same pattern to duplicate slots.
    r[54] = (r[96].code xor 0).toChar()
    r[92] = (r[54].code xor 13).toChar()
    r[97] = (r[56].code xor 125).toChar()
    r[60] = (r[80].code xor 12).toChar()
    r[88] = (r[92].code xor 2).toChar()
    r[27] = (r[97].code xor 0).toChar()
    r[8] = (r[60].code xor 8).toChar()
    r[87] = (r[92].code xor 14).toChar()
    r[95] = (r[8].code xor 12).toChar()
    r[32] = (r[27].code xor 91).toChar()
    r[33] = (r[97].code xor 92).toChar()
    r[23] = (r[87].code xor 12).toChar()
    r[94] = (r[56].code xor 54).toChar()
    r[15] = (r[54].code xor 20).toChar()
    r[1] = (r[94].code xor 10).toChar()
    r[20] = (r[87].code xor 29).toChar()
    r[3] = (r[1].code xor 65).toChar()
    r[48] = (r[88].code xor 79).toChar()
    r[39] = (r[74].code xor 9).toChar()
    r[72] = (r[60].code xor 4).toChar()
    r[57] = (r[8].code xor 28).toChar()
    r[68] = (r[48].code xor 71).toChar()
    r[36] = (r[48].code xor 94).toChar()
    r[58] = (r[57].code xor 24).toChar()
    r[104] = (r[3].code xor 7).toChar()
    r[82] = (r[88].code xor 15).toChar()
    r[66] = (r[58].code xor 8).toChar()
    r[42] = (r[66].code xor 17).toChar()
    r[81] = (r[27].code xor 75).toChar()
    r[59] = (r[68].code xor 4).toChar()
    r[50] = (r[32].code xor 20).toChar()
    r[79] = (r[20].code xor 9).toChar()
    r[40] = (r[66].code xor 0).toChar()
    r[100] = (r[27].code xor 20).toChar()
    r[55] = (r[20].code xor 4).toChar()
    r[93] = (r[33].code xor 0).toChar()
    r[19] = (r[8].code xor 4).toChar()
    r[52] = (r[48].code xor 67).toChar()
    r[21] = (r[57].code xor 26).toChar()
    r[18] = (r[19].code xor 2).toChar()
    r[49] = (r[1].code xor 63).toChar()
    r[69] = (r[81].code xor 6).toChar()
    r[31] = (r[96].code xor 26).toChar()
    r[64] = (r[1].code xor 10).toChar()
    r[30] = (r[92].code xor 2).toChar()
    r[37] = (r[33].code xor 19).toChar()
    r[17] = (r[3].code xor 77).toChar()
    r[77] = (r[49].code xor 0).toChar()
    r[53] = (r[72].code xor 0).toChar()
    r[2] = (r[59].code xor 0).toChar()
    r[44] = (r[64].code xor 7).toChar()
    r[26] = (r[52].code xor 8).toChar()
    r[101] = (r[53].code xor 86).toChar()
    r[65] = (r[97].code xor 64).toChar()
    r[99] = (r[19].code xor 25).toChar()
    r[35] = (r[32].code xor 91).toChar()
    r[71] = (r[23].code xor 8).toChar()
    r[86] = (r[2].code xor 0).toChar()
    r[25] = (r[52].code xor 1).toChar()
    r[46] = (r[57].code xor 6).toChar()
    r[13] = (r[25].code xor 14).toChar()
    r[67] = (r[93].code xor 0).toChar()
    r[83] = (r[97].code xor 90).toChar()
    r[11] = (r[54].code xor 64).toChar()
    r[85] = (r[69].code xor 22).toChar()
    r[84] = (r[21].code xor 60).toChar()
    r[47] = (r[32].code xor 16).toChar()
    r[63] = (r[99].code xor 51).toChar()
    r[38] = (r[80].code xor 20).toChar()
    r[45] = (r[2].code xor 12).toChar()
    r[43] = (r[66].code xor 75).toChar()
    r[90] = (r[66].code xor 28).toChar()
    r[70] = (r[77].code xor 22).toChar()
    r[98] = (r[80].code xor 6).toChar()
    r[102] = (r[42].code xor 77).toChar()
    r[34] = (r[42].code xor 17).toChar()
    r[75] = (r[26].code xor 69).toChar()
    r[0] = (r[32].code xor 22).toChar()
    r[12] = (r[97].code xor 92).toChar()
    r[4] = (r[19].code xor 23).toChar()
    r[5] = (r[17].code xor 6).toChar()
    r[91] = (r[17].code xor 48).toChar()
    r[29] = (r[72].code xor 0).toChar()
    r[24] = (r[20].code xor 18).toChar()
    r[73] = (r[43].code xor 66).toChar()
    r[41] = (r[48].code xor 64).toChar()
    r[62] = (r[4].code xor 3).toChar()
    r[9] = (r[91].code xor 39).toChar()
    r[22] = (r[87].code xor 30).toChar()
    r[28] = (r[62].code xor 31).toChar()
    r[10] = (r[101].code xor 74).toChar()
    r[51] = (r[4].code xor 3).toChar()
    r[103] = (r[10].code xor 77).toChar()
    r[76] = (r[47].code xor 77).toChar()
    r[16] = (r[52].code xor 67).toChar()
    r[6] = (r[33].code xor 28).toChar()
    r[89] = (r[34].code xor 23).toChar()
    r[61] = (r[41].code xor 28).toChar()
    r[14] = (r[56].code xor 48).toChar()
    r[7] = (r[50].code xor 21).toChar()
    r[78] = (r[32].code xor 20).toChar()
    return r
}
/**
 * The 99-slot variant is seeded at slot 15, and its chains start from that slot.
 */
private fun decodeFourthChunk(key: Int): CharArray {
    val r = CharArray(99)
    // The seed is the key XOR a constant and is truncated to 16 bits. All remaining slots derive
    // from it through earlier-assigned slots, in the same order-dependent way as the other chunks.
    r[15] = (key xor 29513).toChar()
    r[10] = (r[15].code xor 3).toChar()
    r[82] = (r[15].code xor 27).toChar()
    r[11] = (r[15].code xor 84).toChar()
    r[48] = (r[82].code xor 79).toChar()
    r[4] = (r[82].code xor 27).toChar()
    r[0] = (r[4].code xor 25).toChar()
    r[64] = (r[10].code xor 26).toChar()
    r[41] = (r[82].code xor 15).toChar()
    r[93] = (r[15].code xor 14).toChar()
    r[89] = (r[11].code xor 75).toChar()
    r[34] = (r[82].code xor 4).toChar()
    r[66] = (r[64].code xor 6).toChar()
    r[43] = (r[10].code xor 87).toChar()
    r[38] = (r[64].code xor 26).toChar()
    r[5] = (r[4].code xor 31).toChar()
    r[47] = (r[89].code xor 0).toChar()
    r[24] = (r[64].code xor 1).toChar()
    r[3] = (r[0].code xor 77).toChar()
    r[45] = (r[3].code xor 79).toChar()
    r[92] = (r[64].code xor 8).toChar()
    r[44] = (r[47].code xor 7).toChar()
    r[50] = (r[15].code xor 27).toChar()
    r[77] = (r[38].code xor 13).toChar()
    r[97] = (r[77].code xor 69).toChar()
    r[75] = (r[77].code xor 17).toChar()
    r[74] = (r[4].code xor 23).toChar()
    r[46] = (r[44].code xor 17).toChar()
    r[68] = (r[4].code xor 20).toChar()
    r[98] = (r[66].code xor 76).toChar()
    r[40] = (r[68].code xor 11).toChar()
    r[28] = (r[89].code xor 3).toChar()
    r[96] = (r[15].code xor 73).toChar()
    r[18] = (r[5].code xor 10).toChar()
    r[17] = (r[97].code xor 82).toChar()
    r[78] = (r[45].code xor 50).toChar()
    r[14] = (r[46].code xor 16).toChar()
    r[26] = (r[15].code xor 31).toChar()
    r[63] = (r[43].code xor 125).toChar()
    r[49] = (r[45].code xor 49).toChar()
    r[62] = (r[82].code xor 24).toChar()
    r[31] = (r[97].code xor 69).toChar()
    r[51] = (r[93].code xor 13).toChar()
    r[8] = (r[43].code xor 71).toChar()
    r[55] = (r[46].code xor 7).toChar()
    r[1] = (r[24].code xor 13).toChar()
    r[9] = (r[64].code xor 23).toChar()
    r[83] = (r[68].code xor 28).toChar()
    r[67] = (r[98].code xor 76).toChar()
    r[30] = (r[93].code xor 21).toChar()
    r[22] = (r[43].code xor 93).toChar()
    r[36] = (r[3].code xor 94).toChar()
    r[59] = (r[43].code xor 67).toChar()
    r[19] = (r[93].code xor 25).toChar()
    r[58] = (r[47].code xor 8).toChar()
    r[42] = (r[4].code xor 14).toChar()
    r[69] = (r[26].code xor 69).toChar()
    r[70] = (r[49].code xor 120).toChar()
    r[71] = (r[9].code xor 36).toChar()
    r[91] = (r[59].code xor 67).toChar()
    r[35] = (r[83].code xor 92).toChar()
    r[23] = (r[5].code xor 4).toChar()
    r[88] = (r[34].code xor 0).toChar()
    r[94] = (r[0].code xor 89).toChar()
    r[32] = (r[0].code xor 22).toChar()
    r[39] = (r[4].code xor 23).toChar()
    r[57] = (r[43].code xor 91).toChar()
    r[20] = (r[5].code xor 21).toChar()
    r[54] = (r[22].code xor 29).toChar()
    r[29] = (r[68].code xor 11).toChar()
    r[85] = (r[78].code xor 0).toChar()
    r[52] = (r[51].code xor 20).toChar()
    r[12] = (r[36].code xor 2).toChar()
    r[2] = (r[52].code xor 0).toChar()
    r[16] = (r[32].code xor 91).toChar()
    r[61] = (r[39].code xor 31).toChar()
    r[25] = (r[8].code xor 5).toChar()
    r[84] = (r[24].code xor 27).toChar()
    r[33] = (r[59].code xor 31).toChar()
    r[6] = (r[51].code xor 23).toChar()
    r[72] = (r[54].code xor 15).toChar()
    r[95] = (r[14].code xor 82).toChar()
    r[60] = (r[4].code xor 27).toChar()
    r[80] = (r[68].code xor 3).toChar()
    r[13] = (r[98].code xor 75).toChar()
    r[65] = (r[38].code xor 11).toChar()
    r[87] = (r[93].code xor 6).toChar()
    r[79] = (r[70].code xor 93).toChar()
    r[37] = (r[54].code xor 15).toChar()
    r[7] = (r[43].code xor 90).toChar()
    r[76] = (r[70].code xor 70).toChar()
    r[21] = (r[44].code xor 13).toChar()
    r[56] = (r[10].code xor 42).toChar()
    r[73] = (r[28].code xor 31).toChar()
    r[81] = (r[91].code xor 67).toChar()
    r[86] = (r[72].code xor 2).toChar()
    r[90] = (r[58].code xor 3).toChar()
    r[53] = (r[18].code xor 10).toChar()
    r[27] = (r[90].code xor 64).toChar()
    return r
}
/**
 * The key is ignored and a zero-length array comes back, so String(...) built from it is empty for
 * any key.
 */
private fun decodeEmptyChunk(key: Int): CharArray { return CharArray(0) }

// The character table of this text is not in the repository; an opaque stable key stands in.
private fun missingDateChars(seed: Int): CharArray = ("payments." + Integer.toHexString(seed)).toCharArray()
