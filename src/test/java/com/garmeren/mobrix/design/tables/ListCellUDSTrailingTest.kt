package com.garmeren.mobrix.design.tables

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ListCellUDSTrailingTest {

    private fun semanticsOf(trailing: ListCellUDSTrailing): SemanticsConfiguration =
        SemanticsConfiguration().also { trailing.applySemantics(true, it) {} }

    @Test
    fun controlsTellTheirCheckedStateAndRole() {
        val on = semanticsOf(ListCellUDSTrailing.Switch(true))
        assertEquals(ToggleableState.On, on[SemanticsProperties.ToggleableState])
        assertEquals(Role.Switch, on[SemanticsProperties.Role])
        val off = semanticsOf(ListCellUDSTrailing.CheckBox(false))
        assertEquals(ToggleableState.Off, off[SemanticsProperties.ToggleableState])
        assertEquals(Role.Checkbox, off[SemanticsProperties.Role])
        assertEquals(Role.RadioButton, semanticsOf(ListCellUDSTrailing.Radio(true))[SemanticsProperties.Role])
    }

    @Test
    fun textsAddNoSemanticsAndAPairAddsThoseOfItsControl() {
        assertFalse(semanticsOf(ListCellUDSTrailing.Label("label")).contains(SemanticsProperties.ToggleableState))
        val pair = semanticsOf(ListCellUDSDualHorizontalItem(ListCellUDSTrailing.Label("label"), ListCellUDSTrailing.Switch(true)))
        assertEquals(ToggleableState.On, pair[SemanticsProperties.ToggleableState])
    }

    @Test
    fun smallButtonCallsItsOwnClickElseTheCellClick() {
        val clicks = mutableListOf<String>()
        ButtonSmallClickHandler(ListCellUDSTrailing.ButtonSmall("own") { clicks += "button" }) { clicks += "cell" }()
        ButtonSmallClickHandler(ListCellUDSTrailing.ButtonSmall("none"), { clicks += "cell" })()
        assertEquals(listOf("button", "cell"), clicks)
    }
}
