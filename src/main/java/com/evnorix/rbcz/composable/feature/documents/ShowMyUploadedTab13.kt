/*
 * Invoking it sets the shared DocumentsScreenData list tab to MyUploaded.
 */
package com.evnorix.rbcz.composable.feature.documents

class ShowMyUploadedTab13 : () -> Unit {

    override fun invoke() {
        DocumentsScreenData.listTab = DocumentsListTabType.MyUploaded
    }
}
