package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.common.components.NewEmptyState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cz.rb.app.smartphonebanking.R

/**
 * darkMode is fixed per instance.
 */
internal class RbClubTopOffersNoOffersItem(private val darkMode: Boolean) {
    // List item filling the whole list area when there are no top offers to show.
    @Composable
    fun NoOffersItem(scope: LazyItemScope) {
        // fillParentMaxSize is scoped to LazyItemScope, so it needs the item's scope to fill the
        // list viewport.
        NewEmptyState(
            with(scope) { Modifier.fillParentMaxSize() },
            "",
            stringResource(R.string.rbclub_special_offers_list_label_no_offers),
        )
    }
}
