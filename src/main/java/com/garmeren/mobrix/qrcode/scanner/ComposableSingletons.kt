/*
 * Holds shared composable lambdas, created once per object, that draw the scanner overlay and the
 * flash check dialog, each also wrapped in a half-transparent overlay-colored Surface.
 */
package com.garmeren.mobrix.qrcode.scanner

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletons {
    val qrScannerContent: @Composable (() -> Unit) = { showScannerOverlay() }

    /**
     * Passes the shared qrScannerContent lambda rather than a new one.
     */
    val surfaceAltContent: @Composable (() -> Unit) = {
        Surface(
            color = UnifiedDesignSystemTheme.colors.overlay.copy(alpha = 0.5f),
            content = qrScannerContent
        )
    }

    val flashCheckScreen: @Composable (() -> Unit) = {
        val flashCheckViewModel: FlashCheckViewModel = viewModel()

        showFlashCheckDialog(
            flashCheckViewModel,
            {},
            {},
            {},
            OverlyState.Initial,
            true,
            QrScannerLocalization(),
            AlertTrailingType.None,
        )
    }

    val surfaceContent: @Composable (() -> Unit) = {
        Surface(
            color = UnifiedDesignSystemTheme.colors.overlay.copy(alpha = 0.5f),
            content = flashCheckScreen
        )
    }

    /**
     * Ignores its ScrollState and emits nothing.
     */
    val boxContent: @Composable (BoxScope.(ScrollState) -> Unit) = { _ -> }
}
