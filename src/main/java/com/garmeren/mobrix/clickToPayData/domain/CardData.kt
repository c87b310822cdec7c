package com.garmeren.mobrix.clickToPayData.domain

/**
 * Cards count as unregistered unless the caller says otherwise.
 */
open class CardData(
    open val maskedNumber: String,
    open val scheme: String,
    open val cardId: String,
    open val registered: Boolean = false
)
