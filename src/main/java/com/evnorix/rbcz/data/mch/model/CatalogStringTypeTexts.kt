/*
 * A catalog entry keyed by a nullable string code, with optional attribute objects and an ordering
 * value; it adds java.io.Serializable.
 */
package com.evnorix.rbcz.data.mch.model

import java.io.Serializable

class CatalogStringTypeTexts(
    val additionalAttributes: AdditionalAttributes?,
    val translatedTextAttributes: TranslatedTextAttributes?,
    val code: String?,
    val order: Int) : CatalogTypeTexts(), Serializable
