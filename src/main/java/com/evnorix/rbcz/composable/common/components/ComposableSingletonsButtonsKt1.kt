package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * The object's lambda is created once and shared by every caller.
 */
internal object ComposableSingletonsButtonsKt {
  // A column holding a single button with a no-op click handler.
  val lambda: @Composable () -> Unit = {
    Column {
      AppButton(onClick = {})
    }
  }
}
