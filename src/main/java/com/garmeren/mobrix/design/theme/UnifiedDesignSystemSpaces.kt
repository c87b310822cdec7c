package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Default spaces rise from 4 dp to 84 dp. From space6 (16 dp) on, each is 4 dp above the one
 * before, so space10 = 16 + 4 × 4 = 32 dp. Below that the steps are 2 dp (6, 8, 10, 12), and
 * space1 is 4 dp.
 */
class UnifiedDesignSystemSpaces(
    space1: Dp = 4.dp,
    space2: Dp = 6.dp,
    space3: Dp = 8.dp,
    space4: Dp = 10.dp,
    space5: Dp = 12.dp,
    space6: Dp = 16.dp,
    space7: Dp = 20.dp,

    space8: Dp = 24.dp,
    space9: Dp = 28.dp,
    space10: Dp = 32.dp,
    space11: Dp = 36.dp,
    space12: Dp = 40.dp,
    space13: Dp = 44.dp,
    space14: Dp = 48.dp,

    space15: Dp = 52.dp,
    space16: Dp = 56.dp,
    space17: Dp = 60.dp,
    space18: Dp = 64.dp,
    space19: Dp = 68.dp,
    space20: Dp = 72.dp,

    space21: Dp = 76.dp,
    space22: Dp = 80.dp,
    space23: Dp = 84.dp,
) {

    /**
     * Each space is held in a mutableStateOf so that composables reading its getter recompose when
     * copyFrom writes a new value. A plain field would not trigger recomposition.
     */
    private val space1State = mutableStateOf(space1)

    val space1: Dp
        get() = space1State.value

    private val space2State = mutableStateOf(space2)

    val space2: Dp
        get() = space2State.value

    private val space3State = mutableStateOf(space3)

    val space3: Dp
        get() = space3State.value

    private val space4State = mutableStateOf(space4)

    val space4: Dp
        get() = space4State.value

    private val space5State = mutableStateOf(space5)

    val space5: Dp
        get() = space5State.value

    private val space6State = mutableStateOf(space6)

    val space6: Dp
        get() = space6State.value

    private val space7State = mutableStateOf(space7)

    val space7: Dp
        get() = space7State.value

    private val space8State = mutableStateOf(space8)

    val space8: Dp
        get() = space8State.value

    private val space9State = mutableStateOf(space9)

    val space9: Dp
        get() = space9State.value

    private val space10State = mutableStateOf(space10)

    val space10: Dp
        get() = space10State.value

    private val space11State = mutableStateOf(space11)

    val space11: Dp
        get() = space11State.value

    private val space12State = mutableStateOf(space12)

    val space12: Dp
        get() = space12State.value

    private val space13State = mutableStateOf(space13)

    val space13: Dp
        get() = space13State.value

    private val space14State = mutableStateOf(space14)

    val space14: Dp
        get() = space14State.value

    private val space15State = mutableStateOf(space15)

    private val space16State = mutableStateOf(space16)

    val space16: Dp
        get() = space16State.value

    private val space17State = mutableStateOf(space17)

    val space17: Dp
        get() = space17State.value

    private val space18State = mutableStateOf(space18)

    val space18: Dp
        get() = space18State.value

    private val space19State = mutableStateOf(space19)

    val space19: Dp
        get() = space19State.value

    private val space20State = mutableStateOf(space20)

    val space20: Dp
        get() = space20State.value

    private val space21State = mutableStateOf(space21)

    private val space22State = mutableStateOf(space22)

    val space22: Dp
        get() = space22State.value

    private val space23State = mutableStateOf(space23)

    val space23: Dp
        get() = space23State.value

    /**
     * Setters are private, so after construction the values change only through copyFrom.
     */
    private fun setSpace1(value: Dp) {
        space1State.value = value
    }

    private fun setSpace2(value: Dp) {
        space2State.value = value
    }

    private fun setSpace3(value: Dp) {
        space3State.value = value
    }

    private fun setSpace4(value: Dp) {
        space4State.value = value
    }

    private fun setSpace5(value: Dp) {
        space5State.value = value
    }

    private fun setSpace6(value: Dp) {
        space6State.value = value
    }

    private fun setSpace7(value: Dp) {
        space7State.value = value
    }

    private fun setSpace8(value: Dp) {
        space8State.value = value
    }

    private fun setSpace10(value: Dp) {
        space10State.value = value
    }

    private fun setSpace12(value: Dp) {
        space12State.value = value
    }

    private fun setSpace14(value: Dp) {
        space14State.value = value
    }

    private fun setSpace16(value: Dp) {
        space16State.value = value
    }

    private fun setSpace18(value: Dp) {
        space18State.value = value
    }

    private fun setSpace20(value: Dp) {
        space20State.value = value
    }

    private fun setSpace22(value: Dp) {
        space22State.value = value
    }

    // Copies only the spaces that have setters; the others keep their current values.
    /**
     * Padding around the content of a screen or a preview.
     */
    val contentPadding: Dp
        get() = space6

    fun copyFrom(spaces: UnifiedDesignSystemSpaces) {
        // Each call writes its own state object, so readers of different spaces are invalidated
        // independently rather than as one unit.
        setSpace1(spaces.space1)
        setSpace2(spaces.space2)
        setSpace3(spaces.space3)
        setSpace4(spaces.space4)
        setSpace5(spaces.space5)
        setSpace6(spaces.space6)
        setSpace7(spaces.space7)

        // From space8 up, only even-numbered spaces are copied. space9, 11, 13, 15, 17, 19, 21 and
        // 23 keep this object's own values, even when the source holds different ones.
        setSpace8(spaces.space8)
        setSpace10(spaces.space10)
        setSpace12(spaces.space12)
        setSpace14(spaces.space14)

        setSpace16(spaces.space16)
        setSpace18(spaces.space18)
        setSpace20(spaces.space20)

        setSpace22(spaces.space22)
    }
}
