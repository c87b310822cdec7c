package com.evnorix.rbcz.composable.feature.devicemanagement.activation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Shows the download screen as reached from onboarding, with the first parameter left at its default. */
internal object ComposableSingletonsDeviceActivationIntroDownloadScreenKt2 : Function2<Composer,Int,Unit> {
  /**
   * composer and changed go unused here; only isFromOnboarding is passed, so other parameters keep
   * defaults.
   */
  @Composable
  public override fun invoke(composer: Composer?, changed: Int): Unit =
      DeviceActivationIntroDownloadScreen(
      isFromOnboarding = true,
  )
}
