/*
 * Routes a tap on the delivered header to one of two callbacks by button state: NO_CARD runs
 * onNoCard, BLOCK_CARD runs onBlockCard, anything else does nothing.
 */
package com.evnorix.rbcz.composable.feature.card.tracking

@Suppress("UNUSED", "PropertyName")
internal class CardTrackingHeaderDeliveredAction(
    private val buttonState: CardTrackingDeliveredButtonState,
    private val onNoCard: () -> Unit,
    private val onBlockCard: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        when (buttonState) {
            CardTrackingDeliveredButtonState.NO_CARD -> onNoCard()
            CardTrackingDeliveredButtonState.BLOCK_CARD -> onBlockCard()
            else -> Unit
        }
    }
}
