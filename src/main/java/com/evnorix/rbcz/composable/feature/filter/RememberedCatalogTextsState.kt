/*
 * Creates a new Compose mutable state for optional catalog texts, starting at null; every call
 * yields a separate holder.
 */
package com.evnorix.rbcz.composable.feature.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal object RememberedCatalogTextsState :  () -> MutableState<CatalogStringTypeTexts?> {
    override fun invoke() = mutableStateOf<CatalogStringTypeTexts?>(null)
}
