package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/** A card package the new debit card can come in, and how many of its cards are free. */
data class PossibleDebitCardPackage(
    val id: String? = null,
    val freeCards: Int? = null,
) : Serializable
