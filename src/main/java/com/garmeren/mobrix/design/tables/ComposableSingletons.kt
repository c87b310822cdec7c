/*
 * Holds composable lambdas as single shared values, grouped in one nested object per component, so
 * each is created once and can be reused wherever a composable slot or preview content is needed.
 * Most entries just call an example or preview composable. The leading-cell default draws a spacer
 * sized by the theme, and the icon entry lays out four checkmark variants in a column.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.R

object ComposableSingletons {
    /**
     * The first three lambdas take a visibility flag but ignore it and draw nothing. The fourth
     * also draws nothing, and only the fifth renders content, the accordion preview.
     */
    object AccordionUDSKt {
        val lambda1: @Composable (visible: Boolean) -> Unit = { }

        val lambda2: @Composable (visible: Boolean) -> Unit = { }

        val lambda3: @Composable (visible: Boolean) -> Unit = { }

        val lambda4: @Composable () -> Unit = { }

        val lambda5: @Composable () -> Unit = {
            accordionPreview()
        }
    }

    //region ListCellUDS

    object ListCellUDSKt {
        /**
         * Shared content that renders the list cell example, with no parameters of its own.
         */
        val composableLambda: @Composable (() -> Unit) = {
            ListCellUDSExample()
        }
    }

    //endregion

    //region List Cell UDS label

    object ListCellUDSLabelKt {
        /**
         * Shared content that renders the labelled list cell example.
         */
        val composableLambda: @Composable (() -> Unit) = {
            ListCellUDSLabelExample()
        }
    }

    //endregion

    internal object ListCellUDSLeadingKt {

        // Default leading content: an empty spacer sized by the theme spacing
        val cellLambda: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { _, _ ->
            Spacer(Modifier.size(UnifiedDesignSystemTheme.spaces.leadingSpacerSize()))
        }

        /**
         * Preview content for a list cell's leading slot, separate from the spacer default above.
         */
        val leadingLambda: @Composable () -> Unit = { ListCellLeadingContentPreview() }
    }

    internal object ListSubHeaderUDSKt {
        /**
         * Renders the sub-header example.
         */
        val listSubHeaderLambda: @Composable () -> Unit = {
            ListSubHeaderUDSExample()
        }
    }

    internal object ListItemIconKt {
        // Checkmark icon shown enabled and disabled, without and with a red tint
        val listItemIconLambda: @Composable () -> Unit = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Each call builds the icon with null as its second argument and draws it right
                // away, so the four variants differ only in tint and in the isEnabled flag passed
                // to drawIcon.
                createListItemIcon(
                    icon = R.drawable.ui_ic_checkmark_outlined,
                    null
                ).drawIcon(
                    isEnabled = true,
                    modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.space)
                )

                createListItemIcon(
                    icon = R.drawable.ui_ic_checkmark_outlined,
                    null
                ).drawIcon(
                    isEnabled = false,
                    modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.space)
                )

                // Passing tint gives the same checkmark a red colour. The next block repeats this
                // with isEnabled set to false.
                createListItemIcon(
                    icon = R.drawable.ui_ic_checkmark_outlined,
                    null,
                    tint = Color.Red,
                ).drawIcon(
                    isEnabled = true,
                    modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.space)
                )

                createListItemIcon(
                    icon = R.drawable.ui_ic_checkmark_outlined,
                    null,
                    tint = Color.Red,
                ).drawIcon(
                    isEnabled = false,
                    modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.space)
                )
            }
        }
    }
}
