/*
 * Adapts a no-result callback into a function that runs it and then reports true.
 */
package com.garmeren.mobrix.design.feedback

private class FeedbackCompositionUDSInternalButtonAction(
    private val onButtonClick: () -> Unit
) : () -> Boolean {
    override fun invoke(): Boolean {
        onButtonClick()
        return true
    }
}
