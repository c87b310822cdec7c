package com.garmeren.mobrix.design.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * An icon button (the drawable [left]) with its [text] under it; the text labels the button for
 * accessibility.
 */
@Composable
fun IconButtonWithTextUDS(
    @DrawableRes left: Int,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColorsUDS = IconButtonUDSDefaults.colors(),
) {
    Column(
        modifier = modifier.semantics(mergeDescendants = true) {},
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.small),
    ) {
        IconButtonUDS(
            icon = left,
            contentDescription = null,
            enabled = enabled,
            colors = colors,
            onClick = onClick,
        )
        Text(
            text = text,
            style = UnifiedDesignSystemTheme.typography.label,
            color = UnifiedDesignSystemTheme.colors.textPrimary.applyDisabledColor(enabled),
            textAlign = TextAlign.Center,
        )
    }
}
