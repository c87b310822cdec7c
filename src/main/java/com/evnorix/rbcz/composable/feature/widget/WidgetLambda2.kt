/*
 * Composes a MultiWidget with badge off, whose type text is rebuilt by XOR on each composition and
 * whose widgets content is the shared WidgetLambda1 instance.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable

internal class WidgetLambda2 : @Composable () -> Unit {
    companion object {
        val instance = WidgetLambda2()
    }

    @Composable
    override fun invoke() {
        // Decodes the widget type text.
        val cs = CharArray(13)
        // The seed XORs two constants rather than taking a key, and each later slot derives from
        // one already set, so all 13 slots are filled before the String is built.
        cs[2] = (0xffffa228.toInt() xor 0xffffa24a.toInt()).toChar()
        cs[11] = (cs[2].code xor 0x16).toChar()
        cs[10] = (cs[11].code xor 6).toChar()
        cs[1] = (cs[10].code xor 0x17).toChar()
        cs[3] = (cs[2].code xor 7).toChar()
        cs[0] = (cs[1].code xor 0x21).toChar()
        cs[7] = (cs[2].code xor 0x42).toChar()
        cs[6] = (cs[1].code xor 0x88).toChar()
        cs[8] = (cs[2].code xor 9).toChar()
        cs[12] = (cs[3].code xor 0x1c).toChar()
        cs[4] = (cs[0].code xor 0x30).toChar()
        cs[9] = (cs[11].code xor 0x15).toChar()
        cs[5] = (cs[11].code xor 0x1a).toChar()
        MultiWidget(
            type = String(cs).intern(),
            badge = false,
            widgets = WidgetLambda1.instance
        )
    }
}
