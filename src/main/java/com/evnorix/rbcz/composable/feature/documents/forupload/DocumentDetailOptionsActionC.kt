/*
 * Singleton no-argument callback; calling the object runs onAction, nothing else.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

object DocumentDetailOptionsActionC : () -> Unit {
    fun onAction() {

    }

    override fun invoke() {
        onAction()
    }

}
