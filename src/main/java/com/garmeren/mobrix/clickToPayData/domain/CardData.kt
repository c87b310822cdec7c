package com.garmeren.mobrix.clickToPayData.domain

/**
 * The card to enroll in click to pay: its name, number, picture and scheme, as the app gives it.
 * The screens read it under their own names (the masked number, the card name, the image).
 */
open class CardData(
    open val nickName: String,
    open val number: String,
    open val imageUrl: String = "",
    open val visa: Boolean = false,
    open val expiryDate: String = "",
) {
    val cardName: String get() = nickName
    val name: String get() = nickName
    val cardNumber: String get() = number
    val maskedNumber: String get() = number
    val image: String get() = imageUrl
    val isVisa: Boolean get() = visa

    /** Visa cards have their own terms and privacy documents. */
    fun isAlternativeDocument(): Boolean = visa
}
