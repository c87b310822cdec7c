/*
 * Holds a card's title, optional subtitle and left slot, with visible defaulting to true.
 */
package com.garmeren.mobrix.design.cardmedia

data class CardContentItem(
    val title: String,
    val visible: Boolean = true,
    val subtitle: String? = null,
    val leftSlot: CardLeftSlot? = null,
)
