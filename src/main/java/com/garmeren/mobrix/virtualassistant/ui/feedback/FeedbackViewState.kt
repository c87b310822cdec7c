/*
 * Closed set of four stateless states, Default, Loading, Success and Error, each a singleton
 * object.
 */
package com.garmeren.mobrix.virtualassistant.ui.feedback

sealed class FeedbackViewState {
    data object Default : FeedbackViewState()
    data object Loading : FeedbackViewState()
    data object Success : FeedbackViewState()
    data object Error : FeedbackViewState()
}
