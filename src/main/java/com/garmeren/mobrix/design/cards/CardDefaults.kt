/*
 * Builds the bottom-left text block of a card from a CardUiState, as content that a caller runs
 * inside its own Box. simpleContent stacks the title, the subtitle and an optional description in
 * a column, and gives each line its styling through commonModifier. Spacing comes from the state's
 * paddings. The isLoading flag only changes the widths of the three lines.
 */
package com.garmeren.mobrix.design.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.annotation.LegacyUds
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

@LegacyUds
object CardDefaults {
    @Composable
    @LegacyUds
    fun simpleContent(cardUiState: CardUiState?, textColor: Color, isLoading: Boolean = false): @Composable BoxScope.() -> Unit {
        // The returned lambda has BoxScope as its receiver, which is what lets the column call
        // align. It must be invoked inside a Box.
        return {
            // While loading, each line gets a fixed width (112, 60 and 100 dp) whatever its text.
            // Otherwise it is sized by its text.
            val loadingTitleModifier = if (isLoading) Modifier.width(112.dp) else Modifier
            val subtitleModifier = if (isLoading) Modifier.width(60.dp) else Modifier
            val loadingDescriptionModifier = if (isLoading) Modifier.width(100.dp) else Modifier

            Column(Modifier.align(Alignment.BottomStart), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // A null cardUiState leaves the column empty.
                cardUiState?.let { state ->
                    Text(modifier = commonModifier(state.paddings.itemSpacing, state.paddings.start, loadingTitleModifier), text = state.title, style = UnifiedDesignSystemTheme.typography.body, color = textColor)
                    // Without a description the subtitle is the last line and takes the outer bottom padding
                    Text(modifier = commonModifier(if (state.description == null) state.paddings.bottom else state.paddings.itemSpacing, state.paddings.start, subtitleModifier), text = state.subtitle, style = UnifiedDesignSystemTheme.typography.body, color = textColor)
                    // When present, the description is the last line and takes the outer bottom
                    // padding.
                    state.description?.let {
                        Text(modifier = commonModifier(state.paddings.bottom, state.paddings.start, loadingDescriptionModifier), text = it, style = UnifiedDesignSystemTheme.typography.body, color = textColor)
                    }
                }
            }
        }
    }

    /**
     * The outer padding comes before the background, so it stays outside the translucent shape.
     * The width comes after it, so it sizes the shape itself.
     */
    @Composable
    private fun commonModifier(bottomPadding: Dp, startPadding: Dp, additionalModifier: Modifier): Modifier =
        Modifier
            .padding(start = startPadding, bottom = bottomPadding)
            .then(additionalModifier)
            .background(UnifiedDesignSystemTheme.colors.surface.copy(alpha = 0.5f), UnifiedDesignSystemTheme.shapes.small)
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.small, vertical = 5.dp)
}
