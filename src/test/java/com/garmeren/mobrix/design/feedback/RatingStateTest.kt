package com.garmeren.mobrix.design.feedback

import androidx.compose.runtime.saveable.SaverScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RatingStateTest {

    @Test
    fun selectingARatingChangesTheStateAndTellsTheListener() {
        val told = mutableListOf<Int>()
        val state = RatingState(onStateChange = { told += it })
        assertNull(state.state)
        state.selectRating(4)
        assertEquals(4, state.state)
        assertEquals(listOf(4), told)
    }

    @Test
    fun savedRatingIsRestored() {
        val saver = RatingState.saver {}
        val saved = with(saver) { SaverScope { true }.save(RatingState(3)) }
        assertEquals(3, saver.restore(saved!!)!!.state)
    }
}
