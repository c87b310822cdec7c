/*
 * Holds one shared composable lambda that composes InfoBannerExample whenever it is invoked.
 */
package com.garmeren.mobrix.design.infobanner

import androidx.compose.runtime.Composable

object InfoBannerComposableSingletons {
    val infoBannerLambda: @Composable () -> Unit = {
        InfoBannerExample()
    }
}
