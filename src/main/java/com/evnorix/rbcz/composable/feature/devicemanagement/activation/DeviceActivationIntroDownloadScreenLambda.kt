package com.evnorix.rbcz.composable.feature.devicemanagement.activation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Singleton lambda with no captured state; the incoming changed flags are ignored, never
 * forwarded.
 */
internal object DeviceActivationIntroDownloadScreenLambda : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        // 48 marks the second argument as static, 1 lets the first argument take its default
        DeviceActivationIntroDownloadScreenKt.ExceedSizeLimitTopBar(null, false, composer, 48, 1)
    }
}
