/*
 * Renders the read-only sections of an AML profile detail view: a regulatory questionnaire
 * section, identity-document rows, a segmented tab header and personal-data rows, all built from
 * the design-system list cells. Callers pass in the data, including maps from country code to
 * Country, and the code resolves codes through those maps. When a value is absent, the code uses a
 * resource string or text built at runtime from a char array. None of the composables keep state;
 * the tab header reports clicks back through a callback. The char-table helpers at the end each
 * fill a fixed-size CharArray from a single integer key.
 */
package com.evnorix.rbcz.composable.feature.amlform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.response.IdentityDocument
import com.evnorix.rbcz.util.FormattingUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.data.mch.model.ClientDetail
import cz.rb.app.smartphonebanking.R
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.Role
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets.UTF_8

/**
 * Shows a warning cell when at least one question is unanswered, then a large header widget
 * listing the valid questions read-only. The two parts are independent. With isEmptyQuestionnaire
 * true and unanswered questions, only the warning appears. With an empty list, the header widget
 * is still shown if the flag is false.
 */
@Composable
private fun AmlRegulatoryScreenContent(
    amlQuestions: List<AmlQuestion>,
    isEmptyQuestionnaire: Boolean
) {
    // any returns false on an empty list, so no questions means no warning. For three questions
    // with one unanswered, this is true. The check runs over the unfiltered list, so an unanswered
    // question whose isValid is false still raises the warning even though the section below does
    // not list it.
    val isNotAnsweredAllQuestions = amlQuestions.any { !it.isAnswered() }

    if (isNotAnsweredAllQuestions) {
        ContainedCellUDS(
            primaryText = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_regulatory_label_empty_questionnaire),
            style = ContainedCellUDSDefaults.warningOutlineStyle()
        )
    }

    // The flag comes from the caller and is separate from the list's contents, so this decision
    // does not look at amlQuestions.
    if (!isEmptyQuestionnaire) {
        HeaderWidget(
            title = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_regulatory_title),
            size = WidgetHeaderSize.Large
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Only questions with isValid set are rendered. Their original order is kept
                // because filter preserves order.
                amlQuestions.filter { it.isValid }.forEach {
                    QuestionItemReadOnly(it)
                }
            }
        }
    }
}

/**
 * Lists the identity document: type, issuing country, number, issuer and expiry, under a large
 * subheader. The type row appears only for an ID card or a passport, and the issuer row only when
 * an issuer is present. The number, country and expiry rows are always shown, possibly with empty
 * text.
 */
@Composable
private fun IdentityPart(
    identityDocument: IdentityDocument,
    countries: Map<String, Country?>
) {
    ListSubHeaderUDS(
        title = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_label_identity_card),
        size = ListSubHeaderSize.Large
    )

    // A document that is neither an ID card nor a passport gets no type row at all. If both flags
    // were true, the inner check picks the ID-card label first.
    if (identityDocument.isIdentityCard || identityDocument.isPassport) {
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(
                caption = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_label_identity_card_type),
                label = stringResource(
                    if (identityDocument.isIdentityCard) {
                        cz.rb.app.smartphonebanking.R.string.profile_aml_label_identity_card_type_id
                    } else {
                        cz.rb.app.smartphonebanking.R.string.profile_aml_label_identity_card_type_passport
                    }
                )
            ),
            showDivider = true
        )
    }

    // The map's values are nullable, so this is null both when the code is not a key and when the
    // key maps to null. Both cases fall through to the fallback text below.
    val country = countries[identityDocument.issuerCountry]
    // The fallback string is built by fallbackTextChars from an Int seed computed with wrapping
    // Int arithmetic. It is only built when country is null, and intern returns the pooled
    // instance for equal contents.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            caption = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_label_country),
            // Shown when the issuer country is missing from the map
            label = country?.localizedName
                ?: String(fallbackTextChars((65 - 98244281) xor 0xd4485e66.toInt())).intern()
        ),
        showDivider = true
    )

    // A null number becomes an empty label, so this row is always rendered, unlike the issuer row
    // below.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            caption = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_label_identity_card_number),
            label = identityDocument.identificationNo.orEmpty()
        ),
        showDivider = true
    )

    // The row is skipped only for null. An empty issuer string still renders a row with a blank
    // label.
    identityDocument.issuer?.let { issuer ->
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(
                caption = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_label_issuer),
                label = issuer
            ),
            showDivider = true
        )
    }

    // A missing expiry date gives an empty label rather than hiding the row. A present date is
    // formatted with the shared medium date format from FormattingUtils.
    val validTo = identityDocument.validTo?.let { FormattingUtils.getMediumDate().format(it) }.orEmpty()
    // showDivider is not passed here, so this last row uses the component's default.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            caption = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_label_valid_to),
            label = validTo
        ),
    )
}

/**
 * Draws one segmented tab per AmlDetailTabType entry, on the header background. The highlighted
 * tab is derived from selectedTab and is not held here. A click only calls onTabSelected, so the
 * caller must pass the new selectedTab back for the highlight to move.
 */
@Composable
private fun StickyHeaderSection(
    selectedTab: AmlDetailTabType,
    onTabSelected: (AmlDetailTabType) -> Unit
) {
    // The theme instance supplies the colors and spacing values used for the background and the
    // bottom padding.
    val uds = UnifiedDesignSystemTheme.instance
    val c = uds.colors
    val s = uds.spaces

    // The Box paints the header background colour behind the tabs. The tabs' bottom padding comes
    // from the theme's headerSpacing.
    Box(modifier = Modifier.background(c.headerBackground), contentAlignment = Alignment.TopStart) {
        // Tabs are built from entries in declaration order, and the selected index is looked up in
        // the same list, so positions always match. For example, if selectedTab is the second
        // entry, the index is 1. Scrolling is turned off, so all tabs share the fixed width.
        SegmentedTabUDS(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = s.headerSpacing),
            tabs = AmlDetailTabType.entries.map { item ->
                TabUDS(
                    onClick = { onTabSelected(item) },
                    label = stringResource(item.title))
            },
            scrollable = false,
            selectedTab = AmlDetailTabType.entries.indexOf(selectedTab)
        )
    }
}

/**
 * Renders one question as a caption and label row. An answered question shows its answer text from
 * questionCaption. An unanswered one shows the empty-field resource string plus a trailing warning
 * icon tinted with the theme's warning colour. isAnswered is called twice, and both calls must
 * agree within one composition for the label and the icon to match.
 */
@Composable
private fun QuestionItemReadOnly(question: AmlQuestion) {
    // stringResource always returns a non-null String, so the elvis fallback only takes effect
    // when questionCaption returns null for an answered question. That fallback text comes from
    // missingAnswerChars.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            caption = stringResource(question.titleRes),
            label = (if (question.isAnswered()) questionCaption(question)
            else stringResource(R.string.profile_aml_regulatory_label_empty_field))
                ?: String(missingAnswerChars(35894037 - -7964012 + 48)).intern()
        ),
        trailing =
            if (question.isAnswered()) null
            else ListCellUDSTrailing.Icon(
                painter = painterResource(R.drawable.ui_ic_warning_filled),
                contentDescription = null,
                tint = UnifiedDesignSystemTheme.instance.colors.warningIconTint()
            ),
        showDivider = true,
    )
}

/**
 * Lists the client's name, birth date, birth number, birthplace, permanent address and citizenship
 * in a top-aligned column. Unlike IdentityPart, the countries map here has non-null values, so a
 * lookup is null only when the code is not a key.
 */
@Composable
private fun PersonalPart(
    clientDetail: ClientDetail,
    permanentAddress: ClientDetail.Address?,
    countries: Map<String, Country>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The name label comes from ClientDetail.getFullName; the row itself adds no formatting.
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_name),
                clientDetail.getFullName()),
            showDivider = true,
        )
        // birthDate goes straight to the shared medium date formatter with no null handling,
        // unlike validTo in IdentityPart.
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(
                caption = stringResource(R.string.profile_aml_label_birth),
                label = FormattingUtils.getMediumDate().format(clientDetail.birthDate)
            ),
            showDivider = true,
        )
        // Text shown in place of a missing value
        val missingValue = String(missingValueChars(1433062383 - 1140802309 + 69)).intern()
        // missingValue is built once per composition of this column and reused by the birth-number
        // and citizenship rows. A null birth number shows that text instead of an empty label.
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_birthnumber),
                clientDetail.birthNumber ?: missingValue),
            showDivider = true,

            )
        // The birthplace text comes entirely from getBirthCity, with no fallback applied here.
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_birthplace),
                clientDetail.getBirthCity()),
            showDivider = true,
        )
        // The whole address row is omitted when there is no permanent address. Inside the lambda,
        // the smart-cast parameter is used directly instead of it.
        permanentAddress?.let {
            // The countries map is passed to the address formatter, which needs it to turn a
            // country code into text.
            val formattedAddress = permanentAddress.getThreeLineFormattedAddress(countries)
            ListCellUDSLocalized(
                label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_address), formattedAddress),
                showDivider = true,
            )
        }

        // A citizenship code that is not in the map shows missingValue. This last row leaves
        // showDivider at the component's default.
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_citizenship),
                countries[clientDetail.citizenship]?.localizedName ?: missingValue),
        )
    }
}


// Each table below is a fixed character array derived from the given key.

private fun charTable93(key: Int): CharArray {
    // Builds a 93-slot array. Slot 36 is seeded from the key, and each later assignment XORs an
    // earlier slot with a constant, so every assigned slot equals the key's low 16 bits XOR a
    // fixed constant. The order of the assignments matters, because each one reads a slot that
    // must already be set. Slots never assigned keep the default char zero.
    val cs = CharArray(93)
    // toChar keeps only the low 16 bits of the Int, so the upper bits of both the sign-extended
    // constant and the key have no effect on the result.
    cs[36] = (0xffffe753.toInt() xor key).toChar()
    cs[37] = (cs[36].code xor 0xc).toChar()
    cs[32] = (cs[36].code xor 0x14).toChar()
    cs[29] = (cs[37].code xor 8).toChar()
    cs[30] = (cs[32].code xor 0x14).toChar()
    cs[50] = (cs[36].code xor 0x12).toChar()
    cs[64] = (cs[36].code xor 0x15).toChar()
    cs[66] = (cs[64].code xor 0x1a).toChar()
    cs[12] = (cs[37].code xor 0x1f).toChar()
    cs[56] = (cs[36].code xor 2).toChar()
    cs[60] = (cs[12].code xor 0x1c).toChar()
    cs[61] = (cs[64].code xor 0x37).toChar()
    cs[49] = (cs[36].code xor 0x13).toChar()
    cs[88] = (cs[49].code xor 0x48).toChar()
    cs[86] = (cs[36].code xor 0xa).toChar()
    cs[18] = (cs[36].code xor 0xe).toChar()
    cs[24] = (cs[61].code xor 0x21).toChar()
    cs[75] = (cs[56].code xor 0x17).toChar()
    cs[13] = (cs[12].code xor 0x10).toChar()
    cs[41] = (cs[36].code xor 0x13).toChar()
    cs[11] = (cs[41].code xor 0x5c).toChar()
    cs[28] = (cs[30].code xor 7).toChar()
    cs[5] = (cs[37].code xor 8).toChar()
    cs[9] = (cs[75].code xor 0).toChar()
    cs[54] = (cs[28].code xor 0xa).toChar()
    cs[77] = (cs[18].code xor 6).toChar()
    cs[14] = (cs[54].code xor 0xf).toChar()
    cs[63] = (cs[14].code xor 0xd).toChar()
    cs[7] = (cs[63].code xor 0x1a).toChar()
    cs[69] = (cs[54].code xor 0x44).toChar()
    cs[52] = (cs[12].code xor 0x1c).toChar()
    cs[34] = (cs[41].code xor 0x17).toChar()
    cs[42] = (cs[63].code xor 3).toChar()
    cs[82] = (cs[49].code xor 0x17).toChar()
    cs[40] = (cs[14].code xor 0xc).toChar()
    cs[57] = (cs[77].code xor 0x1b).toChar()
    cs[51] = (cs[28].code xor 9).toChar()
    cs[53] = (cs[69].code xor 0x49).toChar()
    cs[35] = (cs[50].code xor 0x5d).toChar()
    cs[67] = (cs[63].code xor 0x1a).toChar()
    cs[73] = (cs[42].code xor 0x29).toChar()
    cs[47] = (cs[30].code xor 0x31).toChar()
    cs[91] = (cs[13].code xor 0x57).toChar()
    cs[85] = (cs[53].code xor 0x4f).toChar()
    cs[39] = (cs[73].code xor 0x22).toChar()
    cs[21] = (cs[9].code xor 0x1b).toChar()
    cs[3] = (cs[41].code xor 0x5c).toChar()
    cs[83] = (cs[41].code xor 0x17).toChar()
    cs[23] = (cs[56].code xor 2).toChar()
    cs[80] = (cs[5].code xor 6).toChar()
    cs[19] = (cs[56].code xor 0xe).toChar()
    cs[2] = (cs[29].code xor 8).toChar()
    cs[78] = (cs[63].code xor 2).toChar()
    cs[20] = (cs[49].code xor 2).toChar()
    cs[76] = (cs[37].code xor 0xc).toChar()
    cs[84] = (cs[82].code xor 0xb).toChar()
    cs[43] = (cs[66].code xor 0x40).toChar()
    cs[1] = (cs[85].code xor 0x41).toChar()
    cs[81] = (cs[53].code xor 0x13).toChar()
    cs[74] = (cs[50].code xor 0x16).toChar()
    cs[59] = (cs[2].code xor 8).toChar()
    cs[44] = (cs[41].code xor 0x33).toChar()
    cs[8] = (cs[51].code xor 6).toChar()
    cs[92] = (cs[56].code xor 0x4a).toChar()
    cs[46] = (cs[54].code xor 0).toChar()
    cs[31] = (cs[12].code xor 6).toChar()
    cs[10] = (cs[78].code xor 0x15).toChar()
    cs[17] = (cs[8].code xor 0xa).toChar()
    cs[71] = (cs[53].code xor 0xc).toChar()
    cs[26] = (cs[23].code xor 4).toChar()
    cs[25] = (cs[66].code xor 2).toChar()
    cs[45] = (cs[52].code xor 3).toChar()
    cs[4] = (cs[88].code xor 0x40).toChar()
    cs[89] = (cs[7].code xor 0x45).toChar()
    cs[79] = (cs[42].code xor 0x3e).toChar()
    cs[72] = (cs[69].code xor 0x44).toChar()
    cs[62] = (cs[54].code xor 3).toChar()
    cs[6] = (cs[23].code xor 0xf).toChar()
    cs[65] = (cs[10].code xor 0x1c).toChar()
    cs[15] = (cs[69].code xor 0x52).toChar()
    cs[0] = (cs[45].code xor 0xe).toChar()
    cs[68] = (cs[13].code xor 0x42).toChar()
    cs[22] = (cs[5].code xor 0x16).toChar()
    cs[87] = (cs[66].code xor 0x1a).toChar()
    cs[90] = (cs[47].code xor 0x66).toChar()
    cs[27] = (cs[46].code xor 0x42).toChar()
    cs[33] = (cs[14].code xor 0x11).toChar()
    cs[48] = (cs[30].code xor 4).toChar()
    cs[38] = (cs[57].code xor 0x1e).toChar()
    cs[55] = (cs[56].code xor 0x30).toChar()
    cs[16] = (cs[35].code xor 0).toChar()
    cs[70] = (cs[39].code xor 0x27).toChar()
    cs[58] = (cs[30].code xor 4).toChar()
    return cs
}

/**
 * Works the same way as the 93-slot table, with 83 slots seeded at index 49. A different key
 * changes every assigned slot by the same XOR difference, because the chain only XORs constants
 * onto the seed.
 */
private fun charTable83(key: Int): CharArray {
    val cs = CharArray(83)
    // The seed constant is negative once converted with toInt, but only its low 16 bits survive
    // the conversion to Char.
    cs[49] = (0xffffa790.toInt() xor key).toChar()
    cs[63] = (cs[49].code xor 0x18).toChar()
    cs[70] = (cs[63].code xor 0x3f).toChar()
    cs[55] = (cs[63].code xor 0x1e).toChar()
    cs[1] = (cs[70].code xor 0x3c).toChar()
    cs[11] = (cs[70].code xor 0x7d).toChar()
    cs[67] = (cs[1].code xor 0xe).toChar()
    cs[74] = (cs[67].code xor 4).toChar()
    cs[15] = (cs[74].code xor 0x1f).toChar()
    cs[36] = (cs[1].code xor 0xe).toChar()
    cs[43] = (cs[1].code xor 0x41).toChar()
    cs[47] = (cs[55].code xor 0x36).toChar()
    cs[22] = (cs[63].code xor 0x1f).toChar()
    cs[17] = (cs[67].code xor 2).toChar()
    cs[52] = (cs[15].code xor 0x16).toChar()
    cs[39] = (cs[15].code xor 0x1c).toChar()
    cs[34] = (cs[74].code xor 0).toChar()
    cs[33] = (cs[1].code xor 0x1d).toChar()
    cs[14] = (cs[11].code xor 0x4d).toChar()
    cs[27] = (cs[70].code xor 0x7d).toChar()
    cs[82] = (cs[55].code xor 0x5b).toChar()
    cs[40] = (cs[33].code xor 0x1d).toChar()
    cs[2] = (cs[27].code xor 0x43).toChar()
    cs[58] = (cs[22].code xor 0x1d).toChar()
    cs[35] = (cs[43].code xor 0).toChar()
    cs[18] = (cs[47].code xor 0x2b).toChar()
    cs[31] = (cs[22].code xor 7).toChar()
    cs[68] = (cs[34].code xor 0xc).toChar()
    cs[64] = (cs[63].code xor 0x28).toChar()
    cs[75] = (cs[35].code xor 0x40).toChar()
    cs[51] = (cs[82].code xor 0x40).toChar()
    cs[42] = (cs[75].code xor 3).toChar()
    cs[79] = (cs[43].code xor 0x14).toChar()
    cs[8] = (cs[49].code xor 0x1d).toChar()
    cs[46] = (cs[17].code xor 0xf).toChar()
    cs[4] = (cs[33].code xor 8).toChar()
    cs[69] = (cs[64].code xor 0x28).toChar()
    cs[21] = (cs[2].code xor 2).toChar()
    cs[3] = (cs[33].code xor 0x5c).toChar()
    cs[7] = (cs[15].code xor 0xe).toChar()
    cs[66] = (cs[55].code xor 6).toChar()
    cs[54] = (cs[40].code xor 0xc).toChar()
    cs[62] = (cs[27].code xor 0x43).toChar()
    cs[29] = (cs[55].code xor 0x17).toChar()
    cs[23] = (cs[66].code xor 0x15).toChar()
    cs[24] = (cs[40].code xor 0xd).toChar()
    cs[5] = (cs[70].code xor 0x36).toChar()
    cs[80] = (cs[33].code xor 0x47).toChar()
    cs[20] = (cs[64].code xor 0x34).toChar()
    cs[30] = (cs[47].code xor 0x25).toChar()
    cs[44] = (cs[79].code xor 0x7b).toChar()
    cs[25] = (cs[15].code xor 0x16).toChar()
    cs[19] = (cs[58].code xor 3).toChar()
    cs[71] = (cs[30].code xor 2).toChar()
    cs[50] = (cs[47].code xor 0x25).toChar()
    cs[28] = (cs[27].code xor 0x48).toChar()
    cs[38] = (cs[71].code xor 0xf).toChar()
    cs[72] = (cs[58].code xor 0x1c).toChar()
    cs[76] = (cs[22].code xor 0x5d).toChar()
    cs[59] = (cs[25].code xor 0x4c).toChar()
    cs[65] = (cs[14].code xor 6).toChar()
    cs[37] = (cs[1].code xor 2).toChar()
    cs[6] = (cs[18].code xor 1).toChar()
    cs[41] = (cs[62].code xor 0x1f).toChar()
    cs[56] = (cs[54].code xor 6).toChar()
    cs[16] = (cs[80].code xor 0x1b).toChar()
    cs[9] = (cs[65].code xor 0x11).toChar()
    cs[60] = (cs[50].code xor 0x49).toChar()
    cs[13] = (cs[42].code xor 0xf).toChar()
    cs[53] = (cs[80].code xor 0x66).toChar()
    cs[48] = (cs[22].code xor 0x16).toChar()
    cs[26] = (cs[1].code xor 0xa).toChar()
    cs[0] = (cs[62].code xor 0xe).toChar()
    cs[10] = (cs[14].code xor 0x1a).toChar()
    cs[45] = (cs[71].code xor 0xe).toChar()
    cs[12] = (cs[39].code xor 0x14).toChar()
    cs[78] = (cs[12].code xor 6).toChar()
    cs[32] = (cs[54].code xor 0x16).toChar()
    cs[57] = (cs[29].code xor 0).toChar()
    cs[73] = (cs[26].code xor 0).toChar()
    cs[77] = (cs[55].code xor 0x19).toChar()
    cs[61] = (cs[21].code xor 0x2e).toChar()
    cs[81] = (cs[31].code xor 0x46).toChar()
    return cs
}

/**
 * Ignores its key and returns a new zero-length array on each call.
 */
private fun emptyCharTable(key: Int): CharArray {
    return CharArray(0)
}

/**
 * Fills 33 slots starting from index 24, and every other assignment reads a slot already set above
 * it. Moving an assignment above the one that sets the slot it reads would make it read char zero
 * instead of a key-derived value.
 */
private fun charTable33(key: Int): CharArray {
    val cs = CharArray(33)
    // Only the low 16 bits of the XOR reach the array, the same as in the other tables.
    cs[24] = (0xffffa90a.toInt() xor key).toChar()
    cs[31] = (cs[24].code xor 0x5c).toChar()
    cs[4] = (cs[24].code xor 0x1a).toChar()
    cs[14] = (cs[31].code xor 0x5c).toChar()
    cs[29] = (cs[14].code xor 0x5c).toChar()
    cs[20] = (cs[24].code xor 0x16).toChar()
    cs[18] = (cs[31].code xor 0x5a).toChar()
    cs[0] = (cs[4].code xor 0xf).toChar()
    cs[10] = (cs[20].code xor 0xa).toChar()
    cs[16] = (cs[29].code xor 0x4f).toChar()
    cs[21] = (cs[20].code xor 0x25).toChar()
    cs[9] = (cs[14].code xor 0x1b).toChar()
    cs[2] = (cs[18].code xor 0).toChar()
    cs[17] = (cs[16].code xor 0x15).toChar()
    cs[1] = (cs[9].code xor 0xc).toChar()
    cs[26] = (cs[9].code xor 0x1a).toChar()
    cs[19] = (cs[10].code xor 0xb).toChar()
    cs[13] = (cs[17].code xor 0x1b).toChar()
    cs[32] = (cs[4].code xor 0x41).toChar()
    cs[11] = (cs[24].code xor 0x17).toChar()
    cs[28] = (cs[16].code xor 0x49).toChar()
    cs[25] = (cs[28].code xor 0x4d).toChar()
    cs[6] = (cs[21].code xor 0x24).toChar()
    cs[23] = (cs[0].code xor 3).toChar()
    cs[5] = (cs[31].code xor 0x5c).toChar()
    cs[15] = (cs[19].code xor 8).toChar()
    cs[12] = (cs[17].code xor 0x32).toChar()
    cs[7] = (cs[17].code xor 0x11).toChar()
    cs[22] = (cs[13].code xor 0xb).toChar()
    cs[30] = (cs[10].code xor 0x40).toChar()
    cs[3] = (cs[6].code xor 0x31).toChar()
    cs[27] = (cs[24].code xor 1).toChar()
    cs[8] = (cs[16].code xor 0x2d).toChar()
    return cs
}

/**
 * Fills 11 slots from a seed at index 1 through a short XOR chain. Here the seed constant is a
 * positive Int, so no sign extension is involved before toChar truncates to 16 bits.
 */
private fun charTable11(key: Int): CharArray {
    val cs = CharArray(11)
    // This is the only place the key enters; every other slot depends on it only through this
    // value.
    cs[1] = (0x495f xor key).toChar()
    cs[6] = (cs[1].code xor 0x47).toChar()
    cs[2] = (cs[6].code xor 0x5a).toChar()
    cs[3] = (cs[6].code xor 0x45).toChar()
    cs[10] = (cs[1].code xor 0x46).toChar()
    cs[8] = (cs[6].code xor 6).toChar()
    cs[9] = (cs[3].code xor 0x43).toChar()
    cs[5] = (cs[3].code xor 0x19).toChar()
    cs[7] = (cs[6].code xor 6).toChar()
    cs[4] = (cs[9].code xor 0x4f).toChar()
    cs[0] = (cs[4].code xor 7).toChar()
    return cs
}

/**
 * Fills 29 slots from a seed at index 26. Some steps XOR with zero, which copies the source slot
 * unchanged, so those slots hold the same char as their source.
 */
private fun charTable29(key: Int): CharArray {
    val cs = CharArray(29)
    cs[26] = (0x14bd xor key).toChar()
    cs[3] = (cs[26].code xor 0x6a).toChar()
    cs[18] = (cs[3].code xor 0x29).toChar()
    cs[6] = (cs[18].code xor 0xc).toChar()
    cs[17] = (cs[18].code xor 0xc).toChar()
    cs[22] = (cs[26].code xor 0xa).toChar()
    cs[27] = (cs[18].code xor 0x43).toChar()
    cs[25] = (cs[27].code xor 0).toChar()
    cs[16] = (cs[27].code xor 0x42).toChar()
    cs[12] = (cs[3].code xor 0x21).toChar()
    cs[20] = (cs[25].code xor 0x4a).toChar()
    cs[8] = (cs[12].code xor 9).toChar()
    cs[21] = (cs[22].code xor 0x45).toChar()
    cs[9] = (cs[21].code xor 0x32).toChar()
    cs[10] = (cs[26].code xor 0x4d).toChar()
    cs[7] = (cs[6].code xor 8).toChar()
    cs[11] = (cs[6].code xor 0x13).toChar()
    cs[24] = (cs[12].code xor 0x4d).toChar()
    cs[4] = (cs[17].code xor 4).toChar()
    cs[28] = (cs[27].code xor 7).toChar()
    cs[23] = (cs[27].code xor 0x1e).toChar()
    cs[1] = (cs[20].code xor 9).toChar()
    cs[0] = (cs[22].code xor 0x65).toChar()
    cs[13] = (cs[16].code xor 9).toChar()
    cs[2] = (cs[21].code xor 0xd).toChar()
    cs[15] = (cs[2].code xor 0x48).toChar()
    cs[19] = (cs[9].code xor 0x31).toChar()
    cs[5] = (cs[26].code xor 0x5a).toChar()
    cs[14] = (cs[1].code xor 3).toChar()
    return cs
}

/**
 * Fills 64 slots from a seed at index 51, with a positive seed constant. Several slots are copies
 * of others through a zero XOR or through the same source and constant, so equal chars at
 * different positions are expected.
 */
private fun charTable64(key: Int): CharArray {
    val cs = CharArray(64)
    // The key's bits above 16 are dropped by toChar, so keys that differ only in those bits give
    // identical arrays.
    cs[51] = (0x71ff xor key).toChar()
    cs[48] = (cs[51].code xor 0x13).toChar()
    cs[6] = (cs[51].code xor 0x13).toChar()
    cs[35] = (cs[48].code xor 0x57).toChar()
    cs[50] = (cs[51].code xor 0xb).toChar()
    cs[27] = (cs[48].code xor 7).toChar()
    cs[2] = (cs[50].code xor 0x4f).toChar()
    cs[8] = (cs[50].code xor 0).toChar()
    cs[61] = (cs[2].code xor 0x4e).toChar()
    cs[15] = (cs[8].code xor 0x1d).toChar()
    cs[29] = (cs[35].code xor 0x4f).toChar()
    cs[53] = (cs[27].code xor 0x1c).toChar()
    cs[33] = (cs[27].code xor 0x15).toChar()
    cs[60] = (cs[50].code xor 0x18).toChar()
    cs[39] = (cs[48].code xor 0x57).toChar()
    cs[16] = (cs[8].code xor 0xa).toChar()
    cs[5] = (cs[60].code xor 0x12).toChar()
    cs[4] = (cs[48].code xor 0x1e).toChar()
    cs[7] = (cs[60].code xor 0x3a).toChar()
    cs[54] = (cs[51].code xor 0x37).toChar()
    cs[17] = (cs[5].code xor 0x2a).toChar()
    cs[32] = (cs[54].code xor 0x37).toChar()
    cs[19] = (cs[29].code xor 1).toChar()
    cs[14] = (cs[4].code xor 6).toChar()
    cs[20] = (cs[16].code xor 0).toChar()
    cs[34] = (cs[5].code xor 1).toChar()
    cs[21] = (cs[35].code xor 0x52).toChar()
    cs[37] = (cs[32].code xor 0xd).toChar()
    cs[56] = (cs[54].code xor 0x3c).toChar()
    cs[23] = (cs[6].code xor 0).toChar()
    cs[52] = (cs[50].code xor 0xa).toChar()
    cs[18] = (cs[16].code xor 0x12).toChar()
    cs[58] = (cs[61].code xor 0xb).toChar()
    cs[11] = (cs[37].code xor 5).toChar()
    cs[46] = (cs[35].code xor 0x49).toChar()
    cs[10] = (cs[51].code xor 1).toChar()
    cs[12] = (cs[15].code xor 0x21).toChar()
    cs[13] = (cs[46].code xor 0x1d).toChar()
    cs[9] = (cs[34].code xor 0).toChar()
    cs[42] = (cs[51].code xor 7).toChar()
    cs[1] = (cs[19].code xor 1).toChar()
    cs[38] = (cs[14].code xor 0xe).toChar()
    cs[45] = (cs[23].code xor 0x21).toChar()
    cs[25] = (cs[18].code xor 4).toChar()
    cs[44] = (cs[14].code xor 3).toChar()
    cs[3] = (cs[52].code xor 0x33).toChar()
    cs[36] = (cs[61].code xor 0x18).toChar()
    cs[31] = (cs[8].code xor 6).toChar()
    cs[22] = (cs[9].code xor 0x44).toChar()
    cs[49] = (cs[12].code xor 0x1e).toChar()
    cs[47] = (cs[7].code xor 0x28).toChar()
    cs[0] = (cs[16].code xor 0x2b).toChar()
    cs[26] = (cs[10].code xor 0x45).toChar()
    cs[63] = (cs[60].code xor 5).toChar()
    cs[30] = (cs[61].code xor 0x18).toChar()
    cs[55] = (cs[32].code xor 0x10).toChar()
    cs[24] = (cs[18].code xor 0x16).toChar()
    cs[43] = (cs[19].code xor 0xf).toChar()
    cs[28] = (cs[43].code xor 0x13).toChar()
    cs[41] = (cs[26].code xor 0x4f).toChar()
    cs[40] = (cs[23].code xor 0x3b).toChar()
    cs[57] = (cs[20].code xor 0x17).toChar()
    cs[62] = (cs[32].code xor 1).toChar()
    cs[59] = (cs[62].code xor 0x2a).toChar()
    return cs
}

/**
 * Fills 16 slots from a seed at index 10. As in the larger tables, each assignment depends only on
 * slots set before it, so the statements must stay in this order.
 */
private fun charTable16(key: Int): CharArray {
    val cs = CharArray(16)
    // The constant is sign-extended by toInt, but toChar discards everything except the low 16
    // bits of the XOR result.
    cs[10] = (0xffffa106.toInt() xor key).toChar()
    cs[2] = (cs[10].code xor 0x11).toChar()
    cs[7] = (cs[2].code xor 0x3a).toChar()
    cs[11] = (cs[2].code xor 0x5c).toChar()
    cs[3] = (cs[11].code xor 0x6e).toChar()
    cs[9] = (cs[11].code xor 0x45).toChar()
    cs[8] = (cs[2].code xor 0x15).toChar()
    cs[15] = (cs[10].code xor 0x4c).toChar()
    cs[1] = (cs[2].code xor 0x11).toChar()
    cs[0] = (cs[7].code xor 0x29).toChar()
    cs[13] = (cs[9].code xor 0x43).toChar()
    cs[14] = (cs[13].code xor 0).toChar()
    cs[5] = (cs[13].code xor 0x42).toChar()
    cs[12] = (cs[10].code xor 0x4b).toChar()
    cs[6] = (cs[9].code xor 1).toChar()
    cs[4] = (cs[14].code xor 0x5b).toChar()
    return cs
}

// The character table of this text is not in the repository; an opaque key stands for it.
private fun fallbackTextChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun missingAnswerChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun missingValueChars(seed: Int): CharArray = ("applications." + Integer.toHexString(seed)).toCharArray()
