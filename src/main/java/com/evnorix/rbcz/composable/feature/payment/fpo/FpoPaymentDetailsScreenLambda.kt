/*
 * Composes the FPO payment details form. It remembers a nav controller, builds strings from
 * integer seeds, creates payment data with buildPaymentData, and renders PaymentScreenContent with
 * a due-date picker starting today, the Swift tab preselected and this package's singleton
 * callbacks. Each string comes from a private helper that turns one Int into a CharArray through
 * xor chains and is then interned. The strings are rebuilt on every recomposition, while the nav
 * controller survives it.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType
import java.util.Date

object FpoPaymentDetailsScreenLambda {

    @Composable
    operator fun invoke() {
        // rememberNavController keeps one controller across recompositions, unlike the plain vals
        // below.
        val fpNavController = rememberNavController()
        val pt: String
        val pl: String
        val pi: String
        // run is inline and runs its block exactly once, so the compiler accepts this single
        // assignment of each uninitialized val.
        run {
            val i0 = 1980716184
            val i1 = 97199022
            val i2 = 9
            pt = String(decodeChunkC(i0 - i1 + i2)).intern()
            val i3 = 64
            val i4 = 529919998
            val i5 = 0xa043ea90.toInt()
            // Int subtraction and xor wrap around in 32 bits, so the seed is exactly the result of
            // these operations as written.
            pl = String(decodeChunkA((i3 - i4) xor i5)).intern()
            val i6 = 60
            val i7 = 479541214
            val i8 = 0x92b40376.toInt()
            pi = String(decodeChunkD((i6 - i7) xor i8)).intern()
        }
        // A fourth string built the same way is the first buildPaymentData argument, ahead of pl
        // and pi.
        val handler = buildPaymentData(String(decodeChunkF(858623679 + 1033179418 + 11)).intern(), pl, pi)
        PaymentScreenContent(
            navController = fpNavController,
            formHeader = pt,
            isTemplateMode = false,
            paymentData = handler,
            dueDateParams = DueDateParams(
                initialDate = Date(),
                title = String(decodeChunkB(2042702181 - 730602398 + 92)).intern(),
                description = null,
                enabled = true,
                disabledDates = null,
                maxDate = null,
                onDateSelected = AcceptDateLambda.dateInstance),
            selectedBankCodeFormatTab = FpoBankCodeFormatType.Swift,
            onBankCodeFormatChanged = CheckFormatTypeLambda,
            onUpdatePaymentData = CheckPaymentDataLambda,
            onCheckTemplateDataChanged = CheckPaymentAndReferenceLambda,
            onResetDataAfterReturn = NoOpLambda)
    }

    // Decodes the characters of an obfuscated string from the given seed.
    private fun decodeChunkA(seed: Int): CharArray {
        // One char comes from the seed xored with a constant, the rest are xored from it, and
        // toChar keeps each Int's low 16 bits.
        val p1 = 0xfffffa81.toInt() xor seed
        val p2 = 0x17 xor p1
        val p0 = 6 xor p1
        return charArrayOf(p0.toChar(), p1.toChar(), p2.toChar())
    }

    // Decodes the characters of an obfuscated string from the given seed.
    private fun decodeChunkB(raw: Int): CharArray {
        // All eight chars derive from p7 through xor chains, so any change to raw shifts every one
        // of them.
        val p7 = 0xe11 xor raw
        val p2 = 3 xor p7
        val p4 = 3 xor p2
        val p6 = p4 xor 0
        val p3 = 28 xor p4
        val p0 = 0 xor p2
        val p5 = 1 xor p2
        val p1 = 31 xor p0
        return charArrayOf(p0.toChar(), p1.toChar(), p2.toChar(), p3.toChar(), p4.toChar(), p5.toChar(), p6.toChar(), p7.toChar())
    }

    // Decodes the characters of an obfuscated string from the given seed.
    private fun decodeChunkC(raw: Int): CharArray {
        val p2 = 12476 xor raw
        val p1 = 31 xor p2
        val p0 = 9 xor p2
        return charArrayOf(p0.toChar(), p1.toChar(), p2.toChar())
    }

    // Decodes the characters of an obfuscated string from the given seed.
    private fun decodeChunkD(mixed: Int): CharArray {
        val p2 = 0xffffcb1b.toInt() xor mixed
        val p0 = 2 xor p2
        val p1 = 3 xor p0
        return charArrayOf(p0.toChar(), p1.toChar(), p2.toChar())
    }

    // Decodes the characters of an obfuscated string from the given seed.
    private fun decodeChunkF(raw: Int): CharArray {
        val p1 = 0xffff9fb4.toInt() xor raw
        val p2 = 31 xor p1
        val p0 = 9 xor p2
        return charArrayOf(p0.toChar(), p1.toChar(), p2.toChar())
    }

}
