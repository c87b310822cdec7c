/*
 * Supplies preview content for a rates list: a composable entry point builds three
 * CurrentRateModel samples and passes them to ratesList inside a Column. Every text argument comes
 * from a private helper that fills a fixed-size CharArray from an integer key, and that array is
 * then wrapped in a String and interned. The helpers share no state, and invoke calls each of them
 * once. Inside a helper the order of assignments matters, because most slots are computed from
 * slots set earlier.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.evnorix.rbcz.api.model.currentrates.CurrentRateModel

internal object RatesListPreviewLambda {
    /**
     * Rebuilds the sample list on every call, since nothing here is remembered across
     * recompositions. The second constructor argument is the literal 1 in all three models.
     */
    @Composable
    @JvmStatic
    fun invoke() {
        // Each String(...).intern() returns the pool's canonical instance for that text, so equal
        // strings built on separate calls share one object.
        val rates = listOf(
            CurrentRateModel(String(firstRateFirstChars(0x54484463)).intern(), 1, String(firstRateSecondChars(862418421)).intern(), String(firstRateThirdChars(0x22EBEB90)).intern(), String(firstRateFourthChars(0x1821EBE0)).intern()),
            CurrentRateModel(String(secondRateFirstChars(0x50321ADB)).intern(), 1, String(secondRateSecondChars(487947347)).intern(), String(secondRateThirdChars(0x15E03336)).intern(), String(secondRateFourthChars(1411273508)).intern()),
            CurrentRateModel(String(thirdRateFirstChars(888123938)).intern(), 1, String(thirdRateSecondChars(0x716D8B66)).intern(), String(thirdRateThirdChars(0x61D36D34)).intern(), String(thirdRateFourthChars(0x20CE453E)).intern())
        )
        // The plain Modifier adds no sizing or padding; children stack from the top and align to
        // the start edge.
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ratesList(rates)
        }
    }

    // Each of these builds the characters of one preview rate constructor argument from a key.
    private fun thirdRateThirdChars(j: Int): CharArray = CharArray(5).also {
        // Every helper follows one pattern. One seed slot is the key XORed with a fixed constant,
        // and toChar keeps its low 16 bits. Every other slot is an earlier slot's code XORed with
        // a small constant, so a single key determines the whole array.
        val s = it
        // The seed slot must be written first, because all four lines below read from it directly
        // or through s[1].
        s[4] = (27908 xor j).toChar()
        // XOR with 0 copies the seed, so s[2] and s[4] hold the same character.
        s[2] = (s[4].code xor 0).toChar()
        s[1] = (s[4].code xor 30).toChar()
        s[0] = (s[1].code xor 31).toChar()
        s[3] = (s[0].code xor 1).toChar()
    }
    /**
     * Both s[1] and s[2] derive from s[0], so changing the key flips the same bits in all three
     * characters.
     */
    private fun secondRateFirstChars(j: Int): CharArray = CharArray(3).also {
        val s = it
        s[0] = (6814 xor j).toChar()
        s[1] = (s[0].code xor 16).toChar()
        s[2] = (s[0].code xor 23).toChar()
    }
    private fun firstRateThirdChars(j: Int): CharArray = CharArray(5).also {
        val s = it
        s[1] = (60350 xor j).toChar()
        s[3] = (s[1].code xor 30).toChar()
        s[2] = (s[3].code xor 2).toChar()
        s[0] = (s[3].code xor 1).toChar()
        s[4] = (s[2].code xor 2).toChar()
    }
    private fun thirdRateSecondChars(j: Int): CharArray = CharArray(14).also {
        val s = it
        s[11] = (35586 xor j).toChar()
        s[6] = (s[11].code xor 68).toChar()
        s[4] = (s[11].code xor 1).toChar()
        s[1] = (s[11].code xor 10).toChar()
        s[2] = (s[4].code xor 12).toChar()
        s[12] = (s[2].code xor 6).toChar()
        s[5] = (s[1].code xor 10).toChar()
        s[7] = (s[2].code xor 34).toChar()
        s[10] = (s[11].code xor 3).toChar()
        s[0] = (s[7].code xor 30).toChar()
        s[9] = (s[11].code xor 10).toChar()
        s[13] = (s[12].code xor 2).toChar()
        s[8] = (s[6].code xor 73).toChar()
        // s[3] comes last because it depends on s[0], which in turn waits on s[7] and s[2].
        s[3] = (s[0].code xor 33).toChar()
    }
    private fun firstRateFourthChars(j: Int): CharArray = CharArray(5).also {
        val s = it
        s[4] = (60368 xor j).toChar()
        s[2] = (s[4].code xor 3).toChar()
        s[3] = (s[4].code xor 0).toChar()
        s[1] = (s[3].code xor 30).toChar()
        s[0] = (s[4].code xor 1).toChar()
    }
    private fun secondRateFourthChars(j: Int): CharArray = CharArray(5).also {
        val s = it
        s[4] = (21268 xor j).toChar()
        s[2] = (s[4].code xor 2).toChar()
        s[0] = (s[2].code xor 3).toChar()
        s[1] = (s[4].code xor 30).toChar()
        s[3] = (s[4].code xor 0).toChar()
    }
    /**
     * All thirteen slots derive from seed s[5]. Because of the XOR with 0, s[4] equals s[11] and
     * s[3] equals s[8].
     */
    private fun firstRateSecondChars(j: Int): CharArray = CharArray(13).also {
        val s = it
        s[5] = (30097 xor j).toChar()
        s[12] = (s[5].code xor 23).toChar()
        s[0] = (s[12].code xor 38).toChar()
        s[11] = (s[12].code xor 22).toChar()
        s[10] = (s[5].code xor 16).toChar()
        s[2] = (s[10].code xor 29).toChar()
        s[7] = (s[5].code xor 55).toChar()
        s[6] = (s[7].code xor 115).toChar()
        s[8] = (s[5].code xor 16).toChar()
        s[3] = (s[8].code xor 0).toChar()
        s[9] = (s[8].code xor 21).toChar()
        s[4] = (s[11].code xor 0).toChar()
        s[1] = (s[11].code xor 11).toChar()
    }
    /**
     * s[3] and s[4] are both s[1] XOR 30, so the result repeats one character at those positions.
     */
    private fun secondRateThirdChars(j: Int): CharArray = CharArray(5).also {
        val s = it
        s[2] = (13063 xor j).toChar()
        s[1] = (s[2].code xor 31).toChar()
        s[3] = (s[1].code xor 30).toChar()
        s[4] = (s[1].code xor 30).toChar()
        s[0] = (s[3].code xor 1).toChar()
    }
    private fun thirdRateFirstChars(j: Int): CharArray = CharArray(3).also {
        val s = it
        s[0] = (45669 xor j).toChar()
        s[2] = (s[0].code xor 23).toChar()
        s[1] = (s[0].code xor 5).toChar()
    }
    /**
     * Every slot reads seed s[2] directly: s[0] copies it, and s[3] and s[4] are identical.
     */
    private fun thirdRateFourthChars(j: Int): CharArray = CharArray(5).also {
        val s = it
        s[2] = (17679 xor j).toChar()
        s[1] = (s[2].code xor 31).toChar()
        s[3] = (s[2].code xor 1).toChar()
        s[4] = (s[2].code xor 1).toChar()
        s[0] = (s[2].code xor 0).toChar()
    }
    /**
     * s[2] is written before s[1], but their order is free because both read only s[0].
     */
    private fun firstRateFirstChars(j: Int): CharArray = CharArray(3).also {
        val s = it
        s[0] = (17462 xor j).toChar()
        s[2] = (s[0].code xor 17).toChar()
        s[1] = (s[0].code xor 6).toChar()
    }
    /**
     * s[5] is set last because it reads s[2], which needs s[7], and s[7] is taken from the seed
     * s[1].
     */
    private fun secondRateSecondChars(j: Int): CharArray = CharArray(8).also {
        val s = it
        s[1] = (31782 xor j).toChar()
        s[7] = (s[1].code xor 16).toChar()
        s[6] = (s[7].code xor 11).toChar()
        s[3] = (s[1].code xor 26).toChar()
        s[2] = (s[7].code xor 23).toChar()
        s[0] = (s[7].code xor 32).toChar()
        s[4] = (s[1].code xor 15).toChar()
        s[5] = (s[2].code xor 29).toChar()
    }
}
