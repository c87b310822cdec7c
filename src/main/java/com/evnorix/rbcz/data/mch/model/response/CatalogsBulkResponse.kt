package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.CatalogBulkCode
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import java.io.Serializable

/**
 * One catalog of a bulk catalog request: its code and its texts by key.
 */
data class CatalogsBulkResponse(
    val catalogCode: CatalogBulkCode,
    val map: Map<String, CatalogStringTypeTexts>
) : Serializable
