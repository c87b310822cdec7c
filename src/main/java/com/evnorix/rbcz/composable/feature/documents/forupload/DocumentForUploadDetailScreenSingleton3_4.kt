/*
 * Holds a parameterless action handler that does nothing and returns Unit.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

internal object DocumentForUploadDetailScreenSingleton3_4 {
    fun onAction() = Unit
}
