/*
 * Ties each documents list section header to its string resource title.
 */
package com.evnorix.rbcz.composable.feature.documents

import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R

enum class DocumentsListItemHeaderType(@param:StringRes val title: Int) {
    Sign(R.string.documents_label_to_sign),
    ForUpload(R.string.documents_label_to_upload),
    /**
     * Bank sections use the other-documents label rather than a bank-specific one.
     */
    Bank(R.string.documents_label_other),
    MyUploaded(R.string.documents_label_uploaded)
}
