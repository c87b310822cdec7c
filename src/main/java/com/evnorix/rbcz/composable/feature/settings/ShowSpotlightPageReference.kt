/*
 * Wraps a SpotlightManager so its showPage can be passed wherever a (SpotlightPage) -> Unit
 * callback is expected.
 */
package com.evnorix.rbcz.composable.feature.settings

import com.evnorix.rbcz.composable.common.components.spotlight.SpotlightManager
import com.evnorix.rbcz.composable.common.components.spotlight.SpotlightPage

// Bound function reference to SpotlightManager.showPage.
internal class ShowSpotlightPageReference(
    private val receiver: SpotlightManager
) : (SpotlightPage) -> Unit {

    fun callReference(spotlightPage: SpotlightPage) {
        receiver.showPage(spotlightPage)
    }

    /**
     * Function-type entry point; delegates to callReference so both call paths reach showPage the
     * same way.
     */
    override fun invoke(spotlightPage: SpotlightPage) {
        callReference(spotlightPage)
    }
}
