package com.evnorix.rbcz.composable.feature.account.recipients

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLabelContentParameter
import com.garmeren.mobrix.design.tables.PlaceholderContent
import com.garmeren.mobrix.design.tables.listCellLabelWithCaptions
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * Label with a title, one caption and an optional second caption, all with the same placeholder
 * handling.
 */
class RecipientLabelCaptions(
    val title: String,
    val caption1: String,
    val caption2: String? = null
) : ListCellUDSLabel {

    /**
     * Builds the label content each time it is called and applies it at once to this cell's
     * placeholder parameter.
     */
    override fun content(): @Composable (ListCellUDSLabelContentParameter) -> Unit = { labelParameter ->
        listCellLabelWithCaptions(
            PlaceholderContent.Generic { parameter ->
                Text(
                    text = title,
                    color = UnifiedDesignSystemTheme.colors.titleTextColor.applyDisabledColor(parameter.visible),
                    style = UnifiedDesignSystemTheme.typography.titleStyle
                )
            },
            PlaceholderContent.Generic { parameter ->
                Text(
                    text = caption1,
                    color = UnifiedDesignSystemTheme.colors.captionTextColor.applyDisabledColor(parameter.visible),
                    style = UnifiedDesignSystemTheme.typography.captionStyle
                )
            },
            caption2?.let {
                // When caption2 is null, null is passed in this slot, so only the title and first
                // caption get content.
                PlaceholderContent.Generic { parameter ->
                    Text(
                        text = it,
                        color = UnifiedDesignSystemTheme.colors.captionTextColor.applyDisabledColor(parameter.visible),
                        style = UnifiedDesignSystemTheme.typography.captionStyle
                    )
                }
            }
        )(labelParameter.placeholderParameter)
    }

}
