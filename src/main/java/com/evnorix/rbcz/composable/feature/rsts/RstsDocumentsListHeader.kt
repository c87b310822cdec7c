/*
 * Builds the header item for the statements list: a padded column with a card-edge shadow, a large
 * capitalized subheader and, while loading, a spinner under it. The isLoading flag is fixed at
 * construction and controls both the shadow clipping and the spinner.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem
import com.evnorix.rbcz.composable.utils.CardShadowClips
import com.evnorix.rbcz.composable.utils.cardPartShadow

import cz.rb.app.smartphonebanking.R

internal class RstsDocumentsListHeader(private val isLoading: Boolean) {

    /**
     * Typed with a LazyItemScope receiver, so it can only be run inside a lazy list item. It reads
     * the isLoading value captured from the constructor.
     */
    val renderListHeader: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .padding(horizontal = UnifiedDesignSystemTheme.spaces.contentHorizontal)
                .cardPartShadow(
                    clips = if (isLoading) CardShadowClips.none else CardShadowClips.bottom
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListSubHeaderUDS(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(UnifiedDesignSystemTheme.colors.subHeaderBackground),
                label = stringResource(R.string.rsts_documents_title_statements),
                isCapitalized = true,
                size = ListSubHeaderSize.Large,
            )
            // While loading, the shadow is not clipped and a spinner item follows the subheader.
            // Once loaded, only the bottom clip applies and the subheader is shown alone.
            if (isLoading)
                loadingSpinnerItem()
        }
    }

}
