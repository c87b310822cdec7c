/*
 * Loads this month's carbon-footprint data for one ESG product and hands it to the view model.
 * invoke chooses one of two repository calls based on product.isEligible. It builds the call's
 * arguments from the view model's client context and currentMonthStart, then passes the response
 * to handleCarbonFootprintResponse and calls endLoading, in that order. Three private helpers
 * rebuild fixed strings used as a request argument and as an exception message.
 */
package com.evnorix.rbcz.composable.feature.esg

import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.localDateToDate
import java.util.NoSuchElementException

/**
 * Holds no state beyond the product and the view model, so each invoke sends a fresh request.
 */
internal class LoadEsgProductCoroutine(
    private val product: EsgProduct,
    private val model: EsgOverviewViewModel,
) {
    /**
     * Suspends during the repository call; an exception from either branch leaves before the
     * response is handled or endLoading runs.
     */
    suspend operator fun invoke() {
        // Ineligible products use the period query. accountUid comes from the card whose cardId
        // equals productCode, and is 0L when EsgScreenData.cards is null. NoSuchElementException
        // is thrown when cards exist but none matches. The product code itself is sent as mchAuth.
        val response = if (!product.isEligible) {
            model.esgRepository.getCarbonFootprintForPeriod(
                accountId = model.clientContext.clientId2,
                accountUid = EsgScreenData.cards?.let { cards ->
                    (cards.firstOrNull { it.cardId == product.productCode }
                        ?: throw NoSuchElementException(
                            String(decodeStringB(1230365029 - 1039614046 - 71)).intern()
                        )).accountId
                } ?: 0L,
                mchAuth = product.productCode,
                fromDate = FormattingUtils.getDateTimeFormat().format(
                    model.currentMonthStart.localDateToDate()
                ),
                type = 12,
                toDate = String(decodeStringF((0x769681fb xor 0x3d84e394) + 93)).intern(),
                pageId = PageId.APP_ESG_CO2,
            )
        } else {
            // Eligible products parse productCode as the numeric type, so a non-numeric code
            // throws NumberFormatException; this call sends the formatted month start as mchAuth.
            model.esgRepository.getCarbonFootprint(
                accountId = model.clientContext.clientId2,
                type = product.productCode.toInt(),
                mchAuth = FormattingUtils.getDateTimeFormat().format(
                    model.currentMonthStart.localDateToDate()
                ),
                flowId = 12,
                traceId = String(decodeStringC(188687800 - -685205844 - 16)).intern(),
                pageId = PageId.APP_ESG_CO2,
            )
        }
        // The response is handled before endLoading is called, and both view-model calls run only
        // when the request succeeds.
        model.handleCarbonFootprintResponse(response)
        model.endLoading()
    }

    // Rebuilds an obfuscated string from the given key.
    private fun decodeStringB(key2: Int): CharArray {
        // Builds a 54-char array in a fixed order. Slot 9 comes from the key through xor, and
        // every other slot is xor-derived from a slot already set, so reordering these lines
        // changes the result. Each index from 0 to 53 is assigned exactly once.
        val charArray = CharArray(54)
        // toChar keeps only the low 16 bits of the Int xor result.
        charArray[9] = (key2 xor -24402).toChar()
        charArray[24] = (charArray[9].code xor 2).toChar()
        charArray[32] = (charArray[24].code xor 0xd).toChar()
        charArray[45] = (charArray[32].code xor 0x13).toChar()
        charArray[52] = (charArray[32].code xor 4).toChar()
        charArray[16] = (charArray[32].code xor 8).toChar()
        charArray[31] = (charArray[24].code xor 1).toChar()
        charArray[49] = (charArray[52].code xor 6).toChar()
        charArray[0] = (charArray[16].code xor 0x2a).toChar()
        charArray[15] = (charArray[49].code xor 2).toChar()
        charArray[22] = (charArray[31].code xor 0x4d).toChar()
        charArray[20] = (charArray[24].code xor 2).toChar()
        charArray[18] = (charArray[45].code xor 1).toChar()
        charArray[6] = (charArray[22].code xor 0x54).toChar()
        charArray[17] = (charArray[20].code xor 0).toChar()
        charArray[47] = (charArray[49].code xor 7).toChar()
        charArray[40] = (charArray[32].code xor 0x15).toChar()
        charArray[30] = (charArray[47].code xor 0x44).toChar()
        charArray[43] = (charArray[24].code xor 0x4c).toChar()
        charArray[34] = (charArray[52].code xor 6).toChar()
        charArray[19] = (charArray[49].code xor 0x43).toChar()
        charArray[41] = (charArray[18].code xor 0x1b).toChar()
        charArray[13] = (charArray[17].code xor 0).toChar()
        charArray[14] = (charArray[47].code xor 0x10).toChar()
        charArray[50] = (charArray[20].code xor 0xf).toChar()
        charArray[7] = (charArray[40].code xor 0x1d).toChar()
        charArray[53] = (charArray[19].code xor 0xe).toChar()
        charArray[28] = (charArray[53].code xor 0x40).toChar()
        charArray[10] = (charArray[52].code xor 0x45).toChar()
        charArray[37] = (charArray[49].code xor 0xd).toChar()
        charArray[46] = (charArray[30].code xor 0x45).toChar()
        charArray[3] = (charArray[22].code xor 0x4c).toChar()
        charArray[26] = (charArray[43].code xor 0x4d).toChar()
        charArray[2] = (charArray[7].code xor 5).toChar()
        charArray[35] = (charArray[41].code xor 0).toChar()
        charArray[36] = (charArray[40].code xor 0x1d).toChar()
        charArray[44] = (charArray[7].code xor 0x19).toChar()
        charArray[5] = (charArray[52].code xor 6).toChar()
        charArray[48] = (charArray[34].code xor 0xa).toChar()
        charArray[21] = (charArray[32].code xor 0xe).toChar()
        charArray[11] = (charArray[32].code xor 2).toChar()
        charArray[25] = (charArray[53].code xor 0x4b).toChar()
        charArray[4] = (charArray[32].code xor 4).toChar()
        charArray[12] = (charArray[21].code xor 0).toChar()
        charArray[51] = (charArray[11].code xor 0x17).toChar()
        charArray[38] = (charArray[22].code xor 0x47).toChar()
        charArray[27] = (charArray[19].code xor 0x45).toChar()
        charArray[39] = (charArray[25].code xor 0x45).toChar()
        charArray[33] = (charArray[15].code xor 0x15).toChar()
        charArray[42] = (charArray[51].code xor 0x11).toChar()
        charArray[1] = (charArray[25].code xor 0xa).toChar()
        charArray[8] = (charArray[48].code xor 6).toChar()
        charArray[23] = (charArray[26].code xor 8).toChar()
        charArray[29] = (charArray[37].code xor 0x1a).toChar()
        return charArray
    }

    // Rebuilds an obfuscated string from the given key.
    private fun decodeStringC(key2: Int): CharArray {
        // Builds three chars: slot 2 comes from the key, then slot 0 from slot 2 and slot 1 from
        // slot 0, so the chain order is fixed.
        val charArray = CharArray(3)
        charArray[2] = (key2 xor -29001).toChar()
        charArray[0] = (charArray[2].code xor 8).toChar()
        charArray[1] = (charArray[0].code xor 0x19).toChar()
        return charArray
    }

    // Rebuilds an obfuscated string from the given key.
    private fun decodeStringF(key2: Int): CharArray {
        val charArray = CharArray(3)
        // Slot 1 is set first because slots 0 and 2 are both xor-derived from it.
        charArray[1] = (key2 xor 25238).toChar()
        charArray[0] = (charArray[1].code xor 0x19).toChar()
        charArray[2] = (charArray[1].code xor 0x11).toChar()
        return charArray
    }
}
