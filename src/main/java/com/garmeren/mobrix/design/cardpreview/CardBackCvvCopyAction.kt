package com.garmeren.mobrix.design.cardpreview

/**
 * Class that creates card back CVV copy action.
 *
 * @property onCvvCopyClick Callback that is executed when the CVV copy is clicked.
 * @constructor Creates card back CVV copy action.
 */
private class CardBackCvvCopyAction(private val onCvvCopyClick: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        // A null callback makes the click a no-op instead of failing.
        onCvvCopyClick?.invoke()
    }
}
