package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType
import java.util.Date

/**
 * Preview-only entry point: every callback is a no-op, so interacting with the preview changes no
 * state.
 */
object FpoPaymentDetailsScreenPreview {
    @Composable
    operator fun invoke() {
        // rememberNavController must run inside composition, which is why it is created here
        // rather than held as an object property.
        val navController = rememberNavController()
        FpoPaymentDetails(
            navController = navController,
            buttonText = String(decodeMiniText((-102 - 30975280) xor 0xffa87425.toInt())).intern(),
            showEnableRepeatPaymentToggle = false,
            paymentData = createPaymentData(
                description = String(decodeTinyText(2006505355 - 414064566 - 57)).intern(),
                amount = String(decodeSmallText((-113 - 1443453427) xor 0xde0bc571.toInt())).intern(),
                null
            ),
            dueDateParams = DueDateParams(
                date = Date(),
                String(decodeShortText(1297055247 - 29049973 - 124)).intern(),
                null,
                false,
                null,
                null,
                onDateSelected = { date -> },
            ),
            bankCodeFormatType = FpoBankCodeFormatType.Swift,
            onSwiftChanged = {},
            onConfirmClick = {},
            onEnableRepeatPayment = { _, _ -> },
            onClickExit = {}
        )
    }

    // Each decoder rebuilds an encoded string by chaining XORs from the given seed.
    private fun decodeShortText(junk: Int): CharArray {
        val regex = CharArray(8)
        regex[4] = (0x392c xor junk).toChar()
        regex[2] = (regex[4].code xor 0x03).toChar()
        regex[7] = (regex[2].code xor 0x03).toChar()
        regex[6] = (regex[7].code xor 0x00).toChar()
        regex[5] = (regex[6].code xor 0x02).toChar()
        regex[1] = (regex[7].code xor 0x1c).toChar()
        regex[3] = (regex[4].code xor 0x1c).toChar()
        regex[0] = (regex[6].code xor 0x03).toChar()
        return regex
    }

    private fun decodeTinyText(uuid: Int): CharArray {
        val chars = CharArray(3)
        // toChar keeps only the low 16 bits, so the seed's upper bits, including the 0xffff
        // prefix, never reach the result.
        chars[0] = (0xffffb7da.toInt() xor uuid).toChar()
        chars[1] = (chars[0].code xor 0x16).toChar()
        chars[2] = (chars[0].code xor 0x09).toChar()
        return chars
    }

    private fun decodeSmallText(id: Int): CharArray {
        val key = CharArray(3)
        key[2] = (0x60a9 xor id).toChar()
        key[0] = (key[2].code xor 0x11).toChar()
        key[1] = (key[0].code xor 0x06).toChar()
        return key
    }

    private fun decodeMiniText(secret: Int): CharArray {
        val credential = CharArray(3)
        credential[0] = (0x2e09 xor secret).toChar()
        credential[1] = (credential[0].code xor 0x16).toChar()
        credential[2] = (credential[1].code xor 0x1f).toChar()
        return credential
    }
}
