package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Keeps these composable lambdas as object properties, so each is created once and reused on every
 * recomposition.
 */
internal object ComposableSingletonsRbAmountInputKt {

  // Wraps the shared amount content in a surface using the theme's background colour
  val `lambda-2`: @Composable () -> Unit = {
    Surface(color = UnifiedDesignSystemTheme.colors.surfaceBackground, content = ComposableSingletonsRbAmountInputKt.`lambda-1`)
  }

}
