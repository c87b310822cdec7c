package com.evnorix.rbcz.composable.feature.mobility

/** The name of the bank's calendar event that holds the first working day a switch can be dated to (MobilityAccountViewModel reads it). */
fun firstWorkingDayKey(): String {
    val keyChars = CharArray(5)
    keyChars[4] = (0x397c xor 0x3919).toChar()
    keyChars[1] = (keyChars[4].code xor 4).toChar()
    keyChars[2] = (keyChars[1].code xor 0xd).toChar()
    keyChars[3] = (keyChars[2].code xor 0x19).toChar()
    keyChars[0] = (keyChars[4].code xor 0x13).toChar()
    return String(keyChars).intern()
}
