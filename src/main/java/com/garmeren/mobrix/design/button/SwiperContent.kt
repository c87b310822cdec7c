/*
 * Holds the arguments for one SwiperUDS call so a swiper can be built as a value and drawn later
 * through Content, which turns enabled into a SwiperStatus and supplies a default state when none
 * is given.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Data class equality compares every constructor field, the onClick lambda included.
 */
internal data class SwiperContent(
  private val title: String,
  private val subtitle: String,
  val modifier: Modifier = Modifier,
  private val leadingText: String? = null,
  private val trailingText: String? = null,
  private val enabled: Boolean = true,
  private val state: SwiperStateUDS? = null,
  private val testTags: SwiperUDSTestTags = SwiperUDSTestTags(),
  private val onClick: () -> Unit
) {
  @Composable
  internal fun Content() {
    // A null state falls back to rememberSwiperStateUDS with SwiperState.Default.
    SwiperUDS(
      title = title,
      subtitle = subtitle,
      modifier = modifier,
      leadingText = leadingText,
      trailingText = trailingText,
      swiperObjectState = if (enabled) SwiperStatus.Default else SwiperStatus.Disabled,
      swiperState = state ?: rememberSwiperStateUDS(swiperObjectState = SwiperState.Default),
      swiperUDSTestTags = testTags,
      onClick = onClick
    )
  }

}
