/*
 * Stateless singleton callback that resets SpotlightManager each time it is invoked.
 */
package com.evnorix.rbcz.composable.feature.settings

import com.evnorix.rbcz.composable.common.components.spotlight.SpotlightManager

internal object ResetSpotlightAction : () -> Unit {
    override fun invoke() {
        SpotlightManager.reset()
    }
}
