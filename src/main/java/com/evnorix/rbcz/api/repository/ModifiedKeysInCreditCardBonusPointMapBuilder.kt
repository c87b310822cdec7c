package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

class ModifiedKeysInCreditCardBonusPointMapBuilder(
    private val creditCardBonusPoint: Map<String, CatalogStringTypeTexts>?
) {

    // Re-keys the catalog entries by their bonus point code; entries without one are skipped.
    fun build(): LinkedHashMap<String, CatalogStringTypeTexts> {
        val newMap = linkedMapOf<String, CatalogStringTypeTexts>()
        // A null source map yields an empty map, never null.
        creditCardBonusPoint?.let { map ->
            map.entries.forEach { entry ->
                val bonusPointCode = entry.value.additionalAttributes?.bonuspointcode ?: return@forEach
                // Duplicate bonus point codes overwrite: the later entry wins but keeps the
                // earlier insertion position.
                map[entry.key]?.let { newMap[bonusPointCode] = it }
            }
        }
        return newMap
    }

}
