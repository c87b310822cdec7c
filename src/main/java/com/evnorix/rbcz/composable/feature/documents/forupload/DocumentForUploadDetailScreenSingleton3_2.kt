/*
 * Holds a handler that takes a nullable Int, ignoring every value including null.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

internal object DocumentForUploadDetailScreenSingleton3_2 {
    fun onValueChanged(it: Int?) = Unit
}
