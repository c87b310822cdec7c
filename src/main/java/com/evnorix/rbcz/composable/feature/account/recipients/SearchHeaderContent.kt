/*
 * Builds the header block of the recipients list: a large sub-header, then either the live search
 * bar or a clickable placeholder, then an empty state and a spinner when their flags are set. The
 * shared isSearchingState decides which search control is shown. OpenSearchAction sets it, and
 * ClearSearchAction, wired to the Cancel text, clears it and sends a null query. Query edits go
 * straight to onFullTextSearch. Each piece draws a partial card shadow (bottom, top and bottom, or
 * top), so the stacked pieces read as one card.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.NewEmptyState
import com.evnorix.rbcz.composable.common.components.RbSearchBar
import com.evnorix.rbcz.composable.common.components.SearchBarPlaceholder
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem
import com.evnorix.rbcz.composable.utils.CardShadowClips
import com.evnorix.rbcz.composable.utils.cardPartShadow
import cz.rb.app.smartphonebanking.R

/**
 * Only isSearchingState is read as observable state during composition, so flipping it recomposes
 * the header. The other constructor values stay fixed for the life of this instance.
 */
@Suppress("LongMethod")
// Search header with search bar
internal class SearchHeaderContent(
    private val isEmpty: Boolean,
    private val isLoading: Boolean,
    private val isSearchingState: MutableState<Boolean>,
    private val fullText: String,
    private val onFullTextSearch: (String?) -> Unit
) {
    /**
     * Emits its pieces in a fixed order, top to bottom. The conditional pieces are included only
     * while their flag is true.
     */
    @Composable
    fun LazyItemScope.SearchHeaderContent() {
        // Header
        ListSubHeaderUDS(
            modifier = Modifier
                .padding(top = UnifiedDesignSystemTheme.spaces.contentPadding)
                .padding(
                    horizontal = UnifiedDesignSystemTheme.spaces.contentPadding
                )
                .cardPartShadow(
                    clips = CardShadowClips.bottom
                ),
            title = stringResource(R.string.payment_recipients_label_all),
            true,
            ListSubHeaderSize.Large
        )
        // Placeholder or Fulltext
        if (isSearchingState.value) {
            // Search mode: the bar and the Cancel text share a row. The bar's weight with fill set
            // to false lets it grow into leftover width without being forced to fill it.
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = UnifiedDesignSystemTheme.spaces.contentPadding
                    )
                    .cardPartShadow(
                        clips = CardShadowClips.topAndBottom
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Seeds the bar with fullText, and every edit is forwarded unchanged to
                // onFullTextSearch.
                RbSearchBar(
                    modifier = Modifier.weight(
                        weight = 1f,
                        fill = false
                    ),
                    initialFullText = fullText,
                    fullTextPlaceholder = stringResource(R.string.payment_recipients_fulltext),
                    onFullTextChanged = onFullTextSearch
                )
                // The click action is rebuilt only when onFullTextSearch changes. A different
                // isSearchingState object alone keeps the previously remembered action.
                Text(
                    text = stringResource(eu.inmite.android.fw.R.string.cancel),
                    modifier = Modifier
                        .clickable(onClick = remember(onFullTextSearch) { ClearSearchAction(onFullTextSearch, isSearchingState) })
                        .padding(
                            end = UnifiedDesignSystemTheme.spaces.contentPadding
                        ),
                    color = UnifiedDesignSystemTheme.colors.actionText,
                    style = UnifiedDesignSystemTheme.typography.actionLabel
                )
            }
        } else {
            // Idle mode: uses the same horizontal padding and top-and-bottom shadow as the search
            // row, so switching modes keeps the card outline.
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = UnifiedDesignSystemTheme.spaces.contentPadding
                    )
                    .cardPartShadow(
                        clips = CardShadowClips.topAndBottom
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SearchBarPlaceholder(
                    fullTextPlaceholder = stringResource(R.string.payment_recipients_fulltext),
                    onClick = remember {
                        // Remembered with no keys, so the action created on first composition is
                        // reused and keeps the state object it was built with.
                        OpenSearchAction(
                            isSearchingState = isSearchingState
                        )
                    }
                )
            }
        }
        // Empty state when no recipients found
        if (isEmpty) {
            // Drawn below the search control when isEmpty is true. Its top-only shadow and card
            // background continue the card downward.
            NewEmptyState(
                modifier = Modifier
                    .padding(horizontal = UnifiedDesignSystemTheme.spaces.contentPadding)
                    .cardPartShadow(
                        clips = CardShadowClips.top
                    ),
                headline = stringResource(R.string.payment_recipients_all_no_recipients),
                message = stringResource(R.string.payment_recipients_all_no_recipients_text),
                false,
                background = UnifiedDesignSystemTheme.colors.cardBackground
            )
        }
        // Loading spinner
        if (isLoading) {
            // If both isEmpty and isLoading are true, the spinner appears after the empty state.
            // Nothing here makes the two exclusive. The explicit card background matches the
            // pieces above it.
            loadingSpinnerItem(
                modifier = Modifier
                    .padding(
                        horizontal = UnifiedDesignSystemTheme.spaces.contentPadding
                    )
                    .cardPartShadow(
                        clips = CardShadowClips.top
                    ).background(
                        color = UnifiedDesignSystemTheme.colors.cardBackground
                    )
            )
        }
    }
}
