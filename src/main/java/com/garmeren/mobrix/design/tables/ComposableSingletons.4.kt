package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Each lambda is a val on an object, so it is created once and every caller gets the same
 * instance.
 */
internal object ComposableSingletons {

    internal object ListSubHeaderUDSKt {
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

                // The Column stacks children from the top in call order, so reordering these four
                // calls reorders the icons on screen.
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

                // The tint goes to createListItemIcon, while the enabled state goes to drawIcon.
                // The colour is fixed when the icon is built, and enabled or disabled is chosen
                // only when it is drawn.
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
