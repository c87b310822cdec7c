package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RunningCaption
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.TextHtml
import com.evnorix.rbcz.data.mch.model.response.Consent
import cz.rb.app.smartphonebanking.R
import java.util.ArrayList

/**
 * Emits its items with no wrapping layout, so the caller's container decides how they stack and
 * scroll.
 */
@Composable
private fun InsuranceConsentBottomSheetContent(
    insuranceRecommendation: String,
    texts: ArrayList<Consent>?,
) {
    ListSubHeaderUDS(
        heading = stringResource(id = R.string.insurances_meeting_record_recommendation_heading),
        size = ListSubHeaderSize.Large,
    )
    RunningCaption(
        text = RichText(text = insuranceRecommendation),
        modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.h()),
    )
    ListSubHeaderUDS(
        heading = stringResource(id = R.string.insurance_label_consent),
        size = ListSubHeaderSize.Large,
    )
    // A null or empty list still shows the consent heading with nothing under it. Consents render
    // in list order.
    texts?.forEach {
        // Unlike the caption, each consent is padded on all sides, which spaces entries apart
        // vertically.
        TextHtml(
            modifier = Modifier
                .fillMaxWidth()
                .padding(UnifiedDesignSystemTheme.spaces.h()),
            htmlText = it.html,
            typography = UnifiedDesignSystemTheme.typography.d(),
        )
    }
}
