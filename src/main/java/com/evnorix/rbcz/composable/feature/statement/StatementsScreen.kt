/*
 * Shows one Statement as a tappable design-system list cell, with the title as the caption in body
 * style and the subtitle as the label. A document icon sits at the start and a picker mark at the
 * end. The caller picks the shadow clip and whether a divider shows, and a tap calls onItemClick
 * directly.
 */
package com.evnorix.rbcz.composable.feature.statement

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ListCellUDSLabelCaptionBottomStyled
import com.evnorix.rbcz.composable.utils.CardShadowClips
import com.evnorix.rbcz.composable.utils.cardPartShadow
import cz.rb.app.smartphonebanking.R

@Composable
fun StatementCell(
        statement: Statement,
        cellCardShadowClip: CardShadowClips? = null,
        showDivider: Boolean = true,
        onItemClick: () -> Unit,
) {
    // Padding comes before cardPartShadow in the chain, so the shadow modifier works on the inset
    // bounds; a null clip falls back to CardShadowClips.topAndBottom.
    val cellModifier =
            Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.medium).cardPartShadow(
                    clips = cellCardShadowClip ?: CardShadowClips.topAndBottom,
            )

    // Only title and subtitle reach the cell, because code is private to Statement; onClick and
    // showDivider are passed through unchanged.
    ListCellUDS(
            ListCellUDSLabelCaptionBottomStyled(
                    caption = statement.title,
                    captionTextStyle = UnifiedDesignSystemTheme.typography.body,
                    labelText = statement.subtitle,
            ),
            modifier = cellModifier,
            leading =
                    ListCellUDSLeading.Squircle(
                            resource = R.drawable.ui_ic_document,
                            contentDescription = null,
                            palette = SquirclePalette.Subtle,
                            size = SquircleSize.Large,
                    ),
            trailing = ListCellUDSTrailing.Picker(),
            onClick = onItemClick,
            showDivider = showDivider,
    )
}
