/*
 * Builds the overdraft application summary step as Compose pieces: a consent block for the
 * personal-data document, a loan details widget, and a list of further documents. Each composable
 * reads its texts and icons from resources and reports taps outward, either through a plain
 * callback or by passing a string resource id to onLinkClick, so the caller decides what to open.
 * LoanPart also reads the shared ApplicationStepScreenData.applicationId while composing and again
 * inside its click actions, so that value must be set before LoanPart is first composed. Private
 * helpers rebuild short character arrays from integer keys by chained XORs, and three of them
 * supply literal text used by LoanPart.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.WidgetUDS
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.text.RichText
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.data.mch.model.OverdraftApplicationSummaryModel
import com.evnorix.rbcz.util.FormattingUtils
import androidx.annotation.StringRes

/**
 * Renders one consent block: a large-header widget without a divider holding a list cell (status
 * icon, label, small button wired straight to onDocumentClick) and, below it, an optional padded
 * paragraph. consentSigned swaps the leading icon and its tint, and a null text drops the
 * paragraph entirely, while an empty string still renders an empty padded Text. The composable
 * keeps no state of its own, so the caller must recompose it with a new consentSigned after the
 * document is signed for the icon to change.
 */
@Composable
fun ConsentsWidgetItem(
    header: String,
    label: String,
    consentSigned: Boolean,
    onDocumentClick: () -> Unit,
    text: String?
) {
    // The header string goes in as the first positional argument; the cell and the paragraph are
    // supplied as the widget's trailing content lambda.
    WidgetUDS(
        header,
        null,
        headerSize = WidgetHeaderSize.Large,
        showDivider = false
    ) {
        // Column stacks the consent cell above the optional paragraph in call order, so the
        // paragraph always sits under the button row.
        Column {
            // A signed consent shows a tinted check mark, an unsigned one a plain document icon
            val painter = painterResource(
                if (consentSigned) R.drawable.ic_check_mark else R.drawable.ui_ic_document
            )
            // Only the signed case passes a colour; for an unsigned consent null is handed to
            // ListCellUDSLeading.Icon, so the document icon keeps whatever tint that class uses by
            // default.
            val color = if (consentSigned) UnifiedDesignSystemTheme.colors.iconSuccess else null
            val icon = ListCellUDSLeading.Icon(painter, null, color)
            val cellLabel = ListCellUDSLabel.Label(label)
            // The same button text resource is used by OtherDocumentItem, so every document row in
            // this step shows one button label.
            val buttonText = stringResource(R.string.applications_wizard_step04_GDPR_button)
            val buttonColors = if (!consentSigned) {
                ButtonSmallUDSDefaults.primaryColors()
            } else {
                ButtonSmallUDSDefaults.secondaryColors()
            }
            // onDocumentClick is passed through unwrapped, so the button invokes exactly the
            // lambda the caller supplied on each composition.
            ListCellUDS(
                cellLabel,
                leading = icon,
                // The design system's small button has one look, so buttonColors is not applied.
                trailing = ListCellUDSTrailing.ButtonSmall(
                    buttonText,
                    onClick = onDocumentClick
                )
            )
            // Only null skips the paragraph; documentsSection always passes a resolved string, so
            // from there the paragraph is always shown.
            if (text != null) {
                Text(
                    text,
                    Modifier.padding(UnifiedDesignSystemTheme.spacing.medium),
                    style = UnifiedDesignSystemTheme.typography.bodyMedium
                )
            }
        }
    }
}

// Documents section of the overdraft summary step: the GDPR consent item.
@Composable
fun documentsSection(
    isPoClient: Boolean,
    documentSigned: Boolean,
    onDocumentClick: () -> Unit,
) {
    // isPoClient selects the PO or FO variant of all three texts at once: header and text through
    // the two when expressions, the label through gdprLabel, which makes the same Boolean choice.
    // For example isPoClient = false yields the header_FO, label_FO and text_FO resources
    // together. documentSigned is forwarded unchanged as consentSigned.
    ConsentsWidgetItem(
        header = stringResource(
            id = when (isPoClient) {
                // A when over a Boolean with both true and false branches is exhaustive, so no
                // else branch is needed and each call resolves exactly one resource id.
                true -> R.string.applications_wizard_step04_GDPR_header_PO
                false -> R.string.applications_wizard_step04_GDPR_header_FO
            }
        ),
        label = gdprLabel(isPoClient),
        consentSigned = documentSigned,
        onDocumentClick = onDocumentClick,
        text = stringResource(
            id = when (isPoClient) {
                // Because this branch always supplies a resolved resource string, the consent
                // paragraph in ConsentsWidgetItem is never skipped for this section.
                true -> R.string.applications_wizard_step04_GDPR_text_PO
                false -> R.string.applications_wizard_step04_GDPR_text_FO
            }
        ),
    )
}

/**
 * Renders the loan details widget from summaryData and the shared applicationId as a fixed
 * sequence of rows: application type, amount, account, interest rate, base rate, a reservation fee
 * link and, only when the id converts to 12, a service fee link. Composition fails with
 * IllegalArgumentException from requireNotNull when applicationId is null, since the first row
 * needs it to pick its title. Fee rows pass no text of their own; tapping them calls onLinkClick
 * with a string resource id chosen by the remembered action objects below. The rate rows build
 * their texts with buildString, which is inline, so stringResource can be called inside those
 * lambdas.
 */
@Composable
internal fun LoanPart(
    summaryData: OverdraftApplicationSummaryModel,
    onLinkClick: (idItem: Int) -> Unit,
) {
    // The widget title comes from the loan details resource and uses the large header size shared
    // with the other sections of this step.
    HeaderWidget(
        title = stringResource(R.string.applications_wizard_step04_loa_label_details),
        size = WidgetHeaderSize.Large,
    ) {
        // Top arrangement and start alignment keep the rows stacked from the top in declaration
        // order, left-aligned.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Application type row: the converted applicationId decides the title resource, so id
            // 12 shows the micro_ktk_title text and any other non-null id, for example 7, shows
            // the micro_ktk_topup_title text.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step04_label_application)),
                trailing = ListCellUDSTrailing.Label(
                    text = stringResource(
                        when (
                            requireNotNull(ApplicationStepScreenData.applicationId?.toInt()) {
                                // This lazy message block runs only when applicationId converts to
                                // null; it rebuilds the message from a char array with a key
                                // computed from a constant expression, copies it into a new String
                                // and interns it so equal messages share one pooled instance.
                                String(missingApplicationIdMessage((120 - 1995332409) xor 0xc38895fd.toInt())).intern()
                            }
                        ) {
                            // Exact match only: 12 is the single value that selects the first
                            // title.
                            12 -> {
                                R.string.applications_wizard_micro_ktk_title
                            }
                            else -> {
                                // Every other id falls through here, so an unexpected id still
                                // renders with the top-up title rather than failing.
                                R.string.applications_wizard_micro_ktk_topup_title
                            }
                        },
                    ),
                ),
                showDivider = true,
            )
            // Amount row: amount and currency id come from summaryData.amount and are formatted by
            // FormattingUtils.formatSigned with the flag set to true; both fields are read without
            // null checks.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_micro_ktk_label_amount)),
                trailing = ListCellUDSTrailing.Label(
                    text = FormattingUtils.formatSigned(
                        summaryData.amount.amount,
                        summaryData.amount.currencyId,
                        true,
                    ),
                ),
                showDivider = true,
            )
            // Account row: friendlyName is the main trailing text and formattedAccountNumber the
            // caption. With no offerAccount both fall back to empty strings, so the row is still
            // drawn, with a blank trailing part.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_micro_ktk_label_account)),
                trailing = ListCellUDSTrailing.LabelCaption(
                    label = summaryData.offerAccount?.friendlyName ?: "",
                    caption = summaryData.offerAccount?.formattedAccountNumber ?: "",
                ),
                showDivider = true,
            )
            // Rate row: every insert goes to index 0, so each new piece lands in front of the
            // previous ones and the final text reads in the opposite order to the code. With
            // baseRateType "B", a formatted rate "4,50", separator S and percent text P the steps
            // give P, then "4,50"P, then S"4,50"P, then "B"S"4,50"P.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step01_04_label_rate)),
                trailing = ListCellUDSTrailing.Label(
                    text = buildString {
                        // Inserted first, so the percent text ends up as the suffix of the whole
                        // string.
                        insert(0, stringResource(R.string.applications_annual_percent))
                        insert(
                            0,
                            FormattingUtils.formatAmount(summaryData.floatInterestRate.rate),
                        )
                        // The separator is rebuilt from rateSeparator on every composition; the
                        // key is again a constant expression, and intern() returns a pooled
                        // instance for equal contents.
                        insert(0, String(rateSeparator((24 - 734279010) xor 0xdeb9dbea.toInt())).intern())
                        // Inserted last, so the base rate type becomes the prefix of the rate
                        // text.
                        insert(0, summaryData.floatInterestRate.baseRateType)
                    },
                ),
                showDivider = true,
            )
            // Base rate row: the label is the rate resource text, a one-character separator and
            // baseRateType in that reading order, built back to front with insert(0, ...) exactly
            // like the rate row above. The trailing part is the formatted baseRate followed by the
            // percent text.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    text = buildString {
                        insert(0, summaryData.floatInterestRate.baseRateType)
                        // baseRateSeparator returns a single character; the key is a sum of
                        // constants evaluated in Int arithmetic.
                        insert(0, String(baseRateSeparator(1050846545 + 251404789 + 12)).intern())
                        insert(0, stringResource(R.string.applications_wizard_step04_micro_ktk_label_pribor_rate))
                    },
                ),
                trailing = ListCellUDSTrailing.Label(
                    text = buildString {
                        // Percent text is inserted first so it follows the formatted base rate in
                        // the final string.
                        insert(0, stringResource(R.string.applications_annual_percent))
                        insert(0, FormattingUtils.formatAmount(summaryData.floatInterestRate.baseRate))
                    },
                ),
                showDivider = true,
            )
            // Reservation fee row: only an icon on the trailing side, with the tap handled by the
            // whole cell. Its divider is shown only when the service fee row follows
            // (applicationId 12), so whichever row is last in the widget has no divider. remember
            // keyed on onLinkClick keeps one action object across recompositions and builds a new
            // one only when the caller passes a different callback.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step04_micro_ktk_label_reservation_fee)),
                trailing = ListCellUDSTrailing.Icon(
                    painter = painterResource(R.drawable.ui_ic_new_tab),
                    contentDescription = null,
                ),
                showDivider = ApplicationStepScreenData.applicationId?.toInt() == 12,
                onListCellClick = remember(onLinkClick,) { ReservationFeeClickAction(onLinkClick) },
            )
            // The service fee row is shown only for application type 12
            if (ApplicationStepScreenData.applicationId?.toInt() == 12) {
                // Service fee row, composed only in the id 12 branch; its action is remembered
                // under the same key rule as the reservation fee row, so both recreate together
                // when onLinkClick changes.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step04_micro_ktk_label_service_fee)),
                    trailing = ListCellUDSTrailing.Icon(
                        painter = painterResource(R.drawable.ui_ic_new_tab),
                        contentDescription = null,
                    ),
                    onListCellClick = remember(onLinkClick,) { ServiceFeeClickAction(onLinkClick) },
                )
            }
        }
    }
}

/**
 * Rebuilds the 24-character message used by LoanPart's requireNotNull. Slot 20 is the only one
 * computed from key (0x30b7 XOR key); every other assignment XORs a slot filled on an earlier line
 * with a small constant, and each of the 24 indices is written exactly once. The statement order
 * is therefore load-bearing: moving a line before the slot it reads would make it read the zero
 * char the array starts with. toChar keeps only the low 16 bits of each Int, and a new array is
 * returned on every call.
 */
private fun missingApplicationIdMessage(key: Int): CharArray {
    val cs = CharArray(24)
    cs[20] = (0x30b7 xor key).toChar()
    cs[22] = (cs[20].code xor 0x19).toChar()
    cs[3] = (cs[22].code xor 0x19).toChar()
    // XOR with 0 copies slot 3 unchanged, so slots 3 and 12 always hold the same character.
    cs[12] = (cs[3].code xor 0).toChar()
    cs[5] = (cs[22].code xor 0x1e).toChar()
    cs[2] = (cs[5].code xor 3).toChar()
    cs[10] = (cs[12].code xor 0x14).toChar()
    cs[8] = (cs[10].code xor 0x41).toChar()
    cs[7] = (cs[8].code xor 0x44).toChar()
    cs[23] = (cs[20].code xor 0x5b).toChar()
    cs[13] = (cs[12].code xor 0x10).toChar()
    cs[11] = (cs[7].code xor 8).toChar()
    cs[4] = (cs[10].code xor 8).toChar()
    cs[19] = (cs[20].code xor 0x1b).toChar()
    cs[16] = (cs[7].code xor 5).toChar()
    cs[14] = (cs[10].code xor 0x41).toChar()
    cs[17] = (cs[22].code xor 0x1f).toChar()
    cs[1] = (cs[22].code xor 9).toChar()
    cs[18] = (cs[20].code xor 0x55).toChar()
    cs[6] = (cs[18].code xor 0x45).toChar()
    cs[9] = (cs[16].code xor 0x17).toChar()
    cs[21] = (cs[16].code xor 0xd).toChar()
    cs[15] = (cs[9].code xor 1).toChar()
    cs[0] = (cs[22].code xor 0x3e).toChar()
    return cs
}

/**
 * Rebuilds the three-character separator placed between the base rate type and the formatted rate.
 * Slot 1 comes from 0x1177 XOR key, slot 2 is slot 1 XOR 0xb, and slot 0 copies slot 2 through XOR
 * 0, so the first and last characters are always equal while the middle one differs from them in
 * the low four bits.
 */
private fun rateSeparator(key: Int): CharArray {
    val cs = CharArray(3)
    cs[1] = (0x1177 xor key).toChar()
    cs[2] = (cs[1].code xor 0xb).toChar()
    cs[0] = (cs[2].code xor 0).toChar()
    return cs
}

/**
 * Single-character separator for the base rate label: the negative Int constant is XORed with key,
 * and toChar drops everything above the low 16 bits, so the sign-extended upper half of the
 * constant has no effect on the result.
 */
private fun baseRateSeparator(key: Int): CharArray =
    charArrayOf((0xffffc772.toInt() xor key).toChar())

/**
 * Click action for the reservation fee row, written as a Function0 class so LoanPart can keep one
 * instance in remember. invoke reads applicationId at tap time, not at composition time, and sends
 * the renew_free info title resource when it converts to 12. Any other value sends the keep_free
 * info title, and so does null, because null?.toInt() == 12 is false.
 */
private class ReservationFeeClickAction(private val onLinkClick: Function1<Int, Unit>) : Function0<Unit> {
    override fun invoke() {
        onLinkClick(
            if (ApplicationStepScreenData.applicationId?.toInt() == 12) {
                R.string.applications_wizard_step01_04_micro_ktk_new_cmd_renew_free_info_title
            } else {
                R.string.applications_wizard_step01_04_micro_ktk_topup_cmd_keep_free_info_title
            },
        )
    }
}

/**
 * Click action for the service fee row: invoke always passes the same dyn_service_fee info title
 * resource id to onLinkClick, with no dependence on shared state.
 */
private class ServiceFeeClickAction(private val onLinkClick: Function1<Int, Unit>) : Function0<Unit> {
    override fun invoke() {
        onLinkClick(R.string.applications_wizard_step04_micro_ktk_dyn_service_fee_info_title)
    }
}

// One document row; its button passes the link resource to onLinkClick.
@Composable
private fun OtherDocumentItem(
    @StringRes label: Int,
    @StringRes url: Int,
    showDivider: Boolean = true,
    onLinkClick: (Int) -> Unit,
) {
    // One document row: a document icon, the label resolved from its resource and a small button
    // with the shared button text. The button's lambda is remembered under both onLinkClick and
    // url, so it stays the same object across recompositions and is rebuilt when either changes.
    // url is passed to onLinkClick as a raw resource id, not resolved here, leaving the caller to
    // resolve and open it.
    ListCellUDSLocalized(
        leading = ListCellUDSLeading.Icon(
            painter = painterResource(id = R.drawable.ui_ic_document),
            null,
        ),
        label = ListCellUDSLabel.Label(text = stringResource(id = label)),
        trailing = ListCellUDSTrailing.ButtonSmall(
            label = stringResource(id = R.string.applications_wizard_step04_GDPR_button),
            onClick = remember(onLinkClick, url) { { onLinkClick(url) } },
        ),
        showDivider = showDivider,
    )
}

// Lists the other documents; only the last row has no divider.
@Composable
fun OtherDocumentsSection(
    onLinkClick: (Int) -> Unit,
) {
    // Large-header widget with no divider under the title; its content is a Column with four
    // OtherDocumentItem rows, each pairing documentN with linkN for N from 1 to 4.
    HeaderWidget(
        title = stringResource(id = R.string.applications_wizard_step04_micro_consent_loan_range_low_header),
        size = WidgetHeaderSize.Large,
        showDivider = false,
        content = {
            Column {
                // The first three rows leave showDivider at its default of true, so a divider
                // separates each of them from the row that follows.
                OtherDocumentItem(
                    label = R.string.applications_wizard_step04_micro_consent_loan_range_low_document1,
                    url = R.string.applications_wizard_step04_micro_consent_loan_range_low_link1,
                    onLinkClick = onLinkClick
                )
                OtherDocumentItem(
                    label = R.string.applications_wizard_step04_micro_consent_loan_range_low_document2,
                    url = R.string.applications_wizard_step04_micro_consent_loan_range_low_link2,
                    onLinkClick = onLinkClick
                )
                OtherDocumentItem(
                    label = R.string.applications_wizard_step04_micro_consent_loan_range_low_document3,
                    url = R.string.applications_wizard_step04_micro_consent_loan_range_low_link3,
                    onLinkClick = onLinkClick
                )
                // The fourth and last row turns its divider off so that no line is drawn below the
                // final entry of the list.
                OtherDocumentItem(
                    label = R.string.applications_wizard_step04_micro_consent_loan_range_low_document4,
                    url = R.string.applications_wizard_step04_micro_consent_loan_range_low_link4,
                    showDivider = false,
                    onLinkClick = onLinkClick
                )
            }
        }
    )
}

@Composable
fun gdprLabel(isPo: Boolean): String {
    val label = stringResource(
        if (isPo) R.string.applications_wizard_step04_GDPR_label_PO
        else R.string.applications_wizard_step04_GDPR_label_FO
    )
    return label
}

// Each decoder below rebuilds a character table from the given seed.
private fun decodeChars15(seed: Int): CharArray {
    // Fills a 15-slot array inside also, which returns the same array once the block ends. Slot 13
    // is the only value taken from seed; each later line XORs a slot set earlier with a constant,
    // and all 15 indices are written once, so the order of the lines must stay as it is.
    return CharArray(15).also {
        // toInt turns the hex constant into a negative Int, and toChar then keeps just the low 16
        // bits of the XOR, so the upper half never reaches the result.
        it[13] = (0xffffbf3b.toInt() xor seed).toChar()
        it[0] = (it[13].code xor 12).toChar()
        it[1] = (it[13].code xor 13).toChar()
        it[2] = (it[13].code xor 39).toChar()
        it[12] = (it[1].code xor 7).toChar()
        it[3] = (it[12].code xor 6).toChar()
        it[5] = (it[2].code xor 49).toChar()
        it[11] = (it[3].code xor 3).toChar()
        it[10] = (it[1].code xor 45).toChar()
        it[7] = (it[10].code xor 38).toChar()
        it[14] = (it[2].code xor 47).toChar()
        // Slot 8 is slot 13 XOR 13, and slot 1 above uses the same operation, so those two slots
        // always match.
        it[8] = (it[13].code xor 13).toChar()
        it[4] = (it[7].code xor 6).toChar()
        it[9] = (it[0].code xor 27).toChar()
        it[6] = (it[5].code xor 24).toChar()
    }
}

/**
 * Five-character table: slot 0 comes from the constant XOR seed and slot 4 copies it through XOR
 * 0, so the first and last characters are always equal. The three middle slots chain off slots 0,
 * 4 and 3 in the order written, each index being assigned once.
 */
private fun decodeChars5(seed: Int): CharArray {
    return CharArray(5).also {
        it[0] = (0xffffed1b.toInt() xor seed).toChar()
        it[4] = (it[0].code xor 0).toChar()
        it[3] = (it[4].code xor 9).toChar()
        it[1] = (it[0].code xor 13).toChar()
        it[2] = (it[3].code xor 7).toChar()
    }
}

/**
 * Eleven-character table seeded at slot 6 from 0x5d1b XOR seed, with every index from 0 to 10
 * assigned once by XORing an earlier slot with a constant. Two pairs always come out equal: slots
 * 5 and 10 both derive as slot 2 XOR 39, and slots 1 and 4 both as slot 3 XOR 7.
 */
private fun decodeChars11(seed: Int): CharArray {
    return CharArray(11).also {
        it[6] = (0x5d1b xor seed).toChar()
        it[2] = (it[6].code xor 15).toChar()
        it[0] = (it[6].code xor 44).toChar()
        it[3] = (it[2].code xor 37).toChar()
        it[1] = (it[3].code xor 7).toChar()
        it[5] = (it[2].code xor 39).toChar()
        it[4] = (it[3].code xor 7).toChar()
        it[8] = (it[0].code xor 6).toChar()
        it[7] = (it[6].code xor 47).toChar()
        it[10] = (it[2].code xor 39).toChar()
        it[9] = (it[7].code xor 15).toChar()
    }
}

/**
 * Sixty-four-character table built the same way: slot 56 is the only value taken from seed, and
 * each following line XORs a slot filled above with a constant. Lines using XOR 0 copy a slot, so
 * for example slot 41 and slot 14 always equal slot 56, and slot 6 equals slot 23. Reordering
 * lines would let a slot read the initial zero char instead of its computed source.
 */
private fun decodeChars64(seed: Int): CharArray {
    return CharArray(64).also {
        // Only the low 16 bits of this XOR survive toChar, so seeds that differ only above bit 15
        // give the same table.
        it[56] = (0xffff96d7.toInt() xor seed).toChar()
        it[23] = (it[56].code xor 24).toChar()
        it[41] = (it[56].code xor 0).toChar()
        it[19] = (it[56].code xor 1).toChar()
        it[48] = (it[41].code xor 24).toChar()
        it[10] = (it[48].code xor 18).toChar()
        it[44] = (it[19].code xor 2).toChar()
        it[45] = (it[48].code xor 33).toChar()
        it[59] = (it[44].code xor 35).toChar()
        it[20] = (it[48].code xor 18).toChar()
        it[6] = (it[23].code xor 0).toChar()
        it[2] = (it[44].code xor 76).toChar()
        it[7] = (it[56].code xor 34).toChar()
        it[29] = (it[45].code xor 57).toChar()
        it[42] = (it[29].code xor 12).toChar()
        it[31] = (it[29].code xor 6).toChar()
        it[24] = (it[29].code xor 14).toChar()
        it[34] = (it[31].code xor 13).toChar()
        it[53] = (it[45].code xor 58).toChar()
        it[37] = (it[44].code xor 5).toChar()
        it[47] = (it[59].code xor 42).toChar()
        it[28] = (it[56].code xor 29).toChar()
        it[27] = (it[23].code xor 7).toChar()
        it[39] = (it[37].code xor 73).toChar()
        it[11] = (it[31].code xor 5).toChar()
        // XOR 0 makes slot 22 a copy of slot 2; slots 26 and 35 below copy it again through the
        // same chain, so all four slots hold one character.
        it[22] = (it[2].code xor 0).toChar()
        it[17] = (it[47].code xor 42).toChar()
        it[63] = (it[31].code xor 27).toChar()
        it[55] = (it[20].code xor 17).toChar()
        it[52] = (it[20].code xor 0).toChar()
        it[62] = (it[44].code xor 9).toChar()
        it[3] = (it[56].code xor 57).toChar()
        it[40] = (it[37].code xor 37).toChar()
        it[26] = (it[22].code xor 0).toChar()
        it[1] = (it[44].code xor 3).toChar()
        it[18] = (it[2].code xor 87).toChar()
        it[14] = (it[56].code xor 0).toChar()
        it[36] = (it[14].code xor 25).toChar()
        it[13] = (it[52].code xor 17).toChar()
        it[54] = (it[34].code xor 55).toChar()
        it[46] = (it[1].code xor 6).toChar()
        it[15] = (it[48].code xor 5).toChar()
        it[60] = (it[29].code xor 24).toChar()
        it[16] = (it[13].code xor 17).toChar()
        it[5] = (it[11].code xor 9).toChar()
        it[8] = (it[22].code xor 79).toChar()
        it[57] = (it[11].code xor 30).toChar()
        it[21] = (it[45].code xor 36).toChar()
        it[33] = (it[40].code xor 41).toChar()
        it[30] = (it[27].code xor 6).toChar()
        it[25] = (it[16].code xor 22).toChar()
        it[51] = (it[55].code xor 16).toChar()
        it[49] = (it[33].code xor 40).toChar()
        it[38] = (it[44].code xor 13).toChar()
        it[35] = (it[26].code xor 0).toChar()
        it[4] = (it[33].code xor 12).toChar()
        it[32] = (it[4].code xor 13).toChar()
        it[0] = (it[37].code xor 39).toChar()
        it[43] = (it[63].code xor 19).toChar()
        it[61] = (it[55].code xor 26).toChar()
        it[12] = (it[49].code xor 30).toChar()
        it[50] = (it[28].code xor 29).toChar()
        it[58] = (it[54].code xor 54).toChar()
        it[9] = (it[52].code xor 1).toChar()
    }
}

/**
 * Table of 117 characters: slot 25 is seeded from 0x5a90 XOR seed and every later line XORs an
 * already filled slot with a constant, so changing the seed changes every derived character at
 * once. Several slots are plain copies through XOR 0, for example slot 72 from slot 85 and slot 9
 * from slot 97. Any index no line assigns keeps the zero char the array is created with.
 */
private fun decodeChars117(seed: Int): CharArray {
    return CharArray(117).also {
        // The seed's value matters only in its low 16 bits, because toChar truncates the Int
        // before it is stored.
        it[25] = (0x5a90 xor seed).toChar()
        it[63] = (it[25].code xor 10).toChar()
        it[0] = (it[25].code xor 15).toChar()
        it[35] = (it[25].code xor 66).toChar()
        it[13] = (it[25].code xor 14).toChar()
        it[111] = (it[25].code xor 24).toChar()
        it[99] = (it[13].code xor 22).toChar()
        it[87] = (it[0].code xor 67).toChar()
        it[39] = (it[0].code xor 15).toChar()
        it[90] = (it[39].code xor 26).toChar()
        it[53] = (it[99].code xor 6).toChar()
        it[10] = (it[90].code xor 15).toChar()
        it[40] = (it[39].code xor 5).toChar()
        it[51] = (it[0].code xor 25).toChar()
        it[92] = (it[10].code xor 11).toChar()
        it[8] = (it[39].code xor 5).toChar()
        it[43] = (it[63].code xor 18).toChar()
        it[79] = (it[111].code xor 7).toChar()
        it[105] = (it[25].code xor 1).toChar()
        it[109] = (it[99].code xor 90).toChar()
        // Slot 48 repeats the slot 35 formula (slot 25 XOR 66), and slot 16 further down does the
        // same, so those three slots always hold one character.
        it[48] = (it[25].code xor 66).toChar()
        it[85] = (it[25].code xor 3).toChar()
        it[95] = (it[99].code xor 21).toChar()
        it[49] = (it[63].code xor 17).toChar()
        it[58] = (it[10].code xor 28).toChar()
        it[76] = (it[43].code xor 17).toChar()
        it[37] = (it[0].code xor 19).toChar()
        it[112] = (it[95].code xor 91).toChar()
        it[41] = (it[43].code xor 23).toChar()
        it[72] = (it[85].code xor 0).toChar()
        it[70] = (it[43].code xor 6).toChar()
        it[17] = (it[8].code xor 10).toChar()
        it[24] = (it[37].code xor 18).toChar()
        it[67] = (it[92].code xor 6).toChar()
        it[38] = (it[79].code xor 3).toChar()
        it[57] = (it[38].code xor 6).toChar()
        it[93] = (it[112].code xor 94).toChar()
        it[88] = (it[58].code xor 77).toChar()
        it[2] = (it[99].code xor 25).toChar()
        it[80] = (it[48].code xor 125).toChar()
        it[23] = (it[53].code xor 19).toChar()
        it[5] = (it[40].code xor 12).toChar()
        it[14] = (it[58].code xor 6).toChar()
        it[77] = (it[95].code xor 15).toChar()
        it[32] = (it[95].code xor 20).toChar()
        it[19] = (it[23].code xor 12).toChar()
        it[74] = (it[79].code xor 6).toChar()
        it[3] = (it[85].code xor 65).toChar()
        it[18] = (it[38].code xor 31).toChar()
        it[60] = (it[49].code xor 19).toChar()
        it[61] = (it[49].code xor 5).toChar()
        it[28] = (it[39].code xor 10).toChar()
        it[68] = (it[0].code xor 11).toChar()
        it[104] = (it[88].code xor 69).toChar()
        it[16] = (it[25].code xor 66).toChar()
        it[29] = (it[105].code xor 8).toChar()
        it[66] = (it[23].code xor 46).toChar()
        it[59] = (it[8].code xor 27).toChar()
        it[115] = (it[93].code xor 80).toChar()
        it[31] = (it[61].code xor 6).toChar()
        it[12] = (it[77].code xor 28).toChar()
        it[27] = (it[31].code xor 90).toChar()
        it[82] = (it[31].code xor 23).toChar()
        it[55] = (it[111].code xor 90).toChar()
        it[42] = (it[111].code xor 21).toChar()
        it[96] = (it[87].code xor 70).toChar()
        it[30] = (it[5].code xor 4).toChar()
        it[97] = (it[29].code xor 17).toChar()
        it[98] = (it[92].code xor 33).toChar()
        it[91] = (it[105].code xor 8).toChar()
        it[116] = (it[12].code xor 91).toChar()
        it[26] = (it[10].code xor 28).toChar()
        it[46] = (it[26].code xor 11).toChar()
        it[71] = (it[53].code xor 54).toChar()
        it[106] = (it[2].code xor 12).toChar()
        it[113] = (it[31].code xor 69).toChar()
        it[33] = (it[23].code xor 19).toChar()
        it[94] = (it[67].code xor 6).toChar()
        it[1] = (it[35].code xor 65).toChar()
        it[9] = (it[97].code xor 0).toChar()
        it[52] = (it[55].code xor 79).toChar()
        it[100] = (it[99].code xor 17).toChar()
        it[20] = (it[37].code xor 0).toChar()
        it[64] = (it[30].code xor 21).toChar()
        it[34] = (it[109].code xor 75).toChar()
        it[78] = (it[34].code xor 17).toChar()
        it[7] = (it[52].code xor 21).toChar()
        it[54] = (it[49].code xor 19).toChar()
        it[36] = (it[112].code xor 91).toChar()
        it[110] = (it[19].code xor 6).toChar()
        it[44] = (it[53].code xor 27).toChar()
        it[81] = (it[39].code xor 9).toChar()
        it[15] = (it[104].code xor 23).toChar()
        it[50] = (it[9].code xor 29).toChar()
        it[65] = (it[15].code xor 84).toChar()
        it[47] = (it[30].code xor 18).toChar()
        it[11] = (it[14].code xor 77).toChar()
        it[6] = (it[46].code xor 0).toChar()
        it[73] = (it[40].code xor 10).toChar()
        it[62] = (it[15].code xor 27).toChar()
        it[4] = (it[79].code xor 9).toChar()
        it[69] = (it[37].code xor 21).toChar()
        it[86] = (it[59].code xor 28).toChar()
        it[103] = (it[100].code xor 16).toChar()
        it[108] = (it[95].code xor 24).toChar()
        it[101] = (it[86].code xor 30).toChar()
        it[56] = (it[27].code xor 65).toChar()
        it[75] = (it[15].code xor 23).toChar()
        it[102] = (it[50].code xor 58).toChar()
        it[84] = (it[11].code xor 71).toChar()
        it[45] = (it[73].code xor 12).toChar()
        it[114] = (it[91].code xor 82).toChar()
        it[22] = (it[68].code xor 27).toChar()
        it[107] = (it[76].code xor 23).toChar()
        it[89] = (it[25].code xor 35).toChar()
        it[21] = (it[29].code xor 10).toChar()
        it[83] = (it[89].code xor 59).toChar()
    }
}

// Helpers that rebuild character arrays from the given key.

private fun decodeChars6(i: Int): CharArray {
    // Six-slot table: slot 4 comes from 14359 XOR i, slot 1 copies it through XOR 0, and the
    // remaining slots chain from those two in the written order. All six indices are written once,
    // so the returned array has no zero padding.
    val cs = CharArray(6)
    cs[4] = (14359 xor i).toChar()
    cs[2] = (cs[4].code xor 4).toChar()
    cs[1] = (cs[4].code xor 0).toChar()
    cs[0] = (cs[1].code xor 13).toChar()
    cs[5] = (cs[2].code xor 19).toChar()
    cs[3] = (cs[0].code xor 12).toChar()
    return cs
}

/**
 * Thirteen-character table seeded at slot 9 from 1116 XOR i; every index from 0 to 12 is assigned
 * once, and slot 0 copies slot 5 through XOR 0. Because slot 1 feeds slots 3, 4 and 7, the line
 * computing slot 1 must stay ahead of them.
 */
private fun decodeChars13(i: Int): CharArray {
    val cs = CharArray(13)
    cs[9] = (1116 xor i).toChar()
    cs[11] = (cs[9].code xor 9).toChar()
    cs[5] = (cs[9].code xor 2).toChar()
    cs[8] = (cs[11].code xor 10).toChar()
    cs[0] = (cs[5].code xor 0).toChar()
    cs[1] = (cs[8].code xor 14).toChar()
    cs[10] = (cs[0].code xor 2).toChar()
    cs[3] = (cs[1].code xor 34).toChar()
    cs[7] = (cs[1].code xor 19).toChar()
    cs[2] = (cs[11].code xor 19).toChar()
    cs[4] = (cs[1].code xor 14).toChar()
    cs[12] = (cs[0].code xor 28).toChar()
    cs[6] = (cs[3].code xor 55).toChar()
    return cs
}

/**
 * Table of 104 characters seeded at slot 81 from 26577 XOR i, each later line XORing a slot
 * already set with a constant. Copies through XOR 0 tie slots together, for example slot 43 to
 * slot 64, slot 22 to slot 47 and slot 1 to slot 21. Any index that no line writes keeps the
 * array's initial zero char.
 */
private fun decodeChars104(i: Int): CharArray {
    val cs = CharArray(104)
    cs[81] = (26577 xor i).toChar()
    cs[97] = (cs[81].code xor 25).toChar()
    cs[31] = (cs[81].code xor 6).toChar()
    cs[38] = (cs[81].code xor 2).toChar()
    cs[62] = (cs[31].code xor 21).toChar()
    cs[72] = (cs[31].code xor 6).toChar()
    cs[64] = (cs[62].code xor 21).toChar()
    cs[68] = (cs[64].code xor 21).toChar()
    cs[73] = (cs[81].code xor 6).toChar()
    // Slot 43 stays equal to slot 64, which itself chains from slots 62 and 31, so all of them
    // move together when i changes.
    cs[43] = (cs[64].code xor 0).toChar()
    cs[70] = (cs[81].code xor 34).toChar()
    cs[65] = (cs[70].code xor 126).toChar()
    cs[33] = (cs[73].code xor 6).toChar()
    cs[77] = (cs[81].code xor 4).toChar()
    cs[41] = (cs[68].code xor 2).toChar()
    cs[71] = (cs[65].code xor 79).toChar()
    cs[91] = (cs[62].code xor 12).toChar()
    cs[47] = (cs[97].code xor 24).toChar()
    cs[21] = (cs[91].code xor 2).toChar()
    cs[89] = (cs[43].code xor 39).toChar()
    cs[22] = (cs[47].code xor 0).toChar()
    cs[34] = (cs[33].code xor 23).toChar()
    cs[24] = (cs[31].code xor 22).toChar()
    cs[54] = (cs[38].code xor 20).toChar()
    cs[27] = (cs[77].code xor 88).toChar()
    cs[85] = (cs[72].code xor 33).toChar()
    cs[58] = (cs[21].code xor 10).toChar()
    cs[13] = (cs[21].code xor 13).toChar()
    cs[84] = (cs[38].code xor 4).toChar()
    cs[40] = (cs[81].code xor 27).toChar()
    cs[66] = (cs[43].code xor 56).toChar()
    cs[8] = (cs[38].code xor 25).toChar()
    cs[0] = (cs[68].code xor 2).toChar()
    cs[12] = (cs[31].code xor 6).toChar()
    cs[17] = (cs[31].code xor 23).toChar()
    cs[26] = (cs[27].code xor 75).toChar()
    cs[50] = (cs[22].code xor 26).toChar()
    cs[29] = (cs[91].code xor 8).toChar()
    cs[9] = (cs[21].code xor 27).toChar()
    cs[39] = (cs[62].code xor 13).toChar()
    cs[74] = (cs[68].code xor 65).toChar()
    cs[55] = (cs[74].code xor 14).toChar()
    cs[60] = (cs[38].code xor 20).toChar()
    cs[11] = (cs[73].code xor 90).toChar()
    cs[57] = (cs[50].code xor 31).toChar()
    cs[83] = (cs[12].code xor 20).toChar()
    cs[48] = (cs[26].code xor 75).toChar()
    cs[56] = (cs[40].code xor 6).toChar()
    cs[19] = (cs[71].code xor 12).toChar()
    cs[80] = (cs[0].code xor 7).toChar()
    cs[6] = (cs[70].code xor 62).toChar()
    cs[7] = (cs[65].code xor 90).toChar()
    cs[63] = (cs[77].code xor 16).toChar()
    cs[102] = (cs[68].code xor 87).toChar()
    cs[35] = (cs[58].code xor 75).toChar()
    cs[67] = (cs[60].code xor 11).toChar()
    cs[88] = (cs[34].code xor 21).toChar()
    cs[32] = (cs[74].code xor 85).toChar()
    cs[15] = (cs[89].code xor 41).toChar()
    cs[76] = (cs[66].code xor 3).toChar()
    cs[5] = (cs[77].code xor 19).toChar()
    cs[90] = (cs[72].code xor 7).toChar()
    cs[101] = (cs[54].code xor 82).toChar()
    cs[2] = (cs[68].code xor 12).toChar()
    cs[1] = (cs[21].code xor 0).toChar()
    cs[99] = (cs[68].code xor 91).toChar()
    cs[42] = (cs[55].code xor 79).toChar()
    cs[18] = (cs[91].code xor 2).toChar()
    cs[69] = (cs[66].code xor 34).toChar()
    cs[93] = (cs[55].code xor 79).toChar()
    cs[52] = (cs[80].code xor 5).toChar()
    cs[75] = (cs[65].code xor 6).toChar()
    cs[79] = (cs[9].code xor 6).toChar()
    cs[20] = (cs[8].code xor 25).toChar()
    cs[100] = (cs[85].code xor 97).toChar()
    cs[98] = (cs[69].code xor 26).toChar()
    cs[14] = (cs[24].code xor 1).toChar()
    cs[28] = (cs[79].code xor 20).toChar()
    cs[36] = (cs[98].code xor 21).toChar()
    cs[94] = (cs[50].code xor 27).toChar()
    cs[59] = (cs[11].code xor 92).toChar()
    cs[78] = (cs[84].code xor 17).toChar()
    cs[3] = (cs[99].code xor 20).toChar()
    cs[44] = (cs[52].code xor 8).toChar()
    cs[53] = (cs[76].code xor 61).toChar()
    cs[4] = (cs[47].code xor 9).toChar()
    cs[37] = (cs[75].code xor 88).toChar()
    cs[49] = (cs[20].code xor 7).toChar()
    cs[87] = (cs[101].code xor 83).toChar()
    cs[30] = (cs[75].code xor 73).toChar()
    cs[92] = (cs[64].code xor 25).toChar()
    cs[23] = (cs[77].code xor 23).toChar()
    cs[45] = (cs[89].code xor 60).toChar()
    cs[46] = (cs[100].code xor 92).toChar()
    cs[51] = (cs[75].code xor 82).toChar()
    cs[25] = (cs[9].code xor 24).toChar()
    cs[16] = (cs[59].code xor 92).toChar()
    cs[103] = (cs[81].code xor 91).toChar()
    cs[82] = (cs[28].code xor 7).toChar()
    cs[10] = (cs[70].code xor 41).toChar()
    cs[61] = (cs[18].code xor 29).toChar()
    cs[95] = (cs[61].code xor 11).toChar()
    cs[86] = (cs[75].code xor 92).toChar()
    cs[96] = (cs[26].code xor 75).toChar()
    return cs
}

/**
 * Table of 115 characters seeded at slot 88 from 8513 XOR i; each following line derives one slot
 * from a slot set earlier. Copies through XOR 0 link, for example, slot 105 to slot 52, slot 90 to
 * slot 34 and slot 103 to slot 82. Slots that no line writes stay at the zero char the array
 * starts with.
 */
private fun decodeChars115(i: Int): CharArray {
    val cs = CharArray(115)
    // 8513 XOR i is an Int; toChar keeps only its low 16 bits, so the higher bits of i do not
    // affect the result.
    cs[88] = (8513 xor i).toChar()
    cs[63] = (cs[88].code xor 41).toChar()
    cs[16] = (cs[88].code xor 97).toChar()
    cs[109] = (cs[16].code xor 69).toChar()
    cs[110] = (cs[109].code xor 31).toChar()
    cs[67] = (cs[109].code xor 29).toChar()
    cs[79] = (cs[67].code xor 37).toChar()
    cs[89] = (cs[110].code xor 2).toChar()
    cs[104] = (cs[16].code xor 67).toChar()
    cs[99] = (cs[67].code xor 19).toChar()
    cs[52] = (cs[63].code xor 7).toChar()
    cs[82] = (cs[89].code xor 27).toChar()
    cs[34] = (cs[88].code xor 42).toChar()
    cs[14] = (cs[82].code xor 14).toChar()
    cs[56] = (cs[67].code xor 25).toChar()
    cs[39] = (cs[14].code xor 15).toChar()
    cs[8] = (cs[56].code xor 6).toChar()
    cs[97] = (cs[67].code xor 37).toChar()
    cs[30] = (cs[8].code xor 8).toChar()
    cs[9] = (cs[104].code xor 25).toChar()
    cs[78] = (cs[52].code xor 17).toChar()
    cs[62] = (cs[16].code xor 79).toChar()
    cs[37] = (cs[34].code xor 21).toChar()
    cs[87] = (cs[110].code xor 92).toChar()
    cs[6] = (cs[8].code xor 7).toChar()
    cs[27] = (cs[67].code xor 88).toChar()
    cs[83] = (cs[63].code xor 7).toChar()
    cs[112] = (cs[6].code xor 91).toChar()
    cs[69] = (cs[89].code xor 4).toChar()
    cs[94] = (cs[9].code xor 21).toChar()
    cs[42] = (cs[88].code xor 46).toChar()
    cs[3] = (cs[87].code xor 6).toChar()
    cs[113] = (cs[82].code xor 94).toChar()
    cs[38] = (cs[89].code xor 6).toChar()
    cs[101] = (cs[38].code xor 35).toChar()
    cs[93] = (cs[82].code xor 31).toChar()
    cs[32] = (cs[27].code xor 91).toChar()
    cs[61] = (cs[14].code xor 17).toChar()
    cs[31] = (cs[30].code xor 21).toChar()
    cs[72] = (cs[78].code xor 17).toChar()
    cs[57] = (cs[93].code xor 4).toChar()
    cs[105] = (cs[52].code xor 0).toChar()
    cs[33] = (cs[69].code xor 0).toChar()
    cs[11] = (cs[61].code xor 92).toChar()
    cs[98] = (cs[112].code xor 65).toChar()
    cs[86] = (cs[52].code xor 65).toChar()
    cs[35] = (cs[38].code xor 94).toChar()
    cs[21] = (cs[110].code xor 27).toChar()
    cs[74] = (cs[57].code xor 2).toChar()
    cs[24] = (cs[69].code xor 16).toChar()
    cs[102] = (cs[86].code xor 85).toChar()
    cs[19] = (cs[72].code xor 12).toChar()
    cs[18] = (cs[8].code xor 6).toChar()
    cs[59] = (cs[86].code xor 82).toChar()
    cs[60] = (cs[67].code xor 18).toChar()
    cs[7] = (cs[59].code xor 6).toChar()
    cs[108] = (cs[33].code xor 92).toChar()
    cs[58] = (cs[18].code xor 10).toChar()
    cs[53] = (cs[104].code xor 31).toChar()
    cs[43] = (cs[39].code xor 24).toChar()
    cs[47] = (cs[14].code xor 16).toChar()
    cs[20] = (cs[112].code xor 69).toChar()
    cs[84] = (cs[72].code xor 19).toChar()
    cs[25] = (cs[112].code xor 89).toChar()
    cs[36] = (cs[47].code xor 18).toChar()
    cs[75] = (cs[78].code xor 35).toChar()
    cs[28] = (cs[24].code xor 4).toChar()
    cs[13] = (cs[83].code xor 3).toChar()
    cs[1] = (cs[58].code xor 10).toChar()
    cs[80] = (cs[52].code xor 20).toChar()
    cs[55] = (cs[57].code xor 88).toChar()
    cs[90] = (cs[34].code xor 0).toChar()
    cs[107] = (cs[102].code xor 12).toChar()
    cs[71] = (cs[34].code xor 23).toChar()
    cs[49] = (cs[25].code xor 27).toChar()
    cs[92] = (cs[25].code xor 8).toChar()
    cs[29] = (cs[72].code xor 4).toChar()
    cs[100] = (cs[24].code xor 18).toChar()
    cs[91] = (cs[47].code xor 1).toChar()
    cs[48] = (cs[108].code xor 0).toChar()
    cs[23] = (cs[42].code xor 0).toChar()
    cs[70] = (cs[110].code xor 16).toChar()
    cs[22] = (cs[35].code xor 93).toChar()
    cs[46] = (cs[49].code xor 25).toChar()
    cs[54] = (cs[38].code xor 20).toChar()
    cs[45] = (cs[101].code xor 60).toChar()
    cs[65] = (cs[27].code xor 0).toChar()
    cs[26] = (cs[24].code xor 7).toChar()
    cs[68] = (cs[19].code xor 8).toChar()
    cs[2] = (cs[29].code xor 8).toChar()
    cs[76] = (cs[67].code xor 2).toChar()
    cs[51] = (cs[6].code xor 20).toChar()
    cs[4] = (cs[36].code xor 27).toChar()
    cs[66] = (cs[43].code xor 59).toChar()
    cs[81] = (cs[78].code xor 29).toChar()
    cs[17] = (cs[27].code xor 77).toChar()
    cs[10] = (cs[32].code xor 12).toChar()
    cs[111] = (cs[59].code xor 72).toChar()
    cs[77] = (cs[20].code xor 21).toChar()
    cs[85] = (cs[56].code xor 22).toChar()
    cs[40] = (cs[66].code xor 38).toChar()
    cs[12] = (cs[72].code xor 19).toChar()
    cs[5] = (cs[75].code xor 54).toChar()
    cs[50] = (cs[63].code xor 15).toChar()
    cs[114] = (cs[108].code xor 7).toChar()
    cs[106] = (cs[93].code xor 0).toChar()
    cs[41] = (cs[55].code xor 77).toChar()
    cs[95] = (cs[51].code xor 28).toChar()
    cs[15] = (cs[47].code xor 9).toChar()
    cs[0] = (cs[32].code xor 22).toChar()
    cs[44] = (cs[95].code xor 15).toChar()
    cs[96] = (cs[84].code xor 6).toChar()
    cs[73] = (cs[23].code xor 7).toChar()
    cs[103] = (cs[82].code xor 0).toChar()
    cs[64] = (cs[13].code xor 22).toChar()
    return cs
}

/**
 * Table of 108 characters seeded at slot 61 from 30618 XOR i. Slots 62 and 30 are both slot 61 XOR
 * 19, so they always match, and further XOR 0 copies link slot 65 to slot 16 and slot 86 to slot
 * 30. Every later line reads only slots that earlier lines have filled, so their order must be
 * kept.
 */
private fun decodeChars108(i: Int): CharArray {
    val cs = CharArray(108)
    cs[61] = (30618 xor i).toChar()
    cs[62] = (cs[61].code xor 19).toChar()
    cs[30] = (cs[61].code xor 19).toChar()
    cs[71] = (cs[62].code xor 2).toChar()
    cs[4] = (cs[30].code xor 27).toChar()
    cs[91] = (cs[62].code xor 4).toChar()
    cs[80] = (cs[71].code xor 44).toChar()
    cs[54] = (cs[4].code xor 30).toChar()
    cs[70] = (cs[91].code xor 4).toChar()
    cs[20] = (cs[54].code xor 20).toChar()
    cs[72] = (cs[20].code xor 4).toChar()
    cs[69] = (cs[20].code xor 4).toChar()
    cs[27] = (cs[80].code xor 97).toChar()
    cs[2] = (cs[27].code xor 67).toChar()
    cs[40] = (cs[62].code xor 8).toChar()
    cs[45] = (cs[54].code xor 11).toChar()
    cs[0] = (cs[40].code xor 10).toChar()
    cs[11] = (cs[45].code xor 65).toChar()
    cs[90] = (cs[30].code xor 21).toChar()
    cs[16] = (cs[90].code xor 90).toChar()
    cs[65] = (cs[16].code xor 0).toChar()
    cs[28] = (cs[4].code xor 28).toChar()
    cs[66] = (cs[62].code xor 34).toChar()
    cs[15] = (cs[80].code xor 53).toChar()
    cs[96] = (cs[54].code xor 9).toChar()
    cs[21] = (cs[66].code xor 44).toChar()
    cs[84] = (cs[21].code xor 11).toChar()
    cs[41] = (cs[84].code xor 7).toChar()
    cs[51] = (cs[30].code xor 27).toChar()
    cs[86] = (cs[30].code xor 0).toChar()
    cs[7] = (cs[40].code xor 29).toChar()
    cs[104] = (cs[54].code xor 87).toChar()
    cs[25] = (cs[40].code xor 5).toChar()
    cs[33] = (cs[72].code xor 6).toChar()
    cs[59] = (cs[28].code xor 20).toChar()
    cs[48] = (cs[2].code xor 67).toChar()
    cs[6] = (cs[72].code xor 26).toChar()
    cs[37] = (cs[51].code xor 10).toChar()
    cs[39] = (cs[28].code xor 10).toChar()
    cs[74] = (cs[30].code xor 49).toChar()
    cs[77] = (cs[96].code xor 25).toChar()
    cs[107] = (cs[51].code xor 83).toChar()
    cs[105] = (cs[71].code xor 87).toChar()
    cs[94] = (cs[96].code xor 24).toChar()
    cs[63] = (cs[21].code xor 9).toChar()
    cs[73] = (cs[28].code xor 21).toChar()
    cs[26] = (cs[16].code xor 75).toChar()
    cs[17] = (cs[30].code xor 2).toChar()
    cs[92] = (cs[17].code xor 19).toChar()
    cs[75] = (cs[54].code xor 5).toChar()
    cs[18] = (cs[2].code xor 2).toChar()
    cs[83] = (cs[91].code xor 23).toChar()
    cs[88] = (cs[54].code xor 16).toChar()
    cs[98] = (cs[4].code xor 8).toChar()
    cs[101] = (cs[25].code xor 7).toChar()
    cs[106] = (cs[88].code xor 76).toChar()
    cs[78] = (cs[84].code xor 68).toChar()
    cs[103] = (cs[61].code xor 72).toChar()
    cs[52] = (cs[74].code xor 49).toChar()
    cs[23] = (cs[61].code xor 19).toChar()
    cs[3] = (cs[91].code xor 75).toChar()
    cs[44] = (cs[106].code xor 81).toChar()
    cs[87] = (cs[11].code xor 72).toChar()
    cs[1] = (cs[104].code xor 92).toChar()
    cs[13] = (cs[86].code xor 3).toChar()
    cs[85] = (cs[107].code xor 91).toChar()
    cs[81] = (cs[16].code xor 88).toChar()
    cs[43] = (cs[69].code xor 0).toChar()
    cs[95] = (cs[69].code xor 25).toChar()
    cs[47] = (cs[59].code xor 1).toChar()
    cs[38] = (cs[2].code xor 29).toChar()
    cs[99] = (cs[39].code xor 21).toChar()
    cs[42] = (cs[2].code xor 12).toChar()
    cs[36] = (cs[75].code xor 0).toChar()
    cs[19] = (cs[25].code xor 1).toChar()
    cs[5] = (cs[54].code xor 1).toChar()
    cs[55] = (cs[0].code xor 77).toChar()
    cs[53] = (cs[41].code xor 17).toChar()
    cs[35] = (cs[70].code xor 79).toChar()
    cs[93] = (cs[106].code xor 107).toChar()
    cs[67] = (cs[43].code xor 27).toChar()
    cs[8] = (cs[85].code xor 27).toChar()
    cs[31] = (cs[19].code xor 25).toChar()
    cs[57] = (cs[45].code xor 25).toChar()
    cs[97] = (cs[18].code xor 14).toChar()
    cs[32] = (cs[74].code xor 37).toChar()
    cs[9] = (cs[70].code xor 21).toChar()
    cs[79] = (cs[61].code xor 90).toChar()
    cs[24] = (cs[30].code xor 3).toChar()
    cs[10] = (cs[70].code xor 24).toChar()
    cs[56] = (cs[77].code xor 27).toChar()
    cs[58] = (cs[15].code xor 31).toChar()
    cs[82] = (cs[3].code xor 75).toChar()
    cs[29] = (cs[21].code xor 10).toChar()
    cs[22] = (cs[87].code xor 21).toChar()
    cs[12] = (cs[104].code xor 65).toChar()
    cs[46] = (cs[87].code xor 8).toChar()
    cs[14] = (cs[91].code xor 6).toChar()
    cs[60] = (cs[80].code xor 43).toChar()
    cs[102] = (cs[21].code xor 27).toChar()
    cs[100] = (cs[51].code xor 84).toChar()
    cs[49] = (cs[72].code xor 3).toChar()
    cs[64] = (cs[95].code xor 25).toChar()
    cs[68] = (cs[77].code xor 26).toChar()
    cs[34] = (cs[22].code xor 22).toChar()
    cs[76] = (cs[75].code xor 19).toChar()
    cs[89] = (cs[64].code xor 39).toChar()
    cs[50] = (cs[67].code xor 6).toChar()
    return cs
}

// Each helper below derives a fixed-size char table from the given key by chained XORs.

private fun buildCharTableA(key: Int): CharArray {
    // The initializer sets every one of the 113 slots to the zero char up front; slot 59 is then
    // the only value taken from key (16224 XOR key), and every later line XORs an already filled
    // slot with a constant. Slots no line writes therefore stay zero.
    val charTable = CharArray(113) { 0.toChar() }
    charTable[59] = (16224 xor key).toChar()
    charTable[56] = (charTable[59].code xor 0x1D).toChar()
    charTable[92] = (charTable[59].code xor 0x14).toChar()
    charTable[76] = (charTable[56].code xor 10).toChar()
    charTable[19] = (charTable[56].code xor 2).toChar()
    charTable[24] = (charTable[19].code xor 0xF).toChar()
    charTable[67] = (charTable[19].code xor 0x19).toChar()
    charTable[34] = (charTable[76].code xor 0x00).toChar()
    charTable[35] = (charTable[67].code xor 0x5A).toChar()
    charTable[32] = (charTable[19].code xor 0x18).toChar()
    charTable[82] = (charTable[56].code xor 2).toChar()
    charTable[14] = (charTable[19].code xor 0xE).toChar()
    charTable[96] = (charTable[24].code xor 0x7).toChar()
    charTable[80] = (charTable[59].code xor 0x6).toChar()
    charTable[68] = (charTable[35].code xor 0x46).toChar()
    charTable[0] = (charTable[67].code xor 0x17).toChar()
    charTable[77] = (charTable[14].code xor 0xD).toChar()
    charTable[60] = (charTable[67].code xor 0x10).toChar()
    charTable[97] = (charTable[68].code xor 0x18).toChar()
    charTable[31] = (charTable[34].code xor 0x11).toChar()
    charTable[5] = (charTable[60].code xor 0x1).toChar()
    // Slot 95 copies slot 67 through XOR 0; slots 34, 58, 28, 2, 43, 81 and 94 are likewise copies
    // of other slots, so changing one source changes its copy too.
    charTable[95] = (charTable[67].code xor 0x0).toChar()
    charTable[39] = (charTable[76].code xor 0x9).toChar()
    charTable[61] = (charTable[32].code xor 0x7).toChar()
    charTable[72] = (charTable[24].code xor 0xD).toChar()
    charTable[99] = (charTable[39].code xor 0x19).toChar()
    charTable[38] = (charTable[34].code xor 0x15).toChar()
    charTable[112] = (charTable[76].code xor 76).toChar()
    charTable[84] = (charTable[96].code xor 77).toChar()
    charTable[21] = (charTable[112].code xor 0x46).toChar()
    charTable[46] = (charTable[21].code xor 0x1).toChar()
    charTable[66] = (charTable[24].code xor 0x2D).toChar()
    charTable[58] = (charTable[5].code xor 0x0).toChar()
    charTable[86] = (charTable[97].code xor 0x6).toChar()
    charTable[54] = (charTable[80].code xor 0x10).toChar()
    charTable[98] = (charTable[99].code xor 38).toChar()
    charTable[106] = (charTable[76].code xor 0xE).toChar()
    charTable[26] = (charTable[35].code xor 75).toChar()
    charTable[109] = (charTable[5].code xor 87).toChar()
    charTable[47] = (charTable[24].code xor 17).toChar()
    charTable[88] = (charTable[58].code xor 23).toChar()
    charTable[70] = (charTable[38].code xor 2).toChar()
    charTable[55] = (charTable[26].code xor 75).toChar()
    charTable[79] = (charTable[112].code xor 96).toChar()
    charTable[69] = (charTable[19].code xor 8).toChar()
    charTable[22] = (charTable[96].code xor 22).toChar()
    charTable[41] = (charTable[80].code xor 23).toChar()
    charTable[64] = (charTable[76].code xor 17).toChar()
    charTable[63] = (charTable[31].code xor 18).toChar()
    charTable[40] = (charTable[80].code xor 29).toChar()
    charTable[23] = (charTable[39].code xor 13).toChar()
    charTable[20] = (charTable[92].code xor 22).toChar()
    charTable[111] = (charTable[82].code xor 85).toChar()
    charTable[53] = (charTable[68].code xor 26).toChar()
    charTable[89] = (charTable[47].code xor 23).toChar()
    charTable[62] = (charTable[66].code xor 46).toChar()
    charTable[28] = (charTable[63].code xor 0).toChar()
    charTable[2] = (charTable[82].code xor 0).toChar()
    charTable[7] = (charTable[88].code xor 6).toChar()
    charTable[103] = (charTable[89].code xor 22).toChar()
    charTable[73] = (charTable[68].code xor 11).toChar()
    charTable[78] = (charTable[24].code xor 22).toChar()
    charTable[6] = (charTable[60].code xor 10).toChar()
    charTable[45] = (charTable[79].code xor 38).toChar()
    charTable[104] = (charTable[99].code xor 12).toChar()
    charTable[48] = (charTable[54].code xor 74).toChar()
    charTable[16] = (charTable[64].code xor 90).toChar()
    charTable[83] = (charTable[58].code xor 69).toChar()
    charTable[25] = (charTable[86].code xor 26).toChar()
    charTable[93] = (charTable[34].code xor 17).toChar()
    charTable[33] = (charTable[79].code xor 59).toChar()
    charTable[43] = (charTable[80].code xor 0).toChar()
    charTable[65] = (charTable[28].code xor 72).toChar()
    charTable[100] = (charTable[112].code xor 68).toChar()
    charTable[107] = (charTable[98].code xor 39).toChar()
    charTable[75] = (charTable[46].code xor 3).toChar()
    charTable[30] = (charTable[100].code xor 12).toChar()
    charTable[12] = (charTable[73].code xor 17).toChar()
    charTable[17] = (charTable[33].code xor 17).toChar()
    charTable[10] = (charTable[82].code xor 20).toChar()
    charTable[110] = (charTable[14].code xor 87).toChar()
    charTable[52] = (charTable[35].code xor 79).toChar()
    charTable[71] = (charTable[12].code xor 54).toChar()
    charTable[15] = (charTable[40].code xor 19).toChar()
    charTable[18] = (charTable[97].code xor 31).toChar()
    charTable[44] = (charTable[68].code xor 1).toChar()
    charTable[91] = (charTable[92].code xor 7).toChar()
    charTable[108] = (charTable[109].code xor 8).toChar()
    charTable[102] = (charTable[83].code xor 65).toChar()
    charTable[1] = (charTable[77].code xor 1).toChar()
    charTable[101] = (charTable[41].code xor 14).toChar()
    charTable[85] = (charTable[76].code xor 42).toChar()
    charTable[87] = (charTable[63].code xor 3).toChar()
    charTable[11] = (charTable[92].code xor 72).toChar()
    charTable[3] = (charTable[111].code xor 22).toChar()
    charTable[74] = (charTable[104].code xor 12).toChar()
    charTable[37] = (charTable[78].code xor 4).toChar()
    charTable[81] = (charTable[26].code xor 0).toChar()
    charTable[105] = (charTable[14].code xor 77).toChar()
    charTable[49] = (charTable[53].code xor 5).toChar()
    charTable[4] = (charTable[89].code xor 30).toChar()
    charTable[8] = (charTable[49].code xor 30).toChar()
    charTable[42] = (charTable[31].code xor 21).toChar()
    charTable[51] = (charTable[1].code xor 21).toChar()
    charTable[94] = (charTable[98].code xor 0).toChar()
    charTable[50] = (charTable[102].code xor 0x8).toChar()
    charTable[57] = (charTable[22].code xor 0x5).toChar()
    charTable[13] = (charTable[26].code xor 0x7).toChar()
    charTable[29] = (charTable[40].code xor 12).toChar()
    charTable[90] = (charTable[29].code xor 23).toChar()
    charTable[9] = (charTable[111].code xor 76).toChar()
    charTable[36] = (charTable[21].code xor 14).toChar()
    charTable[27] = (charTable[44].code xor 71).toChar()
    return charTable
}

/**
 * Sixteen-slot table: slot 9 comes from 60822 XOR key, and slot 14 copies it through XOR 0, so
 * those two always match. All sixteen indices are written once, each from a slot set on an earlier
 * line, so the array has no leftover zero chars.
 */
private fun buildCharTableB(key: Int): CharArray {
    val charTable = CharArray(16) { 0.toChar() }
    charTable[9] = (60822 xor key).toChar()
    charTable[5] = (charTable[9].code xor 12).toChar()
    charTable[2] = (charTable[9].code xor 43).toChar()
    charTable[14] = (charTable[9].code xor 0).toChar()
    charTable[6] = (charTable[5].code xor 14).toChar()
    charTable[0] = (charTable[14].code xor 10).toChar()
    charTable[15] = (charTable[14].code xor 21).toChar()
    charTable[3] = (charTable[15].code xor 17).toChar()
    charTable[13] = (charTable[3].code xor 21).toChar()
    charTable[11] = (charTable[2].code xor 33).toChar()
    charTable[12] = (charTable[14].code xor 54).toChar()
    charTable[7] = (charTable[13].code xor 21).toChar()
    charTable[4] = (charTable[12].code xor 37).toChar()
    charTable[8] = (charTable[14].code xor 17).toChar()
    charTable[10] = (charTable[3].code xor 53).toChar()
    charTable[1] = (charTable[15].code xor 30).toChar()
    return charTable
}

/**
 * Eleven-slot table seeded at slot 6 from 57283 XOR key, with all eleven indices written once.
 * Slots 4 and 8 are both slot 6 XOR 24 and so always equal; the rest chain from them in the order
 * written.
 */
private fun buildCharTableC(key: Int): CharArray {
    val charTable = CharArray(11) { 0.toChar() }
    charTable[6] = (57283 xor key).toChar()
    charTable[4] = (charTable[6].code xor 24).toChar()
    charTable[7] = (charTable[6].code xor 61).toChar()
    charTable[8] = (charTable[6].code xor 24).toChar()
    charTable[1] = (charTable[7].code xor 49).toChar()
    charTable[9] = (charTable[4].code xor 21).toChar()
    charTable[3] = (charTable[9].code xor 25).toChar()
    charTable[0] = (charTable[8].code xor 18).toChar()
    charTable[5] = (charTable[3].code xor 31).toChar()
    charTable[2] = (charTable[0].code xor 30).toChar()
    charTable[10] = (charTable[2].code xor 12).toChar()
    return charTable
}

/**
 * Table of 114 characters seeded at slot 98 from 18579 XOR key, each later line XORing a slot
 * already set with a constant. Some slots repeat the same formula, for example slots 103 and 23
 * are both slot 63 XOR 7 and slots 5 and 71 copy slots 70 and 68 through XOR 0. Slots that no line
 * writes remain the zero char from the initializer.
 */
private fun buildCharTableD(key: Int): CharArray {
    val charTable = CharArray(114) { 0.toChar() }
    // toChar keeps the low 16 bits of this XOR, so every slot of the table depends only on those
    // bits of key.
    charTable[98] = (18579 xor key).toChar()
    charTable[104] = (charTable[98].code xor 2).toChar()
    charTable[76] = (charTable[104].code xor 22).toChar()
    charTable[63] = (charTable[76].code xor 2).toChar()
    charTable[88] = (charTable[63].code xor 3).toChar()
    charTable[103] = (charTable[63].code xor 7).toChar()
    charTable[92] = (charTable[98].code xor 17).toChar()
    charTable[68] = (charTable[76].code xor 10).toChar()
    charTable[33] = (charTable[88].code xor 23).toChar()
    charTable[60] = (charTable[88].code xor 1).toChar()
    charTable[16] = (charTable[104].code xor 92).toChar()
    charTable[13] = (charTable[60].code xor 6).toChar()
    charTable[9] = (charTable[76].code xor 16).toChar()
    charTable[23] = (charTable[63].code xor 7).toChar()
    charTable[37] = (charTable[76].code xor 20).toChar()
    charTable[25] = (charTable[37].code xor 28).toChar()
    charTable[47] = (charTable[63].code xor 21).toChar()
    charTable[46] = (charTable[23].code xor 15).toChar()
    charTable[70] = (charTable[60].code xor 1).toChar()
    charTable[14] = (charTable[88].code xor 6).toChar()
    charTable[50] = (charTable[60].code xor 13).toChar()
    charTable[30] = (charTable[23].code xor 0).toChar()
    charTable[87] = (charTable[88].code xor 19).toChar()
    charTable[10] = (charTable[50].code xor 16).toChar()
    charTable[27] = (charTable[63].code xor 72).toChar()
    charTable[45] = (charTable[14].code xor 12).toChar()
    charTable[73] = (charTable[70].code xor 22).toChar()
    charTable[48] = (charTable[92].code xor 79).toChar()
    charTable[1] = (charTable[27].code xor 65).toChar()
    charTable[58] = (charTable[13].code xor 7).toChar()
    charTable[100] = (charTable[103].code xor 20).toChar()
    charTable[105] = (charTable[103].code xor 24).toChar()
    charTable[66] = (charTable[47].code xor 48).toChar()
    charTable[5] = (charTable[70].code xor 0).toChar()
    charTable[97] = (charTable[10].code xor 28).toChar()
    charTable[54] = (charTable[58].code xor 1).toChar()
    charTable[111] = (charTable[5].code xor 84).toChar()
    charTable[91] = (charTable[63].code xor 20).toChar()
    charTable[84] = (charTable[5].code xor 69).toChar()
    charTable[32] = (charTable[111].code xor 68).toChar()
    charTable[15] = (charTable[98].code xor 10).toChar()
    charTable[49] = (charTable[5].code xor 18).toChar()
    charTable[29] = (charTable[1].code xor 10).toChar()
    charTable[94] = (charTable[25].code xor 24).toChar()
    charTable[39] = (charTable[76].code xor 8).toChar()
    charTable[43] = (charTable[16].code xor 90).toChar()
    charTable[35] = (charTable[70].code xor 75).toChar()
    charTable[82] = (charTable[47].code xor 22).toChar()
    charTable[110] = (charTable[87].code xor 68).toChar()
    charTable[61] = (charTable[43].code xor 6).toChar()
    charTable[107] = (charTable[5].code xor 0xE).toChar()
    charTable[75] = (charTable[10].code xor 16).toChar()
    charTable[57] = (charTable[10].code xor 15).toChar()
    charTable[106] = (charTable[49].code xor 89).toChar()
    charTable[79] = (charTable[37].code xor 4).toChar()
    charTable[62] = (charTable[47].code xor 18).toChar()
    charTable[7] = (charTable[33].code xor 6).toChar()
    charTable[74] = (charTable[105].code xor 46).toChar()
    charTable[31] = (charTable[54].code xor 16).toChar()
    charTable[69] = (charTable[111].code xor 66).toChar()
    charTable[51] = (charTable[50].code xor 19).toChar()
    charTable[42] = (charTable[46].code xor 15).toChar()
    charTable[93] = (charTable[82].code xor 3).toChar()
    charTable[36] = (charTable[9].code xor 21).toChar()
    charTable[22] = (charTable[110].code xor 65).toChar()
    charTable[64] = (charTable[105].code xor 13).toChar()
    charTable[67] = (charTable[37].code xor 31).toChar()
    charTable[12] = (charTable[14].code xor 17).toChar()
    charTable[112] = (charTable[82].code xor 81).toChar()
    charTable[113] = (charTable[58].code xor 76).toChar()
    charTable[108] = (charTable[76].code xor 16).toChar()
    charTable[21] = (charTable[12].code xor 29).toChar()
    charTable[18] = (charTable[75].code xor 6).toChar()
    charTable[8] = (charTable[62].code xor 8).toChar()
    charTable[44] = (charTable[68].code xor 7).toChar()
    charTable[109] = (charTable[108].code xor 78).toChar()
    charTable[101] = (charTable[46].code xor 3).toChar()
    charTable[90] = (charTable[37].code xor 20).toChar()
    charTable[86] = (charTable[110].code xor 125).toChar()
    charTable[53] = (charTable[76].code xor 22).toChar()
    charTable[65] = (charTable[74].code xor 121).toChar()
    charTable[95] = (charTable[25].code xor 63).toChar()
    charTable[56] = (charTable[95].code xor 60).toChar()
    charTable[40] = (charTable[107].code xor 2).toChar()
    charTable[4] = (charTable[23].code xor 27).toChar()
    charTable[3] = (charTable[56].code xor 65).toChar()
    charTable[0] = (charTable[39].code xor 15).toChar()
    charTable[55] = (charTable[93].code xor 72).toChar()
    charTable[34] = (charTable[61].code xor 23).toChar()
    charTable[20] = (charTable[34].code xor 21).toChar()
    charTable[102] = (charTable[47].code xor 30).toChar()
    charTable[99] = (charTable[109].code xor 105).toChar()
    charTable[11] = (charTable[99].code xor 125).toChar()
    charTable[89] = (charTable[45].code xor 29).toChar()
    charTable[78] = (charTable[111].code xor 84).toChar()
    charTable[41] = (charTable[27].code xor 77).toChar()
    charTable[17] = (charTable[107].code xor 8).toChar()
    charTable[26] = (charTable[57].code xor 19).toChar()
    charTable[72] = (charTable[87].code xor 2).toChar()
    charTable[77] = (charTable[10].code xor 30).toChar()
    charTable[52] = (charTable[53].code xor 19).toChar()
    charTable[71] = (charTable[68].code xor 0).toChar()
    charTable[81] = (charTable[103].code xor 21).toChar()
    charTable[2] = (charTable[78].code xor 8).toChar()
    charTable[59] = (charTable[29].code xor 23).toChar()
    charTable[96] = (charTable[91].code xor 6).toChar()
    charTable[80] = (charTable[16].code xor 103).toChar()
    charTable[28] = (charTable[84].code xor 70).toChar()
    charTable[24] = (charTable[113].code xor 75).toChar()
    charTable[19] = (charTable[74].code xor 58).toChar()
    charTable[85] = (charTable[39].code xor 68).toChar()
    charTable[6] = (charTable[41].code xor 13).toChar()
    charTable[38] = (charTable[17].code xor 19).toChar()
    charTable[83] = (charTable[0].code xor 14).toChar()
    return charTable
}
