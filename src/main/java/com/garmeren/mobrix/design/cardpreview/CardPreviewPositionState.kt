package com.garmeren.mobrix.design.cardpreview

/**
 * The side of the card preview that faces the user. [hiddenDegree] is the rotation at which the
 * side is turned away (half a turn).
 */
enum class CardPreviewPositionState(val hiddenDegree: Float) {
    Front(180f),
    Back(180f);

    /** The other side of the card. */
    val opposite: CardPreviewPositionState
        get() = if (this == Front) Back else Front
}
