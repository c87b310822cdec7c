/*
 * Holds one reusable composable block, run inside a Column, that shows a centered notice in body
 * text from a string resource, padded with the design theme's spacing values.
 */
package com.evnorix.rbcz.composable.feature.rbkey

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

import cz.rb.app.smartphonebanking.R

object ComposableSingletonsFormOperationScreenKt {

    /**
     * The three padding calls stack: section spacing above, content spacing below, and content
     * spacing on both sides, so the side gaps match the bottom gap.
     */
    val lambda1: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.MT_3ds_requestor_certification_info),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = UnifiedDesignSystemTheme.spaces.sectionSpacing)
                .padding(bottom = UnifiedDesignSystemTheme.spaces.contentSpacing)
                .padding(horizontal = UnifiedDesignSystemTheme.spaces.contentSpacing),
            textAlign = TextAlign.Center,
            style = UnifiedDesignSystemTheme.typography.body
        )
    }
}
