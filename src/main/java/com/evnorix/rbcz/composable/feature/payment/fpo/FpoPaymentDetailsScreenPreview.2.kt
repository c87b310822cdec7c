package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType
import java.util.Date

@Composable
fun PreviewFpoPaymentDetails() {
    // Every callback is a no-op singleton, so interacting with the preview changes nothing; Date()
    // makes the due date the moment of rendering.
    FpoPaymentDetails(
        rememberNavController(),
        String(accountChars((-33 - 1315468346) xor 0xfcdc0697.toInt())).intern(),
        false,
        createPaymentData(
            String(paymentDataFirstCodeChars((0x6fcd0e1a xor 0x3434fd7a) + 73)).intern(),
            String(paymentDataSecondCodeChars(1566982917 - 962518852 - 17)).intern()
        ),
        DueDateParams(
            dueDate = Date(),
            currencyCode = String(currencyCodeChars((24 - 1151872182) xor 0xee8689c2.toInt())).intern(),
            currencyFractionDigits = null,
            isoFormat = false,
            formatPattern = null,
            locale = null,
            onChanged = DateChangedHandler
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
    // Writes are ordered so each element reads one already set; moving a line would read the
    // default zero char instead.
    val cs = CharArray(8)
    // Only this element uses the key; the other seven chain from it.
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
    // A different key shifts all three chars, since each follows from the first.
    cs[0] = (0x63f5 xor key).toChar()
    cs[1] = (cs[0].code xor 0x10).toChar()
    cs[2] = (cs[1].code xor 7).toChar()
    return cs
}

private fun accountChars(key: Int): CharArray {
    val cs = CharArray(4)
    // Only index 1 reads the key, so it must be set before the rest.
    cs[1] = (0xffff8d77.toInt() xor key).toChar()
    cs[3] = (cs[1].code xor 4).toChar()
    cs[0] = (cs[1].code xor 0x16).toChar()
    cs[2] = (cs[0].code xor 3).toChar()
    return cs
}

private fun paymentDataFirstCodeChars(key: Int): CharArray {
    val cs = CharArray(4)
    cs[1] = (0xfffff3ec.toInt() xor key).toChar()
    cs[0] = (cs[1].code xor 0x16).toChar()
    cs[3] = (cs[0].code xor 0x12).toChar()
    cs[2] = (cs[1].code xor 0x15).toChar()
    return cs
}
