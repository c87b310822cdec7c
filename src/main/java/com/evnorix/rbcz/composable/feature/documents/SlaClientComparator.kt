/*
 * Orders upload document responses by slaClient, ascending, for use in sorting calls.
 */
package com.evnorix.rbcz.composable.feature.documents

import com.evnorix.rbcz.data.mch.model.response.DocumentForUploadResponse

class SlaClientComparator<T> : Comparator<DocumentForUploadResponse> {
    override fun compare(o1: DocumentForUploadResponse, o2: DocumentForUploadResponse): Int {
        // compareValues puts a null slaClient before any non-null value.
        return compareValues(o1.slaClient, o2.slaClient);
    }
}
