/*
 * Holds a single shared composable lambda whose body draws nothing. Callers that need a content
 * slot taking a BoxScope and a ScrollState can reuse this one instance instead of creating a new
 * lambda each time.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsPaymentCancelCertificationScreenKt {
    // Empty scrollable content slot
    @JvmField
    val lambda1: Function4<BoxScope, ScrollState?, Composer?, Int?, Unit?> = composableLambdaInstance(
        key = 27968660,
        tracked = false,
        block = @Composable { _: BoxScope, _: ScrollState? ->
        }) as Function4<BoxScope, ScrollState?, Composer?, Int?, Unit?>
}
