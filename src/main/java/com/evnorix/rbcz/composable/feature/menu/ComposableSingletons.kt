/*
 * Holds a composable lambda that renders the menu content as a preview, with the progress bar
 * shown and first-run off.
 */
package com.evnorix.rbcz.composable.feature.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController

/**
 * Must be invoked inside a composition, since it builds a NavHostController from
 * LocalContext.current.
 */
internal val composableLambda: @Composable (() -> Unit) =
    {
        showMenuContent(
            NavHostController(LocalContext.current),
            isFirstRun = false,
            showProgressBar=true,
            isPreview = true,
            onInitialSyncReady =  { /* Do nothing */ },
        )
    }
