/*
 * Holds a mutable, initially empty list of selected Uris for the sorting step; callers may replace
 * or reorder it.
 */
package com.evnorix.rbcz.composable.feature.documents

import android.net.Uri
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import javax.inject.Inject

@HiltViewModel
class DocumentsUploadSortingViewModel @Inject constructor() : ViewModel() {

    var selectedUris: ArrayList<Uri> = arrayListOf()
}
