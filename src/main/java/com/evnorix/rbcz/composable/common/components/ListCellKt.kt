package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.ListCellUDSTestTags
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object ListCellKt {
    /**
     * Always one square of the theme's item spacing, whatever the divider flag or test tags.
     */
    val listCellThemeSpacerLambda: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { hasVerticalDivider: Boolean, testTags: ListCellUDSTestTags ->
        Spacer(Modifier.size(UnifiedDesignSystemTheme.spaces.itemSpacing()))
    }

    /**
     * A zero-size spacer, so this slot takes no room for any flags passed.
     */
    val listCellZeroSpacerLambda: @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit = { hasHorizontalDivider: Boolean, testTags: ListCellUDSTestTags, hasBorder: Boolean ->
        Spacer(modifier = Modifier.size(0.dp))
    }
}
