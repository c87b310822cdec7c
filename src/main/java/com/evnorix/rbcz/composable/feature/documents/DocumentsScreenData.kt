/*
 * Keeps document-screen state as mutable fields of one process-wide singleton, so values set by
 * any writer stay visible to every later reader until reassigned.
 */
package com.evnorix.rbcz.composable.feature.documents

import android.net.Uri
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.response.Document

object DocumentsScreenData {

    /**
     * Returns the same singleton, not a copy.
     */
    val instance: DocumentsScreenData
        get() = this

	var errorMessage: String? = null
	var navigationTarget: NavigationScreen? = null
	var uploadProgress: Float? = null
	var uploadInProgress: Boolean = false
	var selectedUris: ArrayList<Uri>? = null
	var selectedDocument: Document? = null
	var uploadMethod: DocumentUploadMethod? = null
	var searchQuery: String? = null
	var listTab: DocumentsListTabType? = null
}
