/*
 * Exposes a single lazily created shared object whose handler accepts a documents-list tab type.
 */
package com.evnorix.rbcz.composable.feature.documents

class DocumentsListTabSelectedSingleton {
    companion object {
        val instance by lazy { DocumentsListTabSelectedSingleton() }
    }

    fun onTabSelected(
        type: DocumentsListTabType,
    ) {
        // Tab selection is ignored here.
    }
}
