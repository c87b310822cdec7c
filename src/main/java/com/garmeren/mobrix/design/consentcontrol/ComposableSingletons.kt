/*
 * Keeps one composable lambda, held in a nested object, whose only action is calling
 * showConsentControlUDSSample.
 */
package com.garmeren.mobrix.design.consentcontrol

import androidx.compose.runtime.Composable

object ComposableSingletons {
    internal object ConsentControlUDSKt {
        val lambda: @Composable() () -> Unit = { showConsentControlUDSSample() }
    }
}
