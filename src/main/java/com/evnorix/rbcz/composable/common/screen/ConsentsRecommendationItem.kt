/*
 * Renders an insurance recommendation inside a lazy list item: a large sub-header with a localized
 * heading, then the stored recommendation text as a horizontally padded caption.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RunningCaption
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

class ConsentsRecommendationItem(private val insuranceRecommendation: String) {

    @Composable
    fun renderRecommendation(scope: LazyItemScope) {
        // The heading text is looked up from string resources at composition time, so it follows
        // the current locale.
        ListSubHeaderUDS(null, stringResource(R.string.insurances_meeting_record_recommendation_heading), false, ListSubHeaderSize.Large, null, null, null)
        // The caption's horizontal padding comes from the theme's spacing values rather than a
        // fixed size.
        RunningCaption(
            RichText(insuranceRecommendation),
            Modifier.padding(horizontal = UnifiedDesignSystemTheme.getSpaces().horizontalSpacing()),
            false,
            false,
            false,
            null
        )
    }
}
