/*
 * Binds one SpotlightPage to a callback, so calling it with no arguments runs onClearClick with
 * that fixed page.
 */
package com.evnorix.rbcz.composable.feature.settings

import com.evnorix.rbcz.composable.common.components.spotlight.SpotlightPage

internal class SpotlightPageClickAction(
    private val onClearClick: (SpotlightPage) -> Unit,
    private val spotlightPage: SpotlightPage
) : Function0<Unit> {
    override fun invoke() {
        this.onClearClick(this.spotlightPage)
    }

}
