/*
 * A catalog entry keyed by a nullable numeric code, which inherits the active flag and texts.
 */
package com.evnorix.rbcz.data.mch.model

class CatalogLongTypeTexts(
    val code: Long?) : CatalogTypeTexts()
