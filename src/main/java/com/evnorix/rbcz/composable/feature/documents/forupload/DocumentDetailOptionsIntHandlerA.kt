/*
 * Singleton callback for a nullable Int; invoking it forwards the value, null included, to
 * onValueChanged.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

object DocumentDetailOptionsIntHandlerA : (Int?) -> Unit {
    fun onValueChanged(value: Int?) {

    }

    override fun invoke(value: Int?) {
        onValueChanged(value)
    }

}
