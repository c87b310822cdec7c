package com.evnorix.rbcz.composable.feature.payment.base.picker

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.data.mch.model.CodeListItem

/**
 * The lambdas are vals of an object, so each is created once, when the object is first used. The
 * character arrays and strings are still rebuilt inside the lambda body every time it composes.
 * The first lambda pairs the texts in order, with the first and second strings forming one
 * CodeListItem and the third and fourth forming the other. Any change to an array's length or
 * indices must keep every slot filled.
 */
object ComposableSingletonsBankCodePickerScreenKt {
    // Preview with two sample items
    val previewWithItems: @Composable () -> Unit = {
        val controller = rememberNavController()
        val firstChars = CharArray(4)
        firstChars[3] = (0xffffb162.toInt() xor 0xffffb152.toInt()).toChar()
        firstChars[0] = (firstChars[3].code xor 0).toChar()
        firstChars[2] = (firstChars[0].code xor 0).toChar()
        firstChars[1] = (firstChars[2].code xor 1).toChar()
        val firstText = String(firstChars).intern()
        val secondChars = CharArray(14)
        secondChars[3] = (0x1210 xor 0x1275).toChar()
        secondChars[6] = (secondChars[3].code xor 0xb).toChar()
        secondChars[12] = (secondChars[3].code xor 0xe).toChar()
        secondChars[13] = (secondChars[3].code xor 4).toChar()
        secondChars[2] = (secondChars[12].code xor 6).toChar()
        secondChars[7] = (secondChars[3].code xor 0xc).toChar()
        secondChars[11] = (secondChars[13].code xor 0xf).toChar()
        secondChars[0] = (secondChars[3].code xor 0x2e).toChar()
        secondChars[10] = (secondChars[0].code xor 0x2a).toChar()
        secondChars[5] = (secondChars[7].code xor 0xa).toChar()
        secondChars[1] = (secondChars[2].code xor 2).toChar()
        secondChars[8] = (secondChars[5].code xor 0x43).toChar()
        secondChars[4] = (secondChars[3].code xor 0x17).toChar()
        secondChars[9] = (secondChars[0].code xor 0x29).toChar()
        val secondText = String(secondChars).intern()
        val thirdChars = CharArray(4)
        thirdChars[1] = (0x4b88 xor 0x4bb0).toChar()
        thirdChars[0] = (thirdChars[1].code xor 8).toChar()
        thirdChars[3] = (thirdChars[1].code xor 8).toChar()
        thirdChars[2] = (thirdChars[0].code xor 0).toChar()
        val thirdText = String(thirdChars).intern()
        val fourthChars = CharArray(16)
        fourthChars[4] = (0xffffea86.toInt() xor 0xffffeae7.toInt()).toChar()
        fourthChars[12] = (fourthChars[4].code xor 4).toChar()
        fourthChars[6] = (fourthChars[4].code xor 0x12).toChar()
        fourthChars[7] = (fourthChars[12].code xor 0x15).toChar()
        fourthChars[13] = (fourthChars[6].code xor 0x1f).toChar()
        fourthChars[14] = (fourthChars[6].code xor 0x1d).toChar()
        fourthChars[3] = (fourthChars[4].code xor 0xa).toChar()
        fourthChars[15] = (fourthChars[3].code xor 0xa).toChar()
        fourthChars[0] = (fourthChars[15].code xor 0x22).toChar()
        fourthChars[9] = (fourthChars[0].code xor 0x31).toChar()
        fourthChars[2] = (fourthChars[4].code xor 0x12).toChar()
        fourthChars[1] = (fourthChars[9].code xor 0x17).toChar()
        fourthChars[11] = (fourthChars[13].code xor 0x18).toChar()
        fourthChars[10] = (fourthChars[7].code xor 0x19).toChar()
        fourthChars[8] = (fourthChars[7].code xor 0x1f).toChar()
        fourthChars[5] = (fourthChars[1].code xor 0x45).toChar()
        val fourthText = String(fourthChars).intern()
        showBankCodePicker(
            controller,
            listOf(
                CodeListItem(firstText, secondText),
                CodeListItem(thirdText, fourthText)
            ),
            false,
            {},
            {}
        )
    }

    // Preview with an empty list
    val previewEmpty: @Composable () -> Unit = {
        showBankCodePicker(
            rememberNavController(),
            emptyList(),
            false,
            {},
            {}
        )
    }
}
