package com.garmeren.mobrix.design.cardpreview

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class CardPreviewStateTest {

    @Test
    fun snappingToTheBackTurnsTheFrontAway() {
        val state = CardPreviewState(CardPreviewPositionState.Front) { true }
        state.snapTo(CardPreviewPositionState.Back)
        assertFalse(state.isFrontVisible)
        assertEquals(180f, state.frontRotation.floatValue)
        assertEquals(0f, state.backRotation.floatValue)
    }
}
