package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.button.ButtonUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/** A full-width row with a spinner, shown in a list or card while its items load. */
@Composable
fun loadingSpinnerItem(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxWidth().padding(ButtonUDSDefaults.themeSpacingMedium),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = UnifiedDesignSystemTheme.colors.primary)
    }
}

/** Plain text in the theme's body style, for previews and simple slots. */
@Composable
fun RbText(text: String, modifier: Modifier = Modifier) {
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier,
        style = UnifiedDesignSystemTheme.typography.body,
        color = UnifiedDesignSystemTheme.colors.textPrimary,
    )
}
