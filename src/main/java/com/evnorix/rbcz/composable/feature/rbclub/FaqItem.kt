package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.AccordionUDSLegacy
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.TextHtml

/**
 * One question of the club's FAQ; opening it shows the answer, and the second answer text when
 * the item has one.
 */
@Composable
internal fun FaqItem(item: FaqTextItem) {
    AccordionUDSLegacy(
        baseCell = {
            ListCellUDSLocalized(label = ListCellUDSLabel.Label(stringResource(item.questionIndex)))
        },
        showShadow = false,
    ) {
        TextHtml(
            Modifier
                .fillMaxWidth()
                .padding(UnifiedDesignSystemTheme.spaces.medium),
            stringResource(item.answerResId),
            style = UnifiedDesignSystemTheme.typography.body
        )
        item.linkResId?.let { linkResId ->
            TextHtml(
                Modifier
                    .fillMaxWidth()
                    .padding(UnifiedDesignSystemTheme.spaces.medium),
                stringResource(linkResId),
                style = UnifiedDesignSystemTheme.typography.body
            )
        }
    }
}
