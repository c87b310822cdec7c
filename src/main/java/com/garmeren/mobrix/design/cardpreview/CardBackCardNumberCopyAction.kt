package com.garmeren.mobrix.design.cardpreview

/**
 * Class that creates card back card number copy action.
 *
 * @property onCardNumberCopyClick Callback that is executed when the card number copy is clicked.
 * @constructor Creates card back card number copy action.
 */
private class CardBackCardNumberCopyAction(private val onCardNumberCopyClick: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        // The callback is optional; when it is null, invoking this action does nothing.
        onCardNumberCopyClick?.invoke()
    }
}
