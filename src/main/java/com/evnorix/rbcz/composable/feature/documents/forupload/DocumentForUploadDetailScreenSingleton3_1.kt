/*
 * Holds a handler that accepts any DocumentUploadMethod, ignores it and returns Unit.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

import com.evnorix.rbcz.composable.feature.documents.DocumentUploadMethod

internal object DocumentForUploadDetailScreenSingleton3_1 {
    fun onMethodSelected(it: DocumentUploadMethod) = Unit
}
