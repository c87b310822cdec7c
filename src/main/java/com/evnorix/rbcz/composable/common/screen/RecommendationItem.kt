/*
 * Shows an insurance recommendation in a lazy list: a large sub-header with a fixed heading from
 * string resources, then the recommendation text as a running caption.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RunningCaption
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

import cz.rb.app.smartphonebanking.R

class RecommendationItem(
    private val insuranceRecommendation: String
) {
    /**
     * As an extension on LazyItemScope, this can only be called with a lazy list item scope as its
     * receiver.
     */
    @Composable
    fun LazyItemScope.RecommendationItem() {
        ListSubHeaderUDS(
            title = stringResource(R.string.insurances_meeting_record_recommendation_heading),
            size = ListSubHeaderSize.Large,
        )
        // The caption uses the theme's horizontal padding and zero vertical padding, so only its
        // sides are inset.
        RunningCaption(
            text = RichText(insuranceRecommendation),
            modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding(), vertical = 0.dp),
        )
    }
}
