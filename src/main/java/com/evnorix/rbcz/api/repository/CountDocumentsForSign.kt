package com.evnorix.rbcz.api.repository

/*
    Pomocná funkce, která spočítá, kolik dokumentů aktuální uživatel může podepsat.
 */
internal fun countDocumentsForSign(
    countsByCategory: Map<Int, Int>,
): Int {
    // Only entries with key 1 or 3 count. An empty map, or one without those keys, gives 0.
    val documentsForSign = countsByCategory.filter { it.key == 1 || it.key == 3 }.map { it.key to it.value }
    // Example: {1 to 2, 2 to 5, 3 to 4} gives 2 + 4 = 6.
    val documentsForSignTotalCount = documentsForSign.sumOf { it.second }

    return documentsForSignTotalCount
}
