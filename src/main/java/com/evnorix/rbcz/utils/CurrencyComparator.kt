package com.evnorix.rbcz.utils

import com.evnorix.rbcz.data.mch.model.CodeListItem

/**
 * Orders currency code-list items with the account's main currency first and the others by their
 * code.
 */
class CurrencyComparator(private val mainCurrencyCode: String?) : Comparator<CodeListItem> {
    override fun compare(first: CodeListItem, second: CodeListItem): Int {
        val firstIsMain = first.code == mainCurrencyCode
        val secondIsMain = second.code == mainCurrencyCode
        if (firstIsMain != secondIsMain) {
            return if (firstIsMain) -1 else 1
        }
        return (first.code ?: "").compareTo(second.code ?: "")
    }
}
