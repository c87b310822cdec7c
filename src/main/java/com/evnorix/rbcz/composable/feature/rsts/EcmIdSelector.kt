/*
 * Maps a document to its ecmId, or to an empty string when ecmId is null.
 */
package com.evnorix.rbcz.composable.feature.rsts

import com.evnorix.rbcz.data.mch.model.response.RstsDocumentListResponse

internal object EcmIdSelector : (RstsDocumentListResponse.RstsDocument) -> Any by {
        document: RstsDocumentListResponse.RstsDocument -> document.ecmId.orEmpty()
}
