/*
 * Renders one AccountWidget with fixed arguments whose strings are rebuilt at run time from
 * integer seeds. Each decode function sets one array slot from its seed, derives every other slot
 * by XOR with a slot already set, appends each int as a Char and interns the result. The amount
 * string then goes through toBigDecimal, which throws NumberFormatException unless the decoded
 * text is numeric.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable

/**
 * Static composable that renders an AccountWidget with fixed sample values.
 */
internal object AccountWidgetLambda4 {

    /**
     * Static composable: no captures, all arguments are literals.
     */
    val instance: @Composable () -> Unit = {
        AccountWidget(
            text = decodeText((114 - 1165880479) xor 0xda017b8e.toInt()),
            label = decodeLabel((0x40479ac7 xor 0x59409aed) + 1),
            title = decodeTitle(282721166 + 276158897 + 77),
            amount = decodeAmount((117 - 86237738) xor 0xa3f6b3c6.toInt()).toBigDecimal(),
            suffix = decodeSuffix((0x74c303cd xor 0x312a1f33) + 63),
            selected = false,
            hidden = null,
            onClick = null,
        )
    }

    private fun decodeText(key: Int): String = buildString {
        val bytes = IntArray(11)

        // Only this slot depends on the key; each later line reads a slot assigned above it, so
        // reordering these lines would read an unset zero slot and change the output.
        bytes[2] = 0x6832 xor key
        bytes[6] = bytes[2] xor 0x4f
        bytes[5] = bytes[6] xor 0xcd
        bytes[7] = bytes[6] xor 0xda
        bytes[3] = bytes[2] xor 0xd
        bytes[8] = bytes[5] xor 0x1e0
        bytes[1] = bytes[2] xor 0x1c
        bytes[0] = bytes[8] xor 0x142
        bytes[4] = bytes[0] xor 0x21
        bytes[9] = bytes[0] xor 0x2a
        bytes[10] = bytes[9] xor 0x11
        // Each int becomes one UTF-16 Char, so values above 0xFFFF would be truncated by toChar.
        for (b in bytes) append(b.toChar())
    }.intern()

    private fun decodeLabel(s: Int): String = buildString {
        val a = IntArray(10)

        a[9] = 0x1b xor s
        a[4] = a[9] xor 5
        a[6] = a[9] xor 7
        a[1] = a[4] xor 7
        a[7] = a[6] xor 0xf
        a[0] = a[9] xor 1
        a[5] = a[0] xor 7
        a[8] = a[6] xor 0xe
        a[2] = a[8] xor 0xa
        a[3] = a[5] xor 2
        for (b in a) append(b.toChar())
    }.intern()

    private fun decodeTitle(t: Int): String = buildString {
        val a = IntArray(15)

        a[8] = 0xffffd5b5.toInt() xor t
        a[5] = a[8] xor 0xf
        a[1] = a[5] xor 4
        a[4] = a[1] xor 7
        a[6] = a[1] xor 5
        a[3] = a[5] xor 2
        a[14] = a[3] xor 4
        a[12] = a[5] xor 3
        a[7] = a[6] xor 0xf
        a[11] = a[6] xor 2
        a[9] = a[1] xor 2
        a[2] = a[7] xor 0xb
        a[0] = a[6] xor 6
        a[13] = a[1] xor 2
        a[10] = a[9] xor 0x1f
        for (b in a) append(b.toChar())
    }.intern()

    private fun decodeAmount(x: Int): String = buildString {
        val d = IntArray(9)

        d[6] = 0xffffada3.toInt() xor x
        d[8] = d[6] xor 0x1e
        // XOR with 0 copies the slot unchanged, so d[2] and d[3] equal d[8].
        d[2] = d[8] xor 0
        d[0] = d[2] xor 1
        d[3] = d[2] xor 0
        d[7] = d[8] xor 2
        d[1] = d[2] xor 2
        d[4] = d[6] xor 0x1d
        d[5] = d[1] xor 6
        for (b in d) append(b.toChar())
    }.intern()

    private fun decodeSuffix(s: Int): String = buildString {
        val c = IntArray(3)

        c[1] = 0x1d67 xor s
        c[2] = c[1] xor 0x11
        // Chaining gives c[0] = c[1] xor 0x11 xor 8 = c[1] xor 0x19.
        c[0] = c[2] xor 8
        for (d in c) append(d.toChar())
    }.intern()

}
