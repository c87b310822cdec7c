package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.PaymentsLocalSource
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.network.MchApi
import java.io.File

/**
 * Repository behind PaymentsRepository; exportPdf only talks to the api, and the result type it
 * returns comes from mapToRepositoryResponse.
 */
class PaymentsRepositoryImpl(
    private val api: MchApi,
    private val localSource: PaymentsLocalSource,
) : PaymentsRepository {

    /**
     * Downloads the report for the given module, time range and machine into outputFile and
     * returns that same File on success. outputFile must be writable: any existing content is
     * replaced, not appended to.
     */
    override suspend fun exportPdf(
        outputFile: File,
        approvalModule: String,
        fromDate: Long,
        toDate: Long,
        rpt: String,
        fileName: String,
        machineId: PageId
    ): RepositoryResponse<out File> {

        // The fifth argument is rebuilt at call time by decodeCharsE; the seed is plain Int
        // arithmetic, and subtracting a negative literal adds it. Changing any of the three
        // literals changes every character produced.
        val response = api.getDpoConfirmationSync(
            approvalModule,
            fromDate,
            toDate,
            rpt,
            String(decodeCharsE(892812478 - -810949206 + 43)).intern(),
            fileName,
            machineId
        )
        // The lambda receives the response body and must return the value wrapped in the result,
        // so it yields outputFile only after the copy has finished.
        val result = response.mapToRepositoryResponse { body ->
            body.byteStream().use { input ->
                outputFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            // copyTo reads until end of stream, so an empty body produces an empty file rather
            // than an error.
            outputFile
        }
        return result
    }

}


// Each decoder rebuilds the characters of an obfuscated constant from a seed value.
private fun decodeCharsE(i: Int): CharArray {
    val cArr = CharArray(4)
    cArr[1] = (22390 xor i).toChar()
    // Relative to slot 1, slot 3 is slot 1 xor 12, slot 0 is slot 1 xor 15 (12 xor 3), and slot 2
    // is slot 1 xor 5 (15 xor 10). Only the seed changes the absolute values, never these offsets.
    cArr[3] = (cArr[1].code xor 12).toChar()
    cArr[0] = (cArr[3].code xor 3).toChar()
    cArr[2] = (cArr[0].code xor 10).toChar()
    return cArr
}

/**
 * This works like decodeCharsE, but over 47 slots, and the seed is the only input. Every line
 * after the first reads a slot filled earlier, so reordering or removing a line changes the text
 * that follows from it.
 */
private fun decodeCharsG(i: Int): CharArray {
    val cArr = CharArray(47)
    // This is the only line that uses the seed; all other slots are fixed XOR offsets from this
    // one.
    cArr[11] = (56565 xor i).toChar()
    cArr[15] = (cArr[11].code xor 84).toChar()
    cArr[45] = (cArr[11].code xor 29).toChar()
    cArr[28] = (cArr[15].code xor 72).toChar()
    cArr[38] = (cArr[28].code xor 12).toChar()
    cArr[36] = (cArr[45].code xor 6).toChar()
    cArr[27] = (cArr[15].code xor 81).toChar()
    cArr[21] = (cArr[11].code xor 1).toChar()
    cArr[31] = (cArr[45].code xor 73).toChar()
    cArr[41] = (cArr[21].code xor 29).toChar()
    cArr[40] = (cArr[11].code xor 1).toChar()
    cArr[33] = (cArr[38].code xor 20).toChar()
    cArr[4] = (cArr[27].code xor 86).toChar()
    cArr[3] = (cArr[21].code xor 30).toChar()
    cArr[7] = (cArr[15].code xor 7).toChar()
    cArr[17] = (cArr[41].code xor 13).toChar()
    cArr[1] = (cArr[17].code xor 3).toChar()
    cArr[34] = (cArr[4].code xor 73).toChar()
    cArr[20] = (cArr[27].code xor 25).toChar()
    cArr[2] = (cArr[27].code xor 26).toChar()
    cArr[14] = (cArr[36].code xor 13).toChar()
    cArr[13] = (cArr[41].code xor 2).toChar()
    cArr[43] = (cArr[14].code xor 17).toChar()
    cArr[19] = (cArr[14].code xor 3).toChar()
    cArr[39] = (cArr[27].code xor 25).toChar()
    cArr[24] = (cArr[36].code xor 79).toChar()
    // xor 0 copies the slot unchanged, so slots 9 and 40 always hold the same character.
    cArr[9] = (cArr[40].code xor 0).toChar()
    cArr[42] = (cArr[38].code xor 22).toChar()
    cArr[22] = (cArr[4].code xor 69).toChar()
    cArr[32] = (cArr[3].code xor 76).toChar()
    cArr[46] = (cArr[13].code xor 8).toChar()
    cArr[29] = (cArr[45].code xor 5).toChar()
    cArr[8] = (cArr[40].code xor 85).toChar()
    cArr[6] = (cArr[41].code xor 0).toChar()
    cArr[30] = (cArr[28].code xor 10).toChar()
    cArr[0] = (cArr[30].code xor 6).toChar()
    cArr[44] = (cArr[42].code xor 28).toChar()
    cArr[26] = (cArr[42].code xor 27).toChar()
    cArr[10] = (cArr[46].code xor 0).toChar()
    cArr[37] = (cArr[7].code xor 0).toChar()
    cArr[16] = (cArr[34].code xor 73).toChar()
    cArr[23] = (cArr[26].code xor 78).toChar()
    cArr[5] = (cArr[7].code xor 84).toChar()
    cArr[35] = (cArr[28].code xor 27).toChar()
    cArr[12] = (cArr[14].code xor 16).toChar()
    cArr[18] = (cArr[9].code xor 23).toChar()
    cArr[25] = (cArr[17].code xor 11).toChar()
    return cArr
}

/**
 * This follows the same scheme as decodeCharsG: one seed-derived slot, and a strict dependency
 * order for the rest.
 */
private fun decodeCharsF(i: Int): CharArray {
    val cArr = CharArray(47)
    // This is the root slot, and every other slot in this array is reached from it.
    cArr[22] = (48613 xor i).toChar()
    cArr[1] = (cArr[22].code xor 4).toChar()
    cArr[20] = (cArr[22].code xor 10).toChar()
    cArr[36] = (cArr[20].code xor 7).toChar()
    cArr[32] = (cArr[22].code xor 69).toChar()
    cArr[30] = (cArr[36].code xor 13).toChar()
    cArr[14] = (cArr[30].code xor 0).toChar()
    cArr[6] = (cArr[14].code xor 10).toChar()
    cArr[23] = (cArr[14].code xor 69).toChar()
    cArr[33] = (cArr[20].code xor 24).toChar()
    cArr[4] = (cArr[6].code xor 79).toChar()
    cArr[34] = (cArr[33].code xor 30).toChar()
    cArr[28] = (cArr[34].code xor 6).toChar()
    cArr[19] = (cArr[32].code xor 70).toChar()
    cArr[17] = (cArr[22].code xor 7).toChar()
    cArr[38] = (cArr[36].code xor 11).toChar()
    cArr[25] = (cArr[23].code xor 73).toChar()
    cArr[29] = (cArr[38].code xor 8).toChar()
    cArr[16] = (cArr[22].code xor 69).toChar()
    cArr[15] = (cArr[36].code xor 79).toChar()
    cArr[3] = (cArr[15].code xor 75).toChar()
    cArr[26] = (cArr[22].code xor 11).toChar()
    cArr[42] = (cArr[36].code xor 29).toChar()
    cArr[8] = (cArr[14].code xor 66).toChar()
    cArr[5] = (cArr[25].code xor 29).toChar()
    cArr[13] = (cArr[22].code xor 8).toChar()
    cArr[18] = (cArr[17].code xor 7).toChar()
    cArr[46] = (cArr[38].code xor 6).toChar()
    cArr[10] = (cArr[25].code xor 12).toChar()
    cArr[24] = (cArr[26].code xor 73).toChar()
    cArr[35] = (cArr[5].code xor 0).toChar()
    cArr[12] = (cArr[32].code xor 85).toChar()
    cArr[39] = (cArr[14].code xor 10).toChar()
    cArr[7] = (cArr[35].code xor 84).toChar()
    cArr[44] = (cArr[10].code xor 12).toChar()
    cArr[37] = (cArr[24].code xor 7).toChar()
    cArr[43] = (cArr[42].code xor 1).toChar()
    cArr[0] = (cArr[46].code xor 6).toChar()
    cArr[27] = (cArr[16].code xor 86).toChar()
    cArr[9] = (cArr[13].code xor 31).toChar()
    cArr[45] = (cArr[46].code xor 11).toChar()
    cArr[41] = (cArr[29].code xor 4).toChar()
    cArr[2] = (cArr[24].code xor 75).toChar()
    cArr[21] = (cArr[43].code xor 6).toChar()
    cArr[31] = (cArr[1].code xor 70).toChar()
    cArr[11] = (cArr[18].code xor 22).toChar()
    cArr[40] = (cArr[27].code xor 4).toChar()
    return cArr
}

/**
 * This follows the same scheme as the other decoders, with slot 31 as the root.
 */
private fun decodeCharsA(i: Int): CharArray {
    val cArr = CharArray(47)
    // XOR is commutative, so writing i first does not change the result.
    cArr[31] = (i xor 54826).toChar()
    cArr[16] = (cArr[31].code xor 7).toChar()
    cArr[4] = (cArr[31].code xor 7).toChar()
    cArr[41] = (cArr[16].code xor 79).toChar()
    cArr[13] = (cArr[4].code xor 77).toChar()
    cArr[11] = (cArr[16].code xor 83).toChar()
    cArr[33] = (cArr[31].code xor 80).toChar()
    cArr[30] = (cArr[4].code xor 69).toChar()
    cArr[9] = (cArr[11].code xor 1).toChar()
    cArr[36] = (cArr[31].code xor 79).toChar()
    cArr[37] = (cArr[36].code xor 72).toChar()
    cArr[43] = (cArr[11].code xor 7).toChar()
    cArr[25] = (cArr[31].code xor 78).toChar()
    cArr[44] = (cArr[16].code xor 73).toChar()
    cArr[27] = (cArr[43].code xor 2).toChar()
    cArr[3] = (cArr[4].code xor 76).toChar()
    cArr[28] = (cArr[11].code xor 28).toChar()
    cArr[32] = (cArr[11].code xor 83).toChar()
    cArr[22] = (cArr[43].code xor 17).toChar()
    cArr[17] = (cArr[25].code xor 11).toChar()
    cArr[15] = (cArr[28].code xor 72).toChar()
    cArr[23] = (cArr[33].code xor 87).toChar()
    cArr[40] = (cArr[25].code xor 27).toChar()
    cArr[29] = (cArr[15].code xor 76).toChar()
    cArr[2] = (cArr[9].code xor 30).toChar()
    cArr[14] = (cArr[11].code xor 22).toChar()
    cArr[6] = (cArr[29].code xor 4).toChar()
    cArr[1] = (cArr[36].code xor 9).toChar()
    cArr[18] = (cArr[36].code xor 13).toChar()
    cArr[8] = (cArr[41].code xor 72).toChar()
    cArr[45] = (cArr[36].code xor 6).toChar()
    cArr[24] = (cArr[22].code xor 66).toChar()
    cArr[26] = (cArr[30].code xor 11).toChar()
    cArr[5] = (cArr[4].code xor 84).toChar()
    cArr[19] = (cArr[40].code xor 20).toChar()
    cArr[0] = (cArr[14].code xor 6).toChar()
    cArr[10] = (cArr[13].code xor 8).toChar()
    cArr[34] = (cArr[24].code xor 78).toChar()
    cArr[7] = (cArr[10].code xor 69).toChar()
    cArr[21] = (cArr[4].code xor 82).toChar()
    cArr[35] = (cArr[7].code xor 84).toChar()
    cArr[46] = (cArr[25].code xor 12).toChar()
    cArr[38] = (cArr[33].code xor 20).toChar()
    cArr[42] = (cArr[13].code xor 24).toChar()
    cArr[12] = (cArr[19].code xor 19).toChar()
    cArr[20] = (cArr[23].code xor 79).toChar()
    cArr[39] = (cArr[43].code xor 27).toChar()
    return cArr
}

/**
 * This follows the same scheme, with slot 33 as the root.
 */
private fun decodeCharsD(i: Int): CharArray {
    val cArr = CharArray(47)
    cArr[33] = (i xor 8016).toChar()
    cArr[39] = (cArr[33].code xor 24).toChar()
    cArr[26] = (cArr[33].code xor 25).toChar()
    cArr[4] = (cArr[39].code xor 79).toChar()
    cArr[34] = (cArr[39].code xor 6).toChar()
    cArr[32] = (cArr[39].code xor 79).toChar()
    cArr[3] = (cArr[4].code xor 76).toChar()
    cArr[14] = (cArr[32].code xor 69).toChar()
    cArr[30] = (cArr[4].code xor 69).toChar()
    cArr[29] = (cArr[39].code xor 4).toChar()
    cArr[18] = (cArr[30].code xor 0).toChar()
    cArr[8] = (cArr[29].code xor 76).toChar()
    cArr[43] = (cArr[39].code xor 27).toChar()
    cArr[40] = (cArr[34].code xor 27).toChar()
    cArr[9] = (cArr[30].code xor 23).toChar()
    cArr[35] = (cArr[34].code xor 29).toChar()
    cArr[10] = (cArr[40].code xor 23).toChar()
    cArr[46] = (cArr[33].code xor 18).toChar()
    cArr[37] = (cArr[30].code xor 69).toChar()
    // Slots 7 and 16 are both slot 4 xor 0, so all three always match.
    cArr[7] = (cArr[4].code xor 0).toChar()
    cArr[16] = (cArr[4].code xor 0).toChar()
    cArr[22] = (cArr[8].code xor 66).toChar()
    cArr[36] = (cArr[34].code xor 1).toChar()
    cArr[31] = (cArr[14].code xor 66).toChar()
    cArr[38] = (cArr[30].code xor 6).toChar()
    cArr[5] = (cArr[26].code xor 26).toChar()
    cArr[20] = (cArr[10].code xor 10).toChar()
    cArr[0] = (cArr[5].code xor 23).toChar()
    cArr[11] = (cArr[3].code xor 31).toChar()
    cArr[42] = (cArr[3].code xor 25).toChar()
    cArr[21] = (cArr[30].code xor 23).toChar()
    cArr[19] = (cArr[14].code xor 3).toChar()
    cArr[13] = (cArr[9].code xor 31).toChar()
    cArr[28] = (cArr[22].code xor 10).toChar()
    cArr[23] = (cArr[29].code xor 75).toChar()
    cArr[25] = (cArr[28].code xor 6).toChar()
    cArr[45] = (cArr[3].code xor 2).toChar()
    cArr[41] = (cArr[39].code xor 0).toChar()
    cArr[17] = (cArr[40].code xor 16).toChar()
    cArr[24] = (cArr[10].code xor 66).toChar()
    cArr[15] = (cArr[11].code xor 84).toChar()
    cArr[1] = (cArr[42].code xor 20).toChar()
    cArr[12] = (cArr[24].code xor 82).toChar()
    cArr[6] = (cArr[13].code xor 2).toChar()
    cArr[44] = (cArr[5].code xor 29).toChar()
    cArr[2] = (cArr[40].code xor 30).toChar()
    cArr[27] = (cArr[5].code xor 2).toChar()
    return cArr
}

/**
 * This follows the same scheme, with slot 29 as the root.
 */
private fun decodeCharsC(i: Int): CharArray {
    val cArr = CharArray(47)
    cArr[29] = (i xor 55691).toChar()
    cArr[9] = (cArr[29].code xor 25).toChar()
    cArr[8] = (cArr[29].code xor 76).toChar()
    cArr[7] = (cArr[9].code xor 82).toChar()
    cArr[4] = (cArr[9].code xor 82).toChar()
    cArr[6] = (cArr[9].code xor 29).toChar()
    cArr[45] = (cArr[8].code xor 73).toChar()
    cArr[2] = (cArr[9].code xor 30).toChar()
    cArr[30] = (cArr[29].code xor 14).toChar()
    cArr[19] = (cArr[4].code xor 70).toChar()
    cArr[3] = (cArr[45].code xor 2).toChar()
    cArr[17] = (cArr[45].code xor 12).toChar()
    cArr[39] = (cArr[19].code xor 9).toChar()
    cArr[21] = (cArr[2].code xor 30).toChar()
    cArr[10] = (cArr[39].code xor 10).toChar()
    cArr[38] = (cArr[2].code xor 15).toChar()
    cArr[12] = (cArr[9].code xor 7).toChar()
    cArr[20] = (cArr[21].code xor 29).toChar()
    cArr[42] = (cArr[4].code xor 85).toChar()
    cArr[31] = (cArr[7].code xor 7).toChar()
    cArr[25] = (cArr[7].code xor 73).toChar()
    cArr[11] = (cArr[39].code xor 28).toChar()
    cArr[27] = (cArr[25].code xor 31).toChar()
    cArr[35] = (cArr[10].code xor 17).toChar()
    // Slot 40 is a plain copy of slot 9.
    cArr[40] = (cArr[9].code xor 0).toChar()
    cArr[23] = (cArr[2].code xor 76).toChar()
    cArr[44] = (cArr[25].code xor 0).toChar()
    cArr[33] = (cArr[10].code xor 18).toChar()
    cArr[46] = (cArr[27].code xor 19).toChar()
    cArr[16] = (cArr[39].code xor 79).toChar()
    cArr[13] = (cArr[10].code xor 8).toChar()
    cArr[41] = (cArr[19].code xor 9).toChar()
    cArr[37] = (cArr[17].code xor 66).toChar()
    cArr[32] = (cArr[46].code xor 69).toChar()
    cArr[26] = (cArr[25].code xor 7).toChar()
    cArr[34] = (cArr[12].code xor 28).toChar()
    cArr[22] = (cArr[29].code xor 14).toChar()
    cArr[15] = (cArr[20].code xor 72).toChar()
    cArr[43] = (cArr[37].code xor 84).toChar()
    cArr[28] = (cArr[16].code xor 79).toChar()
    cArr[1] = (cArr[20].code xor 14).toChar()
    cArr[18] = (cArr[32].code xor 69).toChar()
    cArr[0] = (cArr[26].code xor 13).toChar()
    cArr[36] = (cArr[2].code xor 4).toChar()
    cArr[5] = (cArr[19].code xor 18).toChar()
    cArr[14] = (cArr[34].code xor 12).toChar()
    cArr[24] = (cArr[45].code xor 73).toChar()
    return cArr
}

/**
 * This produces 19 characters from slot 8, using the same ordering rule as the other decoders.
 */
private fun decodeCharsB(i: Int): CharArray {
    val cArr = CharArray(19)
    cArr[8] = (i xor 13060).toChar()
    cArr[3] = (cArr[8].code xor 17).toChar()
    cArr[12] = (cArr[3].code xor 21).toChar()
    cArr[18] = (cArr[8].code xor 6).toChar()
    cArr[17] = (cArr[8].code xor 22).toChar()
    // Slot 5 is a plain copy of slot 12.
    cArr[5] = (cArr[12].code xor 0).toChar()
    cArr[1] = (cArr[12].code xor 4).toChar()
    cArr[2] = (cArr[18].code xor 27).toChar()
    cArr[6] = (cArr[5].code xor 24).toChar()
    cArr[15] = (cArr[5].code xor 77).toChar()
    cArr[7] = (cArr[6].code xor 20).toChar()
    cArr[16] = (cArr[3].code xor 21).toChar()
    cArr[4] = (cArr[7].code xor 61).toChar()
    cArr[13] = (cArr[7].code xor 25).toChar()
    cArr[9] = (cArr[1].code xor 11).toChar()
    cArr[10] = (cArr[8].code xor 17).toChar()
    cArr[11] = (cArr[3].code xor 48).toChar()
    cArr[14] = (cArr[4].code xor 53).toChar()
    cArr[0] = (cArr[7].code xor 3).toChar()
    return cArr
}
