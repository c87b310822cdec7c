/*
 * Serializable catalog entry with a numeric code and texts, optionally nesting same-type children
 * in documentTypes, which defaults to null.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.CatalogTexts
import java.io.Serializable

data class DocumentCategory(
    val code: Int,
    val texts: CatalogTexts,
    val documentTypes: Array<DocumentCategory>? = null
) : Serializable
