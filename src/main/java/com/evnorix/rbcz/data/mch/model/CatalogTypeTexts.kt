/*
 * A base catalog entry with an active flag and optional texts; its toString shows the text picked
 * for the current locale.
 */
package com.evnorix.rbcz.data.mch.model

open class CatalogTypeTexts(
    val active: Boolean = false,
    val texts: CatalogTexts? = null) {

    override fun toString(): String {
        var result : String? = null
        texts?.let {
            result = texts.localizedText
        }
        // Falls back to Any.toString when texts is null or the picked localized text is null.
        return result ?: super.toString()
    }
}
