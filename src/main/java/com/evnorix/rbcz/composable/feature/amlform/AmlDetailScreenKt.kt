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

@Composable
private fun AmlRegulatoryScreenContent(
    amlQuestions: List<AmlQuestion>,
    isEmptyQuestionnaire: Boolean
) {
    // Any unanswered question, valid or not, shows the warning; an empty list shows none, since
    // any() is false on empty input.
    val isNotAnsweredAllQuestions = amlQuestions.any { !it.isAnswered() }

    if (isNotAnsweredAllQuestions) {
        ContainedCellUDS(
            primaryText = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_regulatory_label_empty_questionnaire),
            style = ContainedCellUDSDefaults.warningOutlineStyle()
        )
    }

    // The warning and the question list are decided separately, so an empty questionnaire can
    // still show the warning above.
    if (!isEmptyQuestionnaire) {
        HeaderWidget(
            title = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_regulatory_title),
            size = WidgetHeaderSize.Large
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Invalid questions are never rendered, but they still count toward the
                // unanswered-question warning above.
                amlQuestions.filter { it.isValid }.forEach {
                    QuestionItemReadOnly(it)
                }
            }
        }
    }
}

@Composable
private fun IdentityPart(
    identityDocument: IdentityDocument,
    countries: Map<String, Country?>
) {
    ListSubHeaderUDS(
        title = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_label_identity_card),
        size = ListSubHeaderSize.Large
    )

    // Other document kinds get no type row. If both flags are set, the identity-card label wins
    // because it is checked first.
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

    // This is null both when the code is absent from the map and when it maps to a null Country.
    val country = countries[identityDocument.issuerCountry]
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            caption = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_label_country),
            // Shown when the issuer country is missing from the map
            label = country?.localizedName
                ?: String(fallbackTextChars((65 - 98244281) xor 0xd4485e66.toInt())).intern()
        ),
        showDivider = true
    )

    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            caption = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_label_identity_card_number),
            label = identityDocument.identificationNo.orEmpty()
        ),
        showDivider = true
    )

    // The issuer row is left out entirely when there is no issuer.
    identityDocument.issuer?.let { issuer ->
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(
                caption = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_label_issuer),
                label = issuer
            ),
            showDivider = true
        )
    }

    // The last row is drawn without a divider, unlike the rows above it.
    val validTo = identityDocument.validTo?.let { FormattingUtils.getMediumDate().format(it) }.orEmpty()
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            caption = stringResource(cz.rb.app.smartphonebanking.R.string.profile_aml_label_valid_to),
            label = validTo
        ),
    )
}

/**
 * The selected index is the position of selectedTab in AmlDetailTabType.entries, the same list the
 * tabs are built from, so the highlighted tab and the enum value stay aligned.
 */
@Composable
private fun StickyHeaderSection(
    selectedTab: AmlDetailTabType,
    onTabSelected: (AmlDetailTabType) -> Unit
) {
    val uds = UnifiedDesignSystemTheme.instance
    val c = uds.colors
    val s = uds.spaces

    Box(modifier = Modifier.background(c.headerBackground), contentAlignment = Alignment.TopStart) {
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

@Composable
private fun QuestionItemReadOnly(question: AmlQuestion) {
    // Answered questions show their answer text; unanswered ones show the empty-field label plus a
    // warning icon. The fallback text applies when answerText returns null.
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
 * Rows appear in a fixed order: name, birth date, birth number, birthplace, optional address, then
 * citizenship. Every row but the last has a divider.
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
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_name),
                clientDetail.getFullName()),
            showDivider = true,
        )
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(
                caption = stringResource(R.string.profile_aml_label_birth),
                label = FormattingUtils.getMediumDate().format(clientDetail.birthDate)
            ),
            showDivider = true,
        )
        // Text shown in place of a missing value
        val missingValue = String(missingValueChars(1433062383 - 1140802309 + 69)).intern()
        // A null birth number shows the shared missing-value text rather than an empty label.
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_birthnumber),
                clientDetail.birthNumber ?: missingValue),
            showDivider = true,

            )
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_birthplace),
                clientDetail.getBirthCity()),
            showDivider = true,
        )
        // Without a permanent address the whole address row is left out, not shown as missing.
        permanentAddress?.let {
            val formattedAddress = permanentAddress.getThreeLineFormattedAddress(countries)
            ListCellUDSLocalized(
                label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_address), formattedAddress),
                showDivider = true,
            )
        }

        // Citizenship is looked up by code in countries. A code with no entry falls back to the
        // missing-value text. This row is last, so it has no divider.
        ListCellUDSLocalized(
            label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_citizenship),
                countries[clientDetail.citizenship]?.localizedName ?: missingValue),
        )
    }
}

/**
 * AML Clients Search detail screen.
 *
 * Layout:
 *  1. FormHeader + top divider
 *  2. "Aliases" N radio buttons + "Keyword" M radio buttons
 *  3. Horizontal divider
 *  4. Middle content: spotHits list, or empty content
 *  5. Bottom divider
 *  6. OK button (full width)
 *  7. DisclaimerFooter
 */
@Composable
fun AmlDetailScreen(
    sentinelAttribute: SentinelAttribute,
    onOk: () -> Unit,
    modifier: Modifier = Modifier,
    selectedAliasCount: MutableIntState = remember { mutableIntStateOf(0) },
    selectedKeywordCount: MutableIntState = remember { mutableIntStateOf(0) }
) {
    val strings = LocalStrings.current
    val colors = LocalInternalColors.current
    val attr = sentinelAttribute

    val aliases = attr.otherData.aliasesNames
    // The leading " - " separates this label from the radio column. For 3 hits it reads " - 3 "
    // followed by the localized hits text.
    val totalHitsLabel = " - ${attr.totalAmlHits} ${strings.pdfStatementAmlSearchAmlHits}"

    // The layout is header, scrollable answers and hits, OK button, then footer, top to bottom.
    Column(modifier = modifier.fillMaxSize()) {
        FormHeader(
            title = strings.pdfStatementAmlSearchTitle,
            subtitle = strings.secondScreenSubtitle,
            deviceName = strings.customerDeviceName
        )

        HorizontalDivider(color = colors.divider, thickness = dimens.dividerThickness)

        // The weight makes the scrollable middle take all leftover height, keeping header, OK
        // button and footer pinned.
        FormScrollableContent(
            key = sentinelAttribute.attributeId,
            modifier = Modifier.weight(1f)
        ) {
            // --- Aliases answer section ---
            AliasesAnswerSection(
                aliases = aliases,
                keywords = emptyList(),
                totalHitsLabel = totalHitsLabel,
                selectedAliasCount = selectedAliasCount.intValue,
                onAliasSelectedChanged = { newValue -> selectedAliasCount.intValue = newValue },
                onKeywordSelectedChanged = {},
                keywordSelectedCount = selectedKeywordCount.intValue
            )

            HorizontalDivider(color = colors.divider, thickness = dimens.dividerThickness)

            // --- spotHits content ---
            spotHitsContent(
                spotHits = attr.otherData.spotHits,
                localizationManager = publicApi.localization
            )
        }

        HorizontalDivider(color = colors.divider, thickness = dimens.dividerThickness)

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The button spans the full width; its padding sits outside the fixed height.
            Button(
                onClick = onOk,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimens.Padding.lg, bottom = dimens.Padding.sm)
                    .height(dimens.Button.height)
            ) {
                Text(strings.commonOk)
            }
        }

        DisclaimerFooter()
    }
}

@Throws(Exception::class)
fun decodeTest(config: SignatureSource): Pair<CharArray, CharArray> {
    val chars0 = decodeChars17(0xEC0 xor 0x1AB4)
    val chars1 = decodeChars84(41834 xor 7)

    // Password and key are both derived from the same two decoded arrays, so changing either seed
    // changes both.
    val password = buildPassword(chars0, chars1)
    val key = buildKey(chars0, chars1)

    val signatureBytes = config.getSignature()
    // The signature must hold at least six bytes, or indexing position 5 throws before any check
    // runs.
    val errorData = signatureBytes[5]

    if (errorData !in 0..-1) {
        throw Exception("Error handling required")
    }

    val baseKey = key["l".toCharArray()]
    // The fold walks "${baseKey}l", one character longer than baseKey, and XORs each character
    // with the byte read from the signature. Only the low 16 bits of each result survive toChar().
    val modifiedKey = "${baseKey}l".foldIndexed(baseKey) { index, acc: StringBuilder, c: Char ->
        acc.setCharAt(index, (c.code xor errorData.toInt()).toChar())
        acc
    }.toString().toCharArray()

    return Pair(password, modifiedKey)
}

private fun decodeChars17(seed: Int): CharArray {
    val chars = CharArray(17)
    chars[1] = (0x738c xor seed).toChar()
    chars[9] = (chars[1].code xor 0xc).toChar()
    chars[13] = (chars[9].code xor 0x47).toChar()
    chars[7] = (chars[1].code xor 0xd).toChar()
    chars[0] = (chars[7].code xor 0xf).toChar()
    chars[5] = (chars[1].code xor 0x17).toChar()
    chars[15] = (chars[0].code xor 0x49).toChar()
    chars[6] = (chars[13].code xor 0x5a).toChar()
    chars[16] = (chars[5].code xor 0x5b).toChar()
    chars[4] = (chars[9].code xor 0x0).toChar()
    chars[8] = (chars[6].code xor 0x37).toChar()
    chars[14] = (chars[0].code xor 0x49).toChar()
    chars[2] = (chars[1].code xor 0x11).toChar()
    chars[12] = (chars[8].code xor 0x6b).toChar()
    chars[10] = (chars[4].code xor 0x1d).toChar()
    chars[3] = (chars[13].code xor 0x6c).toChar()
    chars[11] = (chars[3].code xor 0x3b).toChar()
    return chars
}

private fun decodeChars84(seed: Int): CharArray {
    val chars = CharArray(84)
    // The negative constant and the seed are XORed as Ints, and toChar() keeps only the low 16
    // bits. Sign extension therefore never reaches the stored character.
    chars[62] = (0xFFFF81A8.toInt() xor seed).toChar()
    chars[63] = (chars[62].code xor 0x1).toChar()
    chars[2] = (chars[62].code xor 0x0).toChar()
    chars[27] = (chars[63].code xor 0x42).toChar()
    chars[73] = (chars[63].code xor 0x9).toChar()
    chars[58] = (chars[73].code xor 0xb).toChar()
    chars[13] = (chars[27].code xor 0x4c).toChar()
    chars[69] = (chars[27].code xor 0x42).toChar()
    chars[77] = (chars[73].code xor 0xe).toChar()
    chars[53] = (chars[69].code xor 0x3f).toChar()
    chars[78] = (chars[13].code xor 0x16).toChar()
    chars[36] = (chars[69].code xor 0xd).toChar()
    chars[16] = (chars[36].code xor 0x4f).toChar()
    chars[19] = (chars[27].code xor 0x43).toChar()
    chars[67] = (chars[19].code xor 0xc).toChar()
    chars[10] = (chars[77].code xor 0x12).toChar()
    chars[38] = (chars[10].code xor 0x15).toChar()
    chars[42] = (chars[19].code xor 0x0).toChar()
    chars[80] = (chars[58].code xor 0x5f).toChar()
    chars[60] = (chars[80].code xor 0x19).toChar()
    chars[37] = (chars[53].code xor 0x3e).toChar()
    chars[20] = (chars[58].code xor 0x1e).toChar()
    chars[5] = (chars[73].code xor 0x0).toChar()
    chars[35] = (chars[19].code xor 0x43).toChar()
    chars[64] = (chars[16].code xor 0x6a).toChar()
    chars[29] = (chars[35].code xor 0x4b).toChar()
    chars[0] = (chars[37].code xor 0xe).toChar()
    chars[48] = (chars[67].code xor 0x4).toChar()
    chars[74] = (chars[42].code xor 0x8).toChar()
    chars[55] = (chars[2].code xor 0x1f).toChar()
    chars[14] = (chars[42].code xor 0xe).toChar()
    chars[21] = (chars[36].code xor 0xe).toChar()
    chars[47] = (chars[29].code xor 0x21).toChar()
    chars[76] = (chars[16].code xor 0x0).toChar()
    chars[23] = (chars[36].code xor 0x0).toChar()
    chars[30] = (chars[10].code xor 0x18).toChar()
    chars[82] = (chars[35].code xor 0x18).toChar()
    chars[45] = (chars[67].code xor 0xc).toChar()
    chars[66] = (chars[58].code xor 0x1a).toChar()
    chars[68] = (chars[48].code xor 0xc).toChar()
    chars[65] = (chars[2].code xor 0x8).toChar()
    chars[52] = (chars[66].code xor 0x18).toChar()
    chars[1] = (chars[77].code xor 0x4).toChar()
    chars[24] = (chars[48].code xor 0x7).toChar()
    chars[9] = (chars[20].code xor 0x4).toChar()
    chars[4] = (chars[76].code xor 0x54).toChar()
    chars[6] = (chars[14].code xor 0xd).toChar()
    chars[70] = (chars[82].code xor 0x65).toChar()
    chars[32] = (chars[14].code xor 0x16).toChar()
    chars[57] = (chars[52].code xor 0x9).toChar()
    chars[22] = (chars[16].code xor 0x5d).toChar()
    chars[83] = (chars[63].code xor 0x45).toChar()
    chars[40] = (chars[70].code xor 0x3c).toChar()
    chars[18] = (chars[57].code xor 0xa).toChar()
    chars[49] = (chars[18].code xor 0x1b).toChar()
    chars[46] = (chars[73].code xor 0x9).toChar()
    chars[79] = (chars[46].code xor 0x56).toChar()
    chars[25] = (chars[79].code xor 0x56).toChar()
    chars[28] = (chars[68].code xor 0xf).toChar()
    chars[56] = (chars[40].code xor 0xa).toChar()
    chars[26] = (chars[68].code xor 0xc).toChar()
    chars[12] = (chars[24].code xor 0x10).toChar()
    chars[3] = (chars[2].code xor 0x43).toChar()
    chars[41] = (chars[24].code xor 0x10).toChar()
    chars[50] = (chars[52].code xor 0xd).toChar()
    chars[81] = (chars[53].code xor 0x63).toChar()
    chars[75] = (chars[29].code xor 0xb).toChar()
    chars[11] = (chars[35].code xor 0x0).toChar()
    chars[33] = (chars[55].code xor 0x0).toChar()
    chars[34] = (chars[56].code xor 0x0).toChar()
    chars[71] = (chars[83].code xor 0x4a).toChar()
    chars[61] = (chars[18].code xor 0x2e).toChar()
    chars[17] = (chars[50].code xor 0x2).toChar()
    chars[15] = (chars[64].code xor 0x3e).toChar()
    chars[39] = (chars[48].code xor 0x3).toChar()
    chars[59] = (chars[21].code xor 0x4f).toChar()
    chars[7] = (chars[42].code xor 0x19).toChar()
    chars[43] = (chars[11].code xor 0x0).toChar()
    chars[44] = (chars[59].code xor 0x61).toChar()
    chars[54] = (chars[46].code xor 0xf).toChar()
    chars[72] = (chars[73].code xor 0x17).toChar()
    chars[31] = (chars[37].code xor 0x19).toChar()
    chars[8] = (chars[19].code xor 0x4).toChar()
    chars[51] = (chars[56].code xor 0xc).toChar()
    return chars
}

private fun decodeChars88(seed: Int): CharArray {
    val chars = CharArray(88)
    // The same rule applies here as in the other decoders: each slot reads only slots assigned
    // above it, so reordering changes the output.
    chars[6] = (0x6575 xor seed).toChar()
    chars[39] = (chars[6].code xor 0x8).toChar()
    chars[54] = (chars[39].code xor 0x3).toChar()
    chars[52] = (chars[39].code xor 0x7).toChar()
    chars[80] = (chars[39].code xor 0x48).toChar()
    chars[31] = (chars[54].code xor 0x11).toChar()
    chars[8] = (chars[31].code xor 0x1d).toChar()
    chars[36] = (chars[54].code xor 0x4).toChar()
    chars[58] = (chars[52].code xor 0x2).toChar()
    chars[73] = (chars[80].code xor 0x42).toChar()
    chars[21] = (chars[54].code xor 0xa).toChar()
    chars[81] = (chars[58].code xor 0x8).toChar()
    chars[7] = (chars[81].code xor 0x1f).toChar()
    chars[32] = (chars[58].code xor 0x16).toChar()
    chars[29] = (chars[52].code xor 0x4).toChar()
    chars[41] = (chars[31].code xor 0x6).toChar()
    chars[72] = (chars[39].code xor 0xf).toChar()
    chars[66] = (chars[52].code xor 0xc).toChar()
    chars[35] = (chars[73].code xor 0x42).toChar()
    chars[56] = (chars[31].code xor 0x27).toChar()
    chars[11] = (chars[52].code xor 0x4f).toChar()
    chars[27] = (chars[21].code xor 0x41).toChar()
    chars[50] = (chars[36].code xor 0x29).toChar()
    chars[70] = (chars[72].code xor 0x1d).toChar()
    chars[43] = (chars[39].code xor 0x48).toChar()
    chars[75] = (chars[36].code xor 0x2).toChar()
    chars[67] = (chars[6].code xor 0x2).toChar()
    chars[79] = (chars[72].code xor 0x7).toChar()
    chars[84] = (chars[41].code xor 0x41).toChar()
    chars[38] = (chars[29].code xor 0x9).toChar()
    chars[17] = (chars[67].code xor 0xf).toChar()
    chars[13] = (chars[75].code xor 0x1).toChar()
    chars[19] = (chars[72].code xor 0x4).toChar()
    chars[77] = (chars[39].code xor 0x3).toChar()
    chars[57] = (chars[56].code xor 0x36).toChar()
    chars[53] = (chars[35].code xor 0x4a).toChar()
    chars[47] = (chars[67].code xor 0xf).toChar()
    chars[26] = (chars[50].code xor 0x2d).toChar()
    chars[34] = (chars[67].code xor 0x9).toChar()
    chars[9] = (chars[57].code xor 0x11).toChar()
    chars[62] = (chars[9].code xor 0x1a).toChar()
    chars[33] = (chars[43].code xor 0x5c).toChar()
    chars[59] = (chars[43].code xor 0x5a).toChar()
    chars[12] = (chars[54].code xor 0x17).toChar()
    chars[51] = (chars[35].code xor 0x4b).toChar()
    chars[16] = (chars[34].code xor 0x4b).toChar()
    chars[15] = (chars[51].code xor 0x1f).toChar()
    chars[42] = (chars[35].code xor 0x43).toChar()
    chars[69] = (chars[7].code xor 0x11).toChar()
    chars[76] = (chars[31].code xor 0x6).toChar()
    chars[22] = (chars[26].code xor 0x16).toChar()
    chars[5] = (chars[76].code xor 0x17).toChar()
    chars[20] = (chars[51].code xor 0x15).toChar()
    chars[60] = (chars[12].code xor 0x1b).toChar()
    chars[2] = (chars[15].code xor 0x17).toChar()
    chars[83] = (chars[77].code xor 0x5f).toChar()
    chars[4] = (chars[53].code xor 0x1e).toChar()
    chars[14] = (chars[33].code xor 0x11).toChar()
    chars[49] = (chars[52].code xor 0x18).toChar()
    chars[28] = (chars[51].code xor 0x3).toChar()
    chars[68] = (chars[57].code xor 0x21).toChar()
    chars[3] = (chars[66].code xor 0x43).toChar()
    chars[44] = (chars[20].code xor 0x23).toChar()
    chars[48] = (chars[20].code xor 0x1b).toChar()
    chars[61] = (chars[22].code xor 0x1c).toChar()
    chars[18] = (chars[2].code xor 0x2).toChar()
    chars[23] = (chars[54].code xor 0x4).toChar()
    chars[1] = (chars[66].code xor 0x2).toChar()
    chars[25] = (chars[73].code xor 0x0).toChar()
    chars[64] = (chars[12].code xor 0x5a).toChar()
    chars[85] = (chars[70].code xor 0x4c).toChar()
    chars[40] = (chars[56].code xor 0x3c).toChar()
    chars[30] = (chars[67].code xor 0xd).toChar()
    chars[63] = (chars[1].code xor 0x4f).toChar()
    chars[46] = (chars[80].code xor 0x47).toChar()
    chars[0] = (chars[40].code xor 0xc).toChar()
    chars[86] = (chars[54].code xor 0x55).toChar()
    chars[10] = (chars[16].code xor 0x57).toChar()
    chars[87] = (chars[5].code xor 0x4c).toChar()
    chars[65] = (chars[21].code xor 0x2e).toChar()
    chars[78] = (chars[36].code xor 0x4).toChar()
    chars[37] = (chars[73].code xor 0x1).toChar()
    chars[55] = (chars[39].code xor 0x14).toChar()
    chars[71] = (chars[41].code xor 0x13).toChar()
    chars[24] = (chars[23].code xor 0x3).toChar()
    chars[74] = (chars[35].code xor 0x7d).toChar()
    chars[82] = (chars[57].code xor 0x11).toChar()
    chars[45] = (chars[18].code xor 0x1b).toChar()
    return chars
}

private fun decodeChars29(seed: Int): CharArray {
    val chars = CharArray(29)
    // The seed is XORed with a negative Int, and only the low 16 bits become the first character.
    // Every other slot chains from it in the order written.
    chars[6] = (0xFFFFC170.toInt() xor seed).toChar()
    chars[10] = (chars[6].code xor 0x2).toChar()
    chars[4] = (chars[6].code xor 0x4).toChar()
    chars[14] = (chars[10].code xor 0xd).toChar()
    chars[23] = (chars[4].code xor 0x52).toChar()
    chars[5] = (chars[10].code xor 0x17).toChar()
    chars[19] = (chars[4].code xor 0x7).toChar()
    chars[25] = (chars[19].code xor 0x4c).toChar()
    chars[9] = (chars[23].code xor 0x64).toChar()
    chars[27] = (chars[25].code xor 0x0).toChar()
    chars[16] = (chars[4].code xor 0x9).toChar()
    chars[3] = (chars[14].code xor 0x2a).toChar()
    chars[15] = (chars[10].code xor 0x47).toChar()
    chars[8] = (chars[27].code xor 0x42).toChar()
    chars[22] = (chars[3].code xor 0x60).toChar()
    chars[17] = (chars[15].code xor 0x45).toChar()
    chars[1] = (chars[19].code xor 0xf).toChar()
    chars[26] = (chars[1].code xor 0x43).toChar()
    chars[24] = (chars[23].code xor 0x1f).toChar()
    chars[7] = (chars[16].code xor 0x5).toChar()
    chars[18] = (chars[9].code xor 0x3e).toChar()
    chars[13] = (chars[4].code xor 0x0).toChar()
    chars[21] = (chars[17].code xor 0x0).toChar()
    chars[2] = (chars[27].code xor 0x42).toChar()
    chars[0] = (chars[6].code xor 0x20).toChar()
    chars[20] = (chars[23].code xor 0x53).toChar()
    chars[12] = (chars[8].code xor 0x9).toChar()
    chars[11] = (chars[13].code xor 0x17).toChar()
    chars[28] = (chars[14].code xor 0x47).toChar()
    return chars
}

private fun emptyCharsA(seed: Int): CharArray {
    // The seed is ignored and the array is always empty.
    return CharArray(0)
}

fun buildPassword(
    chars17: CharArray,  // 17 characters
    chars84: CharArray   // 84 characters
): CharArray {

    val emptyA = emptyCharsA(42098 xor 52)// empty
    val altChars29 = decodeAltChars29(0xC22 xor 0x4F38)
    val emptyB = emptyCharsB(54395 xor 72)// empty
    val chars89 = decodeChars89(0x1205 xor 0x7334)

    val emptyC = emptyCharsB(55222 xor 10)// empty

    val chars88 = decodeChars88(0x47e3 xor 0x22b8)


    val emptyD = emptyCharsB(20774 xor 123)// empty

    val chars13 = decodeChars13(12429 xor 0x301f)

    @Suppress("UNUSED_VARIABLE")
    val emptyE = emptyCharsB(41516 xor 22)// empty

    val chars29 = decodeChars29(0xf00f xor 0xff8e)

    // Build password from chars17 first
    val result = StringBuilder()
    // The result is chars17 followed by chars84, in that order. For 17 and 84 characters it holds
    // 101; no separator is inserted.
    for (element in chars17) {
        result.append(element)
    }
    for (element in chars84) {
        result.append(element)
    }
    // Returned as a CharArray rather than a String so callers can overwrite it when done.
    return result.toString().toCharArray()
}

private fun decodeAltChars29(seed: Int): CharArray {
    val chars = CharArray(29)
    // The chain starts at slot 14; each later line reads only slots already filled.
    chars[14] = (0x2A52 xor seed).toChar()
    chars[17] = (chars[14].code xor 0xf).toChar()
    chars[9] = (chars[17].code xor 0x32).toChar()
    chars[5] = (chars[9].code xor 0x27).toChar()
    chars[4] = (chars[5].code xor 0x11).toChar()
    chars[25] = (chars[14].code xor 0x40).toChar()
    chars[18] = (chars[17].code xor 0xc).toChar()
    chars[16] = (chars[5].code xor 0x18).toChar()
    chars[15] = (chars[5].code xor 0x50).toChar()
    chars[19] = (chars[17].code xor 0x3).toChar()
    chars[8] = (chars[18].code xor 0x1).toChar()
    chars[26] = (chars[8].code xor 0x42).toChar()
    chars[11] = (chars[14].code xor 0x1c).toChar()
    chars[23] = (chars[15].code xor 0x11).toChar()
    chars[1] = (chars[19].code xor 0xf).toChar()
    chars[27] = (chars[5].code xor 0x5a).toChar()
    chars[2] = (chars[19].code xor 0xe).toChar()
    chars[7] = (chars[27].code xor 0x47).toChar()
    chars[12] = (chars[14].code xor 0xb).toChar()
    chars[0] = (chars[16].code xor 0x2d).toChar()
    chars[21] = (chars[2].code xor 0xd).toChar()
    chars[28] = (chars[9].code xor 0x7a).toChar()
    chars[6] = (chars[8].code xor 0xd).toChar()
    chars[10] = (chars[11].code xor 0x11).toChar()
    chars[13] = (chars[15].code xor 0x41).toChar()
    chars[22] = (chars[21].code xor 0x45).toChar()
    chars[3] = (chars[10].code xor 0x27).toChar()
    chars[20] = (chars[2].code xor 0x8).toChar()
    chars[24] = (chars[10].code xor 0x4b).toChar()
    return chars
}

/**
 * The seed is ignored and the array is always empty.
 */
private fun emptyCharsB(seed: Int): CharArray {
    return CharArray(0)
}

private fun decodeChars89(seed: Int): CharArray {
    val chars = CharArray(89)
    // The chain starts at slot 50. XOR with 0x0 copies a character, so several slots share a value
    // by design of the chain.
    chars[50] = (0x713A xor seed).toChar()
    chars[17] = (chars[50].code xor 0xc).toChar()
    chars[66] = (chars[17].code xor 0x22).toChar()
    chars[23] = (chars[50].code xor 0xe).toChar()
    chars[35] = (chars[50].code xor 0x41).toChar()
    chars[18] = (chars[17].code xor 0xc).toChar()
    chars[54] = (chars[17].code xor 0x6).toChar()
    chars[8] = (chars[54].code xor 0xc).toChar()
    chars[71] = (chars[54].code xor 0x11).toChar()
    chars[64] = (chars[54].code xor 0x45).toChar()
    chars[67] = (chars[35].code xor 0x43).toChar()
    chars[34] = (chars[66].code xor 0x24).toChar()
    chars[37] = (chars[67].code xor 0x0).toChar()
    chars[55] = (chars[18].code xor 0x2).toChar()
    chars[47] = (chars[71].code xor 0x7).toChar()
    chars[72] = (chars[50].code xor 0xe).toChar()
    chars[21] = (chars[54].code xor 0xa).toChar()
    chars[86] = (chars[35].code xor 0x1b).toChar()
    chars[19] = (chars[8].code xor 0x4).toChar()
    chars[26] = (chars[86].code xor 0x50).toChar()
    chars[68] = (chars[37].code xor 0x1).toChar()
    chars[82] = (chars[18].code xor 0x4).toChar()
    chars[27] = (chars[82].code xor 0x45).toChar()
    chars[31] = (chars[17].code xor 0x17).toChar()
    chars[85] = (chars[66].code xor 0x72).toChar()
    chars[61] = (chars[71].code xor 0x1a).toChar()
    chars[63] = (chars[8].code xor 0x10).toChar()
    chars[80] = (chars[8].code xor 0x7).toChar()
    chars[10] = (chars[68].code xor 0x15).toChar()
    chars[52] = (chars[18].code xor 0x26).toChar()
    chars[58] = (chars[72].code xor 0x0).toChar()
    chars[42] = (chars[54].code xor 0x8).toChar()
    chars[84] = (chars[31].code xor 0x4e).toChar()
    chars[7] = (chars[55].code xor 0x19).toChar()
    chars[81] = (chars[67].code xor 0x43).toChar()
    chars[16] = (chars[8].code xor 0x47).toChar()
    chars[38] = (chars[82].code xor 0x7).toChar()
    chars[12] = (chars[42].code xor 0x1f).toChar()
    chars[15] = (chars[84].code xor 0x40).toChar()
    chars[9] = (chars[52].code xor 0x3d).toChar()
    chars[65] = (chars[26].code xor 0x4d).toChar()
    chars[29] = (chars[85].code xor 0x56).toChar()
    chars[78] = (chars[64].code xor 0x45).toChar()
    chars[0] = (chars[18].code xor 0xc).toChar()
    chars[88] = (chars[10].code xor 0x50).toChar()
    chars[45] = (chars[8].code xor 0x1c).toChar()
    chars[28] = (chars[66].code xor 0x27).toChar()
    chars[51] = (chars[12].code xor 0x1c).toChar()
    chars[5] = (chars[34].code xor 0x0).toChar()
    chars[1] = (chars[38].code xor 0x3).toChar()
    chars[46] = (chars[50].code xor 0xa).toChar()
    chars[53] = (chars[46].code xor 0x11).toChar()
    chars[69] = (chars[78].code xor 0x21).toChar()
    chars[41] = (chars[63].code xor 0xb).toChar()
    chars[22] = (chars[1].code xor 0x1c).toChar()
    chars[11] = (chars[21].code xor 0x41).toChar()
    chars[14] = (chars[52].code xor 0x2a).toChar()
    chars[25] = (chars[23].code xor 0xd).toChar()
    chars[4] = (chars[25].code xor 0x16).toChar()
    chars[30] = (chars[4].code xor 0x1b).toChar()
    chars[39] = (chars[51].code xor 0x8).toChar()
    chars[57] = (chars[64].code xor 0x45).toChar()
    chars[20] = (chars[34].code xor 0x15).toChar()
    chars[59] = (chars[21].code xor 0xb).toChar()
    chars[56] = (chars[22].code xor 0x21).toChar()
    chars[36] = (chars[86].code xor 0x54).toChar()
    chars[74] = (chars[47].code xor 0x1f).toChar()
    chars[75] = (chars[82].code xor 0x38).toChar()
    chars[40] = (chars[75].code xor 0x3c).toChar()
    chars[70] = (chars[34].code xor 0x0).toChar()
    chars[60] = (chars[7].code xor 0x3b).toChar()
    chars[49] = (chars[41].code xor 0x1b).toChar()
    chars[24] = (chars[63].code xor 0x1b).toChar()
    chars[3] = (chars[86].code xor 0x1b).toChar()
    chars[44] = (chars[53].code xor 0x25).toChar()
    chars[6] = (chars[52].code xor 0x27).toChar()
    chars[43] = (chars[9].code xor 0x5a).toChar()
    chars[83] = (chars[53].code xor 0x0).toChar()
    chars[13] = (chars[88].code xor 0x4b).toChar()
    chars[32] = (chars[41].code xor 0x7).toChar()
    chars[79] = (chars[27].code xor 0x4b).toChar()
    chars[87] = (chars[53].code xor 0x45).toChar()
    chars[2] = (chars[67].code xor 0x0).toChar()
    chars[48] = (chars[15].code xor 0xe).toChar()
    chars[76] = (chars[59].code xor 0x7).toChar()
    chars[62] = (chars[68].code xor 0x0).toChar()
    chars[77] = (chars[61].code xor 0x1c).toChar()
    chars[33] = (chars[46].code xor 0x17).toChar()
    chars[73] = (chars[23].code xor 0x8).toChar()
    return chars
}

private fun decodeChars13(seed: Int): CharArray {
    val chars = CharArray(13)
    // The chain starts at slot 2; all 13 slots are filled from it in the order written.
    chars[2] = (0x351D xor seed).toChar()
    chars[9] = (chars[2].code xor 0x1a).toChar()
    chars[8] = (chars[2].code xor 0x19).toChar()
    chars[12] = (chars[2].code xor 0x4).toChar()
    chars[3] = (chars[8].code xor 0x2c).toChar()
    chars[6] = (chars[12].code xor 0x6).toChar()
    chars[11] = (chars[6].code xor 0x11).toChar()
    chars[4] = (chars[3].code xor 0x2c).toChar()
    chars[10] = (chars[2].code xor 0x1a).toChar()
    chars[0] = (chars[3].code xor 0x2d).toChar()
    chars[1] = (chars[6].code xor 0x15).toChar()
    chars[5] = (chars[9].code xor 0x2).toChar()
    chars[7] = (chars[8].code xor 0x1d).toChar()
    return chars
}

/**
 * As a data class holding arrays, equals and hashCode compare array identity, not contents. Two
 * results with equal bytes are therefore not equal.
 */
data class AesResult(val iv: ByteArray, val encrypted: ByteArray)

fun encryptAesGcm(text: String): AesResult {
    /**
     * Any exception from decodeTest propagates before the key, cipher or IV is created.
     */
    decodeTest(TextSignatureSource(""));

    /**
     * AES accepts only 16-, 24- or 32-byte keys; any other length makes init throw
     * InvalidKeyException.
     */
    val keySpec = SecretKeySpec("REPLACE_WITH_32_BYTE_SECRET_KEY!".toByteArray(UTF_8), "AES")
    /**
     * GCM needs NoPadding; the tag carries integrity, so a tampered ciphertext fails at decryption
     * rather than yielding wrong text.
     */
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    val random = SecureRandom()

    /**
     * A fresh 12-byte IV is drawn on every call. Reusing an IV with the same key under GCM would
     * let ciphertexts be compared, so it must never be cached.
     */
    val iv = random.generateSeed(12)
    /**
     * The first argument of GCMParameterSpec is the tag length in bits: 12 * 8 = 96. Decryption
     * must use the same tag length and this exact IV.
     */
    cipher.init(Cipher.ENCRYPT_MODE, keySpec, GCMParameterSpec(12 * 8, iv))
    /**
     * Kotlin's toByteArray() encodes as UTF-8. The JCE GCM cipher appends the tag, so a 5-byte
     * text yields 5 + 12 = 17 encrypted bytes.
     */
    val encrypted = cipher.doFinal(text.toByteArray())
    return AesResult(iv = iv, encrypted = encrypted)
}

internal fun LazyListScope.spotHitsContent(
    spotHits: List<SpotHit>,
    localizationManager: LocalizationManager
) {
    // An empty list shows a single no-clients item instead of an empty area. Otherwise there is
    // one item per hit, keyed by position.
    if (spotHits.isEmpty()) {
        item {
            FmAmlNoClientsFoundCondition(
                localizationManager = localizationManager
            )
        }
    } else {
        // No key is given, so items are identified by index; reordering hits recomposes rows by
        // position.
        items(spotHits) { hit ->
            SpotHitItem(spotHit = hit, localizationManager = localizationManager)
        }
    }
}

// region Aliases answer section

/**
 * Single AttributeItem row with two radio groups:
 * LEFT - "Aliases" [0..N-1]
 * RIGHT - "Keyword" [0..M-1] + total hits label
 */
@Composable
private fun AliasesAnswerSection(
    aliases: List<String>,
    keywords: List<String>,
    totalHitsLabel: String,
    selectedAliasCount: Int,
    onAliasSelectedChanged: (Int) -> Unit,
    onKeywordSelectedChanged: (Int) -> Unit,
    keywordSelectedCount: Int,
    modifier: Modifier = Modifier
) {
    // The title reads LocalStrings inside its own lambda, so it resolves in the title's
    // composition scope.
    AttributeItem(
        modifier = modifier,
        title = {
            val strings = LocalStrings.current
            Text(text = strings.attrScreenAliasesName)
        },
        isHighlighted = true,
        isFocusable = false,
        rightContent = {
            KeywordRightContent(
                keywordNameSelectionCounts = keywords.indices.toList(),
                selectedCount = keywordSelectedCount,
                totalHitsLabel = totalHitsLabel,
                onSelectedCountChanged = onKeywordSelectedChanged
            )
        },
        leftContent = {
            AliasesLeftContent(
                aliasNameSelectionCounts = aliases.indices.toList(),
                selectedCount = selectedAliasCount,
                onSelectedCountChanged = onAliasSelectedChanged
            )
        }
    )
}

@Composable
private fun AliasesLeftContent(
    aliasNameSelectionCounts: List<Int>,
    selectedCount: Int,
    onSelectedCountChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // selectableGroup marks these rows as one mutually exclusive set for accessibility.
    Column(
        modifier = modifier.selectableGroup(),
        verticalArrangement = spacedBy(dimens.Padding.xs)
    ) {
        // Labels and values are list indices, so N aliases give options 0..N-1 and N itself is not
        // offered. For 3 aliases the buttons read 0, 1, 2. With no aliases no button appears and
        // the initial 0 matches nothing.
        aliasNameSelectionCounts.forEach { count ->
            RadioButtonResult(
                label = count.toString(),
                selected = selectedCount == count,
                onClick = { onSelectedCountChanged(count) }
            )
        }
    }
}

@Composable
private fun KeywordRightContent(
    keywordNameSelectionCounts: List<Int>,
    selectedCount: Int,
    totalHitsLabel: String,
    onSelectedCountChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
    ) {
        Column {
            // The same index rule applies: M keywords give options 0..M-1.
            keywordNameSelectionCounts.forEach { count ->
                RadioButtonResult(
                    label = count.toString(),
                    selected = selectedCount == count,
                    onClick = { onSelectedCountChanged(count) }
                )
            }
        }
        // Inside the Row this square spacer acts as a horizontal gap between the keyword column
        // and the hits label.
        Spacer(modifier = Modifier.size(dimens.Padding.xxl))
        Text(
            text = totalHitsLabel
        )
    }
}

@Composable
private fun RadioButtonResult(
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .selectable(
                selected = selected,
                onClick = onClick,
                role = Role.RadioButton,
            )
            .padding(vertical = dimens.Padding.xxs),
    ) {
        // onClick is null because the whole row is selectable; a second handler here would split
        // the touch target and duplicate the accessibility action.
        RadioButton(
            selected = selected,
            onClick = null,
        )
        Spacer(Modifier.width(dimens.Padding.xs))
        Text(text = label)
    }
}
// endregion

// Each table below is a fixed character array derived from the given key.

private fun charTable93(key: Int): CharArray {
    val cs = CharArray(93)
    // Only the low 16 bits of key matter. toChar keeps the low 16 bits of the Int, so the 0xffff
    // upper half of the constant and any bits of key above bit 15 are dropped. Two keys that
    // differ only above bit 15 give identical tables.
    cs[36] = (0xffffe753.toInt() xor key).toChar()
    // Every entry is the seed XORed with a fixed chain of constants, each below 0x80, so each
    // entry differs from the seed only in its low 7 bits. If the key changes by XOR d, every entry
    // changes by the same d. For example, keys 4 and 5 give tables whose chars all differ in the
    // lowest bit.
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
    // A Char code is always within 0..0xffff, and XOR with a constant below 0x80 stays in that
    // range, so toChar on the derived lines never truncates.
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
    // XOR with 0 copies cs[75] unchanged. It still depends on cs[75] being written earlier, so
    // this line cannot move above that one.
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
 * This follows the same scheme as charTable93: one key-dependent seed, then a fixed XOR chain in
 * which order matters.
 */
private fun charTable83(key: Int): CharArray {
    val cs = CharArray(83)
    // The upper 0xffff half of the constant is dropped by toChar, so only key's low 16 bits select
    // the table.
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
    // XOR with 0 makes cs[34] equal to cs[74], which must already be set above.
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
 * key is ignored and the result is always a zero-length array, so indexing it at any position
 * throws ArrayIndexOutOfBoundsException.
 */
private fun emptyCharTable(key: Int): CharArray {
    return CharArray(0)
}

/**
 * This is 33 entries, all derived from the seed at cs[24]. Changing the key by XOR d changes every
 * entry by XOR d.
 */
private fun charTable33(key: Int): CharArray {
    val cs = CharArray(33)
    // Only the low 16 bits of key survive toChar, so keys equal modulo 0x10000 give the same
    // table.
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
    // XOR with 0 copies cs[18]. The line has to stay below the one that writes cs[18].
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
 * This is 11 entries, all derived from cs[1]. Each differs from cs[1] only in bits below 0x80.
 */
private fun charTable11(key: Int): CharArray {
    val cs = CharArray(11)
    // 0x495f fits in 16 bits, so the constant has no upper bits. Bits of key above bit 15 are
    // still dropped by toChar.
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
 * This is 29 entries chained from the seed at cs[26]. Every later line reads only slots filled
 * above it.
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
    // cs[25] becomes a plain copy of cs[27] and relies on cs[27] being written first.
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
 * This is 64 entries chained from the seed at cs[51]. The same key rule applies: only its low 16
 * bits matter.
 */
private fun charTable64(key: Int): CharArray {
    val cs = CharArray(64)
    cs[51] = (0x71ff xor key).toChar()
    cs[48] = (cs[51].code xor 0x13).toChar()
    cs[6] = (cs[51].code xor 0x13).toChar()
    cs[35] = (cs[48].code xor 0x57).toChar()
    cs[50] = (cs[51].code xor 0xb).toChar()
    cs[27] = (cs[48].code xor 7).toChar()
    cs[2] = (cs[50].code xor 0x4f).toChar()
    // XOR with 0 makes cs[8] equal to cs[50]. Several later lines read cs[8], so both this line
    // and the line that writes cs[50] must stay ahead of them.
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
 * This is 16 entries from the seed at cs[10]. As in the other tables, a key change of XOR d shifts
 * every entry by the same d.
 */
private fun charTable16(key: Int): CharArray {
    val cs = CharArray(16)
    // The upper 0xffff half of the constant does not reach the Char; toChar keeps only the low 16
    // bits of the XOR.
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
    // cs[14] copies cs[13] via XOR 0. cs[4] below reads cs[14], so all three lines keep this
    // order.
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
