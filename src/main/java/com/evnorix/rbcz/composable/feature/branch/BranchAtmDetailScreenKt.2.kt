package com.evnorix.rbcz.composable.feature.branch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.TextHtml
import cz.rb.app.smartphonebanking.R

// Header widget titled "description" that shows the branch description text in a column.
@Composable
private fun BranchDescriptionContent(branchDescription: String) {
    // Passes expanded as false and no subtitle, so only the description title is shown.
    HeaderWidget(
        title = stringResource(R.string.map_detail_label_description),
        subtitle = null,
        expanded = false,
    ) {
        Column {
            // The description goes through TextHtml, so any markup in it is rendered rather than
            // shown as raw tags. The padding comes from theme spacing, keeping it aligned with
            // other design-system content.
            TextHtml(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(UnifiedDesignSystemTheme.spacing.contentPadding),
                text = branchDescription,
                style = UnifiedDesignSystemTheme.typography.body,
            )
        }
    }
}
