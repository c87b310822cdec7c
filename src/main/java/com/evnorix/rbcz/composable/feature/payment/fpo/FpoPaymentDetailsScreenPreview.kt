/*
 * Provides two Compose previews of the payment details screen. Each one calls PaymentScreenContent
 * with a new nav controller, fixed texts, due-date parameters built on the current date, and
 * callbacks that do nothing. Small private functions rebuild the texts at run time. Each fills a
 * char array by XORing one slot from a constant and the argument, then deriving every other slot
 * from a slot already filled, so the order of the writes matters. The object variant uses the
 * Swift bank code tab and lambdas. The top-level variant uses NonSwift and named handler objects.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType
import java.util.Date

/**
 * The invoke operator lets the object be called like a composable function, as
 * FpoPaymentDetailsScreenPreview().
 */
object FpoPaymentDetailsScreenPreview {
    @Composable
    operator fun invoke() {
        // rememberNavController keeps the same controller across recompositions of this preview.
        val navController = rememberNavController()
        // Each text is wrapped in String and interned, so equal results share one instance.
        PaymentScreenContent(
            navController = navController,
            formHeader = String(decodeMiniText((-102 - 30975280) xor 0xffa87425.toInt())).intern(),
            isTemplateMode = false,
            paymentData = buildPaymentData(
                accountNumber = String(decodeTinyText(2006505355 - 414064566 - 57)).intern(),
                currency = String(decodeSmallText((-113 - 1443453427) xor 0xde0bc571.toInt())).intern(),
                null
            ),
            dueDateParams = DueDateParams(
                Date(),
                String(decodeShortText(1297055247 - 29049973 - 124)).intern(),
                null,
                false,
                null,
                null,
                onDateSelected = { _ -> },
            ),
            selectedBankCodeFormatTab = FpoBankCodeFormatType.Swift,
            onBankCodeFormatChanged = {},
            onUpdatePaymentData = {},
            onCheckTemplateDataChanged = { _, _ -> },
            onResetDataAfterReturn = {}
        )
    }

    // Each decoder rebuilds an encoded string by chaining XORs from the given seed.
    private fun decodeShortText(junk: Int): CharArray {
        // Slot 4 must be written first because every other slot derives from it, directly or
        // through slots 2, 7 and 6. toChar keeps only the low 16 bits of the Int result.
        val regex = CharArray(8)
        regex[4] = (0x392c xor junk).toChar()
        regex[2] = (regex[4].code xor 0x03).toChar()
        regex[7] = (regex[2].code xor 0x03).toChar()
        // XOR with 0x00 leaves the value unchanged, so slot 6 always equals slot 7.
        regex[6] = (regex[7].code xor 0x00).toChar()
        regex[5] = (regex[6].code xor 0x02).toChar()
        regex[1] = (regex[7].code xor 0x1c).toChar()
        regex[3] = (regex[4].code xor 0x1c).toChar()
        regex[0] = (regex[6].code xor 0x03).toChar()
        return regex
    }

    private fun decodeTinyText(uuid: Int): CharArray {
        val chars = CharArray(3)
        // 0xffffb7da.toInt() is a negative Int, but only its low 16 bits survive toChar, so the
        // high bits of the argument have no effect.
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

@Composable
fun PreviewFpoPaymentDetails() {
    // These arguments are positional, so their order must match PaymentScreenContent's parameter
    // list, including the null after DueDateParams.
    PaymentScreenContent(
        rememberNavController(),
        String(accountChars((-33 - 1315468346) xor 0xfcdc0697.toInt())).intern(),
        false,
        buildPaymentData(
            String(paymentDataFirstCodeChars((0x6fcd0e1a xor 0x3434fd7a) + 73)).intern(),
            String(paymentDataSecondCodeChars(1566982917 - 962518852 - 17)).intern()
        ),
        DueDateParams(
            initialDate = Date(),
            title = String(currencyCodeChars((24 - 1151872182) xor 0xee8689c2.toInt())).intern(),
            description = null,
            enabled = false,
            disabledDates = null,
            maxDate = null,
            onDateSelected = DateChangedHandler
        ),
        null,
        FpoBankCodeFormatType.NonSwift,
        BankCodeFormatChangedHandler,
        PaymentDataChangedHandler,
        PaymentDataAndTextChangedHandler,
        NoOpHandler
    )
}

// The preview texts are stored encoded and rebuilt from a key at runtime.
private fun currencyCodeChars(key: Int): CharArray {
    // Slot 4 comes from the key, and the rest chain from it. Because XOR with 0 is identity, cs[3]
    // always equals cs[1] and cs[7] equals cs[4].
    val cs = CharArray(8)
    cs[4] = (0x5a92 xor key).toChar()
    cs[1] = (cs[4].code xor 0x1c).toChar()
    cs[3] = (cs[1].code xor 0).toChar()
    cs[5] = (cs[4].code xor 2).toChar()
    cs[0] = (cs[3].code xor 0x1f).toChar()
    cs[6] = (cs[5].code xor 2).toChar()
    cs[7] = (cs[4].code xor 0).toChar()
    cs[2] = (cs[7].code xor 3).toChar()
    return cs
}

private fun paymentDataSecondCodeChars(key: Int): CharArray {
    val cs = CharArray(3)
    // Slot 0 seeds the chain, and slot 2 depends on slot 1, so the write order is fixed.
    cs[0] = (0x63f5 xor key).toChar()
    cs[1] = (cs[0].code xor 0x10).toChar()
    cs[2] = (cs[1].code xor 7).toChar()
    return cs
}

private fun accountChars(key: Int): CharArray {
    val cs = CharArray(4)
    // Slot 1 is seeded first because slots 3 and 0 derive from it and slot 2 derives from slot 0.
    cs[1] = (0xffff8d77.toInt() xor key).toChar()
    cs[3] = (cs[1].code xor 4).toChar()
    cs[0] = (cs[1].code xor 0x16).toChar()
    cs[2] = (cs[0].code xor 3).toChar()
    return cs
}

private fun paymentDataFirstCodeChars(key: Int): CharArray {
    val cs = CharArray(4)
    // As above, only the low 16 bits of the XOR with the negative constant reach the char.
    cs[1] = (0xfffff3ec.toInt() xor key).toChar()
    cs[0] = (cs[1].code xor 0x16).toChar()
    cs[3] = (cs[0].code xor 0x12).toChar()
    cs[2] = (cs[1].code xor 0x15).toChar()
    return cs
}
