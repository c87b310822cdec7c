/*
 * Holds a parameterless composable lambda that shows the after-login dashboard bottom sheet with
 * the tractor icon and two texts. Each time it runs, it rebuilds both strings one character at a
 * time, then passes the icon, the first text and the second text to
 * DashboardAfterLoginBottomSheetContent.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.runtime.Composable

import com.garmeren.mobrix.icons.base.UdsIcon

internal val dashboardAfterLoginBottomSheetContent: @Composable () -> Unit = {
    val icon = UdsIcon.Tractor.iconRes
    // The texts are assembled at runtime from XOR-ed character codes
    val secondTextChars = CharArray(4)
    secondTextChars[2] = (0xffffae39.toInt() xor 0xffffae41.toInt()).toChar()
    secondTextChars[3] = (secondTextChars[2].code xor 0xc).toChar()
    secondTextChars[1] = (secondTextChars[3].code xor 0x11).toChar()
    secondTextChars[0] = (secondTextChars[3].code xor 0x20).toChar()
    val secondText = String(secondTextChars).intern()
    val firstTextChars = CharArray(7)
    firstTextChars[4] = (0xae8 xor 0xa81).toChar()
    firstTextChars[6] = (firstTextChars[4].code xor 0xe).toChar()
    firstTextChars[2] = (firstTextChars[6].code xor 6).toChar()
    firstTextChars[0] = (firstTextChars[4].code xor 0x21).toChar()
    firstTextChars[1] = (firstTextChars[6].code xor 2).toChar()
    firstTextChars[5] = (firstTextChars[6].code xor 9).toChar()
    firstTextChars[3] = (firstTextChars[1].code xor 1).toChar()
    DashboardAfterLoginBottomSheetContent(icon, String(firstTextChars).intern(), secondText)
}
