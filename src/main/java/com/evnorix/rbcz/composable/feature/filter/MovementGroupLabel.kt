/*
 * Maps catalog texts to their localized text, or to an empty string when either level is null.
 */
package com.evnorix.rbcz.composable.feature.filter

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts

internal object MovementGroupLabel :  (CatalogStringTypeTexts) -> String {
    override fun invoke(value: CatalogStringTypeTexts) = value.texts?.localizedText ?: ""
}
