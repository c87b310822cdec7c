/*
 * Renders the tab row of a building-saving detail inside a lazy list item, passing its access and
 * proposal flags, the current tab and the selection callback to showDetailTabs.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail

class RstsDetailContentItem(
    private val rsts: BuildingSavingDetail,
    private val selectedTab: RstsDetailTabType,
    private val onTabSelected: (RstsDetailTabType) -> Unit
) {

    @Composable
    fun LazyItemScope.drawTabContent() {
        // When accessibility is null, hasFullAccess is passed as true.
        showDetailTabs(
            hasFullAccess = rsts.accessibility?.hasFullAccess() ?: true,
            isProposal = rsts.isProposal,
            selectedTab = selectedTab,
            onTabSelected = onTabSelected
        )
    }
}
