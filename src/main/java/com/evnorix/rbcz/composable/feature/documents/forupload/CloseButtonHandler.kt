/*
 * Wraps a close callback in a function object that forwards every call.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

class CloseButtonHandler(private val onCloseButtonClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onCloseButtonClick()
    }
}
