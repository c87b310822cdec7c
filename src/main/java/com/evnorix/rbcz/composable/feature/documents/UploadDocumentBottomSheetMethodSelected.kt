/*
 * Holds a do-nothing handler that accepts any DocumentUploadMethod and ignores it.
 */
package com.evnorix.rbcz.composable.feature.documents

internal object UploadDocumentBottomSheetMethodSelected {

    val instance: (DocumentUploadMethod) -> Unit = { }


}
