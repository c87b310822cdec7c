/*
 * Keeps one stored composable lambda that renders ChatTimestampUDSExample.
 */
package com.garmeren.mobrix.design.chat

import androidx.compose.runtime.Composable

object ComposableSingletonsChatTimestampUDSKt {

  /**
   * Built once with the object, so every caller shares this instance.
   */
  val lambda: @Composable () -> Unit = { ChatTimestampUDSExample() }

}
