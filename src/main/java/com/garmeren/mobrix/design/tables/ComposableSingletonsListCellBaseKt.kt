/*
 * Holds a shared set of composable cell lambdas, each exposed as a mutable JVM field with a
 * matching getter. Every lambda except cellLambda9 draws nothing. cellLambda9 shows a label that
 * textChars builds at runtime, styled with the theme's body typography. Each getter reads its
 * field at call time, so reassigning a field changes what later callers receive.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object ComposableSingletonsListCellBaseKt {
    /**
     * Empty placeholder that ignores both the Boolean and the test tags.
     */
    @JvmField
    var cellLambda1: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { _, _ -> }

    /**
     * Ignores both arguments. The label text comes from textChars, with a seed computed from
     * constants on each composition. Interning lets repeated compositions share one String
     * instance.
     */
    @JvmField
    var cellLambda9: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { _, _ ->
        Text(
            text = String(textChars((0x5f230896 xor 0x719bbf4) - 35)).intern(),
            style = UnifiedDesignSystemTheme.typography.body
        )
    }

    @JvmField
    var cellLambda10: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { _, _ -> }

    @JvmField
    var cellLambda11: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { _, _ -> }

    @JvmField
    var cellLambda12: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { _, _ -> }

    @JvmField
    var cellLambda13: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { _, _ -> }

    @JvmField
    var cellLambda14: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { _, _ -> }

    @JvmField
    var cellLambda15: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { _, _ -> }

    @JvmField
    var cellLambda16: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { _, _ -> }

    @JvmField
    var cellLambda2: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { _, _ -> }

    @JvmField
    var cellLambda3: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { _, _ -> }

    @JvmField
    var cellLambda4: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { _, _ -> }

    @JvmField
    var cellLambda5: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { _, _ -> }

    @JvmField
    var cellLambda6: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { _, _ -> }

    @JvmField
    var cellLambda7: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { _, _ -> }

    /**
     * Unlike the other lambdas, this one takes no arguments, so it cannot stand in where the
     * two-argument cell type is expected.
     */
    @JvmField
    var cellLambda8: @Composable () -> Unit = {}

    // Builds the label characters from the given seed.
    private fun textChars(seed: Int): CharArray {
        // The result always has exactly nine characters, and every slot is filled below.
        val charArray: CharArray = CharArray(9)
        // Slot 7 is the only one taken directly from the seed. toChar keeps only the low 16 bits
        // of the xor result.
        charArray.set(7, (seed xor 0xffffb30d.toInt()).toChar())
        // Each following step reads a slot that is already filled (0 from 7, 2 from 0, 1 from 2, 8
        // from 1, and so on). Reordering these lines would read an unset slot holding the zero
        // char. Changing one constant alters that character and every character derived from it.
        charArray.set(0, ((charArray.get(7) as Char).code xor 0x5e).toChar())
        charArray.set(2, ((charArray.get(0) as Char).code xor 0xd).toChar())
        charArray.set(1, ((charArray.get(2) as Char).code xor 4).toChar())
        charArray.set(8, ((charArray.get(1) as Char).code xor 0x56).toChar())
        charArray.set(4, ((charArray.get(0) as Char).code xor 0x4c).toChar())
        charArray.set(5, ((charArray.get(1) as Char).code xor 0x54).toChar())
        charArray.set(3, ((charArray.get(5) as Char).code xor 0x55).toChar())
        charArray.set(6, ((charArray.get(8) as Char).code xor 2).toChar())
        return charArray
    }

    /**
     * Returns the field's current value, so a replacement assigned through the JVM field is
     * visible here.
     */
    fun getCellLambda1(): @Composable (Boolean, ListCellUDSTestTags) -> Unit {
        return cellLambda1
    }

    fun getCellLambda2(): @Composable (Boolean, ListCellUDSTestTags) -> Unit {
        return cellLambda2
    }

    fun getCellLambda3(): @Composable (Boolean, ListCellUDSTestTags) -> Unit {
        return cellLambda3
    }

    fun getCellLambda4(): @Composable (Boolean, ListCellUDSTestTags) -> Unit {
        return cellLambda4
    }

    fun getCellLambda5(): @Composable (Boolean, ListCellUDSTestTags) -> Unit {
        return cellLambda5
    }

    fun getCellLambda6(): @Composable (Boolean, ListCellUDSTestTags) -> Unit {
        return cellLambda6
    }

    fun getCellLambda7(): @Composable (Boolean, ListCellUDSTestTags) -> Unit {
        return cellLambda7
    }

    /**
     * Returns the no-argument lambda, whose type differs from that of the other getters.
     */
    fun getCellLambda8(): @Composable () -> Unit {
        return cellLambda8
    }

    fun getCellLambda9(): @Composable (Boolean, ListCellUDSTestTags) -> Unit {
        return cellLambda9
    }

    fun getCellLambda10(): @Composable (Boolean, ListCellUDSTestTags) -> Unit {
        return cellLambda10
    }

    fun getCellLambda11(): @Composable (Boolean, ListCellUDSTestTags) -> Unit {
        return cellLambda11
    }

    fun getCellLambda12(): @Composable (Boolean, ListCellUDSTestTags) -> Unit {
        return cellLambda12
    }

    fun getCellLambda13(): @Composable (Boolean, ListCellUDSTestTags) -> Unit {
        return cellLambda13
    }

    fun getCellLambda14(): @Composable (Boolean, ListCellUDSTestTags) -> Unit {
        return cellLambda14
    }

    fun getCellLambda15(): @Composable (Boolean, ListCellUDSTestTags) -> Unit {
        return cellLambda15
    }

    fun getCellLambda16(): @Composable (Boolean, ListCellUDSTestTags) -> Unit {
        return cellLambda16
    }
}
