package com.evnorix.rbcz.composable.feature.amlform

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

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

    Box(modifier = Modifier.background(c.headerBackground()), contentAlignment = Alignment.TopStart) {
        SegmentedTabUDS(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = s.headerBottomSpacing()),
            items = AmlDetailTabType.entries.map { item ->
                TabUDS(
                    onClick = { onTabSelected(item) },
                    title = stringResource(item.title))
            },
            scrollable = false,
            defaultSelectedIndex = AmlDetailTabType.entries.indexOf(selectedTab)
        )
    }
}

@Composable
private fun QuestionItemReadOnly(question: AmlQuestion) {
    // Answered questions show their answer text; unanswered ones show the empty-field label plus a
    // warning icon. The fallback text applies when answerText returns null.
    ListCellUDSLocalized(
        contentCommon = ListCellUDSLabel.CaptionLabel(
            caption = stringResource(question.titleRes),
            label = (if (question.isAnswered()) answerText(question)
            else stringResource(R.string.profile_aml_regulatory_label_empty_field))
                ?: String(missingAnswerChars(35894037 - -7964012 + 48)).intern()
        ),
        trailing =
            if (question.isAnswered()) null
            else ListCellUDSTrailing.Icon(
                painter = painterResource(R.drawable.ui_ic_warning_filled),
                tint = UnifiedDesignSystemTheme.instance.colors.warningIconTint()
            ),
        withDivider = true,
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
            contentCommon = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_name),
                clientDetail.getFullName()),
            withDivider = true,
        )
        ListCellUDSLocalized(
            contentCommon = ListCellUDSLabel.CaptionLabel(
                caption = stringResource(R.string.profile_aml_label_birth),
                label = FormattingUtils.getMediumDate().format(clientDetail.birthDate)
            ),
            withDivider = true,
        )
        // Text shown in place of a missing value
        val missingValue = String(missingValueChars(1433062383 - 1140802309 + 69)).intern()
        // A null birth number shows the shared missing-value text rather than an empty label.
        ListCellUDSLocalized(
            contentCommon = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_birthnumber),
                clientDetail.birthNumber ?: missingValue),
            withDivider = true,

            )
        ListCellUDSLocalized(
            contentCommon = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_birthplace),
                clientDetail.getBirthCity()),
            withDivider = true,
        )
        // Without a permanent address the whole address row is left out, not shown as missing.
        permanentAddress?.let {
            val formattedAddress = permanentAddress.getThreeLineFormattedAddress(countries)
            ListCellUDSLocalized(
                contentCommon = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_address), formattedAddress),
                withDivider = true,
            )
        }

        // Citizenship is looked up by code in countries. A code with no entry falls back to the
        // missing-value text. This row is last, so it has no divider.
        ListCellUDSLocalized(
            contentCommon = ListCellUDSLabel.CaptionLabel(stringResource(R.string.profile_aml_label_citizenship),
                countries[clientDetail.citizenship]?.localizedName ?: missingValue),
        )
    }
}
