package com.evnorix.rbcz.composable.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/*
 * The frames of the login graph's destinations (UdsLoginActivityScreen); the destinations
 * themselves are the feature screens under the names the graph calls.
 */

/** The frame of the plain login screens. */
@Composable
internal fun AppScaffold(
    topBar: (@Composable () -> Unit)?,
    bottomBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Scaffold(
        topBar = topBar ?: {},
        bottomBar = bottomBar,
        containerColor = UnifiedDesignSystemTheme.colors.background,
    ) { innerPadding ->
        Box(Modifier.fillMaxSize().padding(innerPadding)) { content() }
    }
}

/** The frame of the activation and onboarding steps; the content is laid out within its padding. */
@Composable
internal fun OnboardingScaffold(
    navController: NavHostController,
    isDarkMode: Boolean,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(containerColor = UnifiedDesignSystemTheme.colors.background) { innerPadding ->
        content(innerPadding)
    }
}
