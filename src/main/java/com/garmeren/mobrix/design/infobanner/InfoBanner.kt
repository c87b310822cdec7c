package com.garmeren.mobrix.design.infobanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/** A banner on the card background: a title above the [texts], each on its own bulleted line. */
@Composable
fun InfoBanner(
    title: String,
    texts: List<String>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(UnifiedDesignSystemTheme.colors.cardBackground, UnifiedDesignSystemTheme.shapes.card)
            .padding(UnifiedDesignSystemTheme.spaces.contentPadding),
        verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.spaceSmall),
    ) {
        Text(text = title, style = UnifiedDesignSystemTheme.typography.title)
        texts.forEach { text ->
            Row(horizontalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.spaceSmall)) {
                Text(text = "\u2022", style = UnifiedDesignSystemTheme.typography.body)
                Text(text = text, style = UnifiedDesignSystemTheme.typography.body)
            }
        }
    }
}
