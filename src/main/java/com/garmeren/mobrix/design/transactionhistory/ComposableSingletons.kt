/*
 * Holds composable lambdas as fixed values of a singleton object. previewContent places
 * examplesContent inside a themed Surface. examplesContent stacks six example composables in a
 * scrollable column and draws a themed divider between each pair, in the order they are called.
 */
package com.garmeren.mobrix.design.transactionhistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Each member is a val on an object, so every read returns the same lambda instance instead of
 * building a new one.
 */
object `ComposableSingletons$TransactionHistoryUDSKt` {
    // Composable slot that renders nothing.
    val emptyContent: @Composable () -> Unit = {}

    // Scrollable column showing every transaction history example, separated by dividers.
    val examplesContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            showSingleItemExample()
            // Five dividers separate six sections, so no divider appears above the first section.
            HorizontalDivider(color = UnifiedDesignSystemTheme.colors.divider)
            showMultiItemExample()
            HorizontalDivider(color = UnifiedDesignSystemTheme.colors.divider)
            // Unlike its neighbours, the panel is called directly and gets no arguments here.
            TransactionHistoryPanel()
            HorizontalDivider(color = UnifiedDesignSystemTheme.colors.divider)
            showEmptyExample()
            HorizontalDivider(color = UnifiedDesignSystemTheme.colors.divider)
            showDisabledExample()
            HorizontalDivider(color = UnifiedDesignSystemTheme.colors.divider)
            // The footer comes last with no divider after it, so the column ends on content.
            TransactionHistoryFooter()
        }
    }

    // Wraps the examples in a surface using the theme's background color.
    val previewContent: @Composable () -> Unit = {
        Surface(
            color = UnifiedDesignSystemTheme.colors.background,
            content = examplesContent,
        )
    }
}
