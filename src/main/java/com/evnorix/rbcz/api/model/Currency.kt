/*
 * Holds a currency with its per-language texts and turns arrays of currencies into code-list items
 * for one language. When the new items match the previous array cached for that language, the
 * previous array is reused.
 */
package com.evnorix.rbcz.api.model

import androidx.compose.runtime.Stable
import com.evnorix.rbcz.data.mch.model.CodeListItem

@Stable
data class Currency(
        val currencyId: String,
        val fpoTransfer: Int? = null,
        val texts: Map<String, String>,
        val isTerminated: Boolean) {

    companion object {
        /**
         * Cache keyed only by language. The cached array for a language is returned while it matches
         * the items built from the currencies passed; otherwise it is replaced.
         */
        private val codeListItems: MutableMap<String, Array<CodeListItem>> = mutableMapOf()

        const val EN_LANGUAGE_KEY = "en"

        fun transformIntoCodeListItems(currencies: Array<Currency>, forLanguageKey: String): Array<CodeListItem> {
            val items = currencies
                    .map { it.transformIntoCodeListItem(forLanguageKey) }
                    .toTypedArray()
            val cached = codeListItems[forLanguageKey]
            // contentEquals compares the arrays element by element. With unchanged data, repeated
            // calls therefore return the same array instance, although a new array is always built
            // first for the comparison.
            if (cached != null && cached.contentEquals(items)) {
                return cached
            }
            codeListItems[forLanguageKey] = items
            return items
        }
    }

    private fun transformIntoCodeListItem(forLanguageKey: String) =
            CodeListItem(
                    key = currencyId,
                    text = getText(forLanguageKey)
            )

    private fun getText(forLanguageKey: String): String? {
        val texts: Map<String, String?> = texts
        val fallbackKey = CharArray(2)
        fallbackKey[0] = (0x36a0 xor 0x36c5).toChar()
        fallbackKey[1] = (fallbackKey[0].code xor 0xb).toChar()
        // The fallback text is looked up eagerly, before the call. getOrDefault uses it only when
        // forLanguageKey is absent from the map, and the result is null if the fallback key is
        // missing as well.
        return texts.getOrDefault(forLanguageKey, texts[String(fallbackKey).intern()])
    }

}
