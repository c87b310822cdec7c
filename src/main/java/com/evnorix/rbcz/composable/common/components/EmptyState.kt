package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.button.ButtonUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Shown in place of a list that has nothing to show (or is still loading, with the progress
 * indicator on).
 */
@Composable
fun EmptyState(
    text: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    isIndeterminateProgressVisible: Boolean = false,
) {
    Column(
        modifier = EmptyStatePadding(EmptyStateFillHeight(modifier.fillMaxWidth())),
        verticalArrangement = Arrangement.spacedBy(ButtonUDSDefaults.themeSpacingMedium, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (isIndeterminateProgressVisible) {
            CircularProgressIndicator(color = UnifiedDesignSystemTheme.colors.primary)
        }
        title?.let {
            Text(text = it, style = UnifiedDesignSystemTheme.typography.title, textAlign = TextAlign.Center)
        }
        Text(
            text = text,
            style = UnifiedDesignSystemTheme.typography.body,
            color = UnifiedDesignSystemTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The empty state of search results and lists drawn on a card: a headline and a message, over the
 * given background; fillMaxSize makes it take the whole screen.
 */
@Composable
fun NewEmptyState(
    modifier: Modifier = Modifier,
    headline: String? = null,
    message: String,
    fillMaxSize: Boolean = false,
    background: Color = Color.Unspecified,
) {
    EmptyState(
        text = message,
        title = headline,
        modifier = (if (fillMaxSize) modifier.fillMaxSize() else modifier).background(background),
    )
}

/** A single line telling that a list is empty. */
@Composable
fun EmptyStateText(
    text: String,
    paddings: PaddingValues = PaddingValues(ButtonUDSDefaults.themeSpacingMedium),
) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(paddings),
        style = UnifiedDesignSystemTheme.typography.body,
        color = UnifiedDesignSystemTheme.colors.textSecondary,
    )
}

/** The empty state inside a card of a product detail. */
@Composable
fun EmptyStateCard(title: String) {
    EmptyStateText(text = title)
}
