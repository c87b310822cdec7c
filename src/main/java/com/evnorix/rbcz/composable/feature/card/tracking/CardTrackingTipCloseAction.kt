/*
 * Adapts a close callback to Function0 so it can serve as a click handler.
 */
package com.evnorix.rbcz.composable.feature.card.tracking

@Suppress("UNUSED", "PropertyName")
internal class CardTrackingTipCloseAction(
    private val onClose: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onClose()
    }
}
