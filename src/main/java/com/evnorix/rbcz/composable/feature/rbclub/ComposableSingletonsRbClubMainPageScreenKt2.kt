package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

/**
 * Composable lambda rendering the main page with empty lists and no-op callbacks.
 */
internal val rbClubMainPageEmptyContent: @Composable () -> Unit = {
  RbClubMainPageScreen(
    rememberNavController(),
    emptyList(),
    true,
    true,
    emptyList(),
    false,
    {},
    {},
    { _, _ -> },
    {},
    {},
    false,
  )
}
