package com.evnorix.rbcz.composable.feature.payment.domestic

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Content ignores both parameters, so a null scrollState has no effect.
 */
object DomesticPaymentCertificationScreenContent {
    // Content slot of the certification screen's scrollable box; renders nothing.
    @Composable
    fun Content(
         scope:BoxScope,
        scrollState: ScrollState?
    ) {
    }

}
