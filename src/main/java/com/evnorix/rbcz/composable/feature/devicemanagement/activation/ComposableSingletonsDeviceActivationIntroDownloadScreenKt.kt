/*
 * Exposes two composable lambdas as Function2 values, each built once at object initialization by
 * wrapping a singleton object with composableLambdaInstance, so every caller shares the same
 * instance.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.activation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/** Holds the download screen's composable lambdas, created once and reused. */
public object ComposableSingletonsDeviceActivationIntroDownloadScreenKt {
  /**
   * Wraps ComposableSingletonsDeviceActivationIntroDownloadScreenKt1; the cast narrows the
   * returned lambda to Function2.
   */
  public val `downloadScreenLambda` : Function2<Composer, Int, Unit> =
      composableLambdaInstance(-124971157, false,
          ComposableSingletonsDeviceActivationIntroDownloadScreenKt1) as Function2<Composer, Int, Unit>

  /**
   * Wraps the object that renders DeviceActivationIntroDownloadScreen with isFromOnboarding set to
   * true.
   */
  public val `onboardingDownloadScreenLambda` : Function2<Composer, Int, Unit> =
      composableLambdaInstance(817751115, false,
          ComposableSingletonsDeviceActivationIntroDownloadScreenKt2) as Function2<Composer, Int, Unit>
}
