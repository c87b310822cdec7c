/*
 * Implements the payments repository on top of an MchApi client and a PaymentsLocalSource store.
 * Nearly every method copies its arguments into one api call, sometimes renamed or reordered. It
 * then turns the resulting ApiResponse into a RepositoryResponse with toRepositoryResponse or
 * mapToRepositoryResponse; seven calls that submit or create DPO, FPO and SEPA payments and
 * conversions pass through mapValidationFailure first. Bank infos and currencies are the only data
 * read from localSource before the network, and they are written back only after a successful
 * reply. A few request fields are fixed strings rebuilt on each call from XOR chains over a seed,
 * and downloadPaymentFile streams a response body into a file the caller supplies.
 */
package com.evnorix.rbcz.api.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.PaymentsLocalSource
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.mapValidationFailure
import com.evnorix.rbcz.api.model.Currency
import com.evnorix.rbcz.api.model.convertToCurrencies
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.MchValues
import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.data.mch.model.response.Limit
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.PaymentOverview
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import com.evnorix.rbcz.data.mch.model.PaymentTemplate
import com.evnorix.rbcz.data.mch.model.StandingOrder
import com.evnorix.rbcz.data.mch.model.request.BatchPaymentsCancelRequestBody
import com.evnorix.rbcz.data.mch.model.request.ConversionRequest
import com.evnorix.rbcz.data.mch.model.request.DetectPaymentFormRequestBody
import com.evnorix.rbcz.data.mch.model.request.FpoPaymentRequest
import com.evnorix.rbcz.data.mch.model.request.PaymentLimitsRequest
import com.evnorix.rbcz.data.mch.model.request.PaymentTemplateUniqueResponse
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoCancelRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoTemplatesRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsFpoTemplatesRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsSdpoAmendRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsSdpoCancelRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsSdpoNewRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsSepaTemplatesRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsTemplatesRequestBody
import com.evnorix.rbcz.data.mch.model.request.SearchRecipientRequest
import com.evnorix.rbcz.data.mch.model.request.SepaPaymentRequest
import com.evnorix.rbcz.data.mch.model.request.SuggestValueDateRequestBody
import com.evnorix.rbcz.data.mch.model.request.UpdatePaymentRecipientRequestBody
import com.evnorix.rbcz.data.mch.model.request.conversionInfo.ConversionConversionInfoRequest
import com.evnorix.rbcz.data.mch.model.request.conversionInfo.DomesticPaymentConversionInfoRequest
import com.evnorix.rbcz.data.mch.model.request.conversionInfo.ForeignPaymentConversionInfoRequest
import com.evnorix.rbcz.data.mch.model.response.BankBranchInfoResponse
import com.evnorix.rbcz.data.mch.model.response.BatchPaymentListItemResponse
import com.evnorix.rbcz.data.mch.model.response.DetectPaymentFormResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentFpoCancelResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentLimitResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsBatchesResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsDeleteResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsDpoListResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsFpoTemplateDetailResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsRecipientsResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsSepaCancelResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsSepaTemplatesDetailResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsTemplatesDetailResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsTemplatesResponse
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import com.evnorix.rbcz.data.mch.model.response.StandingOrdersDpoListResponse
import com.evnorix.rbcz.data.mch.model.response.SuggestValueDateResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.data.mch.model.response.payment.CheckBicResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse
import com.evnorix.rbcz.network.ApiResponse
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.util.FormattingUtils
import java.io.File
import java.math.BigDecimal
import java.util.Date

// Each decoder rebuilds the characters of an obfuscated constant from a seed value.
private fun decodeCharsE(i: Int): CharArray {
    val cArr = CharArray(4)
    // Only this slot uses the seed. toChar() keeps the low 16 bits of 22390 xor i, so seeds that
    // differ only above bit 15 give the same four characters.
    cArr[1] = (22390 xor i).toChar()
    // Every other slot is slot 1 xored with a constant that builds up along the chain: slot 3 from
    // 1, slot 0 from 3, slot 2 from 0. So if the seed's low bits change by xor d, every character
    // changes by xor d. For example, flipping bit 0 of i flips bit 0 of all four characters.
    cArr[3] = (cArr[1].code xor 12).toChar()
    cArr[0] = (cArr[3].code xor 3).toChar()
    cArr[2] = (cArr[0].code xor 10).toChar()
    return cArr
}

private fun decodeCharsG(i: Int): CharArray {
    // Fills 47 slots in a fixed, scattered order from one root at index 11. As in the
    // four-character helper, each later slot is that root xored with a constant that builds up
    // along the chain, so only the low 16 bits of 56565 xor i reach the output.
    val cArr = CharArray(47)
    // This is the root, and it is the only line that uses the seed. Every following line needs its
    // source slot to be written already, so the lines cannot be reordered without changing the
    // characters.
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
    // Slots 21 and 40 both come from slot 11 xor 1, so they always hold the same character
    // whatever the seed.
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
    // An xor with 0 copies slot 40 unchanged into slot 9. Because slot 40 equals slot 21, these
    // three positions share one character.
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

private fun decodeCharsF(i: Int): CharArray {
    // Builds another 47-character array, this time rooted at index 22. The same property holds as
    // in the other helpers: changing the seed's low 16 bits by xor d changes every character by
    // xor d.
    val cArr = CharArray(47)
    // Root slot: 48613 xor i, cut to 16 bits by toChar(). Every other value in this function comes
    // from this one through later xors.
    cArr[22] = (48613 xor i).toChar()
    cArr[1] = (cArr[22].code xor 4).toChar()
    cArr[20] = (cArr[22].code xor 10).toChar()
    cArr[36] = (cArr[20].code xor 7).toChar()
    cArr[32] = (cArr[22].code xor 69).toChar()
    cArr[30] = (cArr[36].code xor 13).toChar()
    // Xor with 0 makes slot 14 a copy of slot 30. Slot 30 is in turn slot 36 xor 13, and slot 36
    // is slot 20 xor 7, which shows how each value builds on an earlier one.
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
    // Slot 16 repeats the step used for slot 32 (slot 22 xor 69), so the two positions always
    // match.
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
    // Returned as filled, with no trimming. A caller gets a fixed 47-character array for any seed.
    return cArr
}

private fun decodeCharsA(i: Int): CharArray {
    // A 47-character chain rooted at index 31. The seed is written on the left of xor here, but
    // xor is commutative, so i xor 54826 equals 54826 xor i.
    val cArr = CharArray(47)
    // Root slot. The result is cut to 16 bits, so for example seeds 0x00010000 and 0 give the same
    // character here and therefore the same whole array.
    cArr[31] = (i xor 54826).toChar()
    cArr[16] = (cArr[31].code xor 7).toChar()
    // Slots 16 and 4 both come from slot 31 xor 7, so they are always equal.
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
    // Returned as filled. The output depends only on the seed's low 16 bits, so callers need not
    // keep the upper bits stable.
    return cArr
}

private fun decodeCharsD(i: Int): CharArray {
    // A 47-character chain rooted at index 33 with constant 8016. As elsewhere, each slot is the
    // root xored with a constant that builds up along the chain.
    val cArr = CharArray(47)
    // Root slot. 8016 fits in 16 bits, so bits of i above bit 15 pass through xor unchanged and
    // are then dropped by toChar().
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
    // Slots 7 and 16 are both plain copies of slot 4 (xor 0), so those three positions always
    // match.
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
    // Returned unchanged after all assignments. The same seed always gives the same array.
    return cArr
}

private fun decodeCharsC(i: Int): CharArray {
    // A 47-character chain rooted at index 29. Its structure matches the other helpers, and only
    // the root constant and the order of steps differ.
    val cArr = CharArray(47)
    // Root slot: i xor 55691, truncated to one 16-bit char. Every later line depends on this
    // value.
    cArr[29] = (i xor 55691).toChar()
    cArr[9] = (cArr[29].code xor 25).toChar()
    cArr[8] = (cArr[29].code xor 76).toChar()
    cArr[7] = (cArr[9].code xor 82).toChar()
    // Slots 7 and 4 are both slot 9 xor 82, so they hold the same character.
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
    // Returned as filled. Reordering any earlier line that reads a slot before it is written would
    // silently change this output.
    return cArr
}

/**
 * A 19-character chain rooted at index 8. getStandingOrdersDpoList builds its fixed paymentChannel
 * value from it, so any change here changes what that request sends.
 */
private fun decodeCharsB(i: Int): CharArray {
    val cArr = CharArray(19)
    // Root slot: i xor 13060 kept to 16 bits. Every other slot is this root xored with a constant
    // that builds up along the chain.
    cArr[8] = (i xor 13060).toChar()
    cArr[3] = (cArr[8].code xor 17).toChar()
    cArr[12] = (cArr[3].code xor 21).toChar()
    cArr[18] = (cArr[8].code xor 6).toChar()
    cArr[17] = (cArr[8].code xor 22).toChar()
    // Xor with 0 makes slot 5 a copy of slot 12. Slot 12 is itself slot 3 xor 21, and slot 3 is
    // slot 8 xor 17.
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
    // Returned without trimming. Wrapped in String(...).intern() by its caller, the value becomes
    // one pooled instance reused across calls.
    return cArr
}

/**
 * The class has no fields besides the two constructor collaborators: api does every remote call,
 * and localSource holds the cached bank infos and currencies. Every method is a suspend function
 * that returns a RepositoryResponse, so failures reach callers as values rather than through this
 * class's own control flow.
 */
class PaymentsRepositoryImpl(
    private val api: MchApi,
    private val localSource: PaymentsLocalSource
) : PaymentsRepository {

    // This function shows how the app loads payments and builds the request
    // from user filters and sort options.
    override suspend fun searchDpoList(
        clientId: Long,
        accountId: Long,
        accountNumber: String,
        idFrom: Long?,
        idTo: Long?,
        symbolReferenceFrom: String,
        symbolReferenceTo: String,
        titleFrom: String,
        paymentStatus: String?,
        dueDateFrom: Date?,
        dueDateTo: Date?,
        amountCurrency: String?,
        paymentChannel: String?,
        direction: String?,
        amountFrom: BigDecimal?,
        amountTo: BigDecimal?,
        sortField: String?,
        sortOrder: String?,
        bankCode: String?,
        rbcDataCodeConst: String?,
        cardNumber: String?,
        correlationId: PageId
    ): RepositoryResponse<PaymentsDpoListResponse> = toRepositoryResponse(
        api.getPayments(
            clientId = clientId,
            accountId = accountId,
            accountNumber = accountNumber,
            idFrom = idFrom,
            idTo = idTo,
            symbolReferenceFromTo = MchValues.formatPair(symbolReferenceFrom, symbolReferenceTo),
            paymentStatus = paymentStatus,
            titleFrom = titleFrom,
            dateFrom = dueDateFrom?.let { FormattingUtils.getDateTimeFormat().format(it) },
            dateTo = dueDateTo?.let { FormattingUtils.getDateTimeFormat().format(it) },
            amountCurrency = amountCurrency,
            paymentChannel = paymentChannel,
            direction = direction,
            amountFrom = amountFrom,
            amountTo = amountTo,
            sortField = sortField,
            sortOrder = sortOrder,
            bankCode = bankCode,
            rbcDataCodeConst = rbcDataCodeConst,
            cardNumber = cardNumber,
            correlationId = correlationId
        )
    )

    // This function shows how the app loads standing orders with the request parameters it
    // needs.
    override suspend fun getStandingOrdersDpoList(
        clientId: Long,
        accountId: Long,
        accountNumber: String,
        beneficiaryAccountNumber: Long,
        beneficiaryBankCode: Long,
        statusDestinationState: String?,
        correlationId: PageId
    ): RepositoryResponse<StandingOrdersDpoListResponse> = toRepositoryResponse(
        api.getStandingOrders(
            clientId = clientId,
            accountId = accountId,
            accountNumber = accountNumber,
            statusDestinationState = statusDestinationState,
            beneficiaryAccountNumber = beneficiaryAccountNumber,
            beneficiaryBankCode = beneficiaryBankCode,
            paymentChannel = String(decodeCharsB(55 - 406783040 xor 0xc871c896.toInt())).intern(),
            typeDestinationState = String(decodeTextChars(1103532223 - 665889221 - 92)).intern(),
            correlationId = correlationId
        )
    )

    // This function shows how the app loads the list of payment batches.
    override suspend fun getPaymentBatches(
        clientId: Long,
        accountId: Long,
        accountNumber: String,
        idStart: Long?,
        idEnd: Long?,
        statusDestinationState: String?,
        type: String?,
        correlationId: PageId
    ): RepositoryResponse<PaymentsBatchesResponse> =
        toRepositoryResponse(
            api.getPaymentBatches(
                clientId = clientId,
                accountId = accountId,
                accountNumber = accountNumber,
                idStart = idStart,
                idEnd = idEnd,
                statusDestinationState = statusDestinationState,
                type = type,
                correlationId = correlationId
            )
        )

    // This function shows how the app loads the details of an existing payment template.
    override suspend fun getPaymentTemplateDetail(
        clientId: Long,
        id: String,
        correlationId: PageId
    ): RepositoryResponse<PaymentsTemplatesDetailResponse> = toRepositoryResponse(
        api.getDpoTemplateDetail(
            id = id,
            clientId = clientId,
            correlationId = correlationId
        )
    )

    // This function shows how the app loads saved payment recipients.
    override suspend fun getPaymentRecipients(
        clientId: Long,
        limit: Int,
        offset: Int,
        search: String?,
        sort: String?,
        sortDir: String?,
        correlationId: PageId
    ): RepositoryResponse<PaymentsRecipientsResponse> = toRepositoryResponse(
        api.getPaymentRecipients(
            clientId = clientId,
            search = search,
            limit = limit,
            offset = offset,
            sort = sort,
            sortDir = sortDir,
            correlationId = correlationId
        )
    )

    // This function shows how the app deletes a payment.
    override suspend fun deleteRecipient(
        id: String,
        correlationId: PageId
    ): RepositoryResponse<Unit> = toRepositoryResponse(
        api.deletePayment(
            id = id,
            correlationId = correlationId
        )
    )

    /**
     * The return type is inferred from toRepositoryResponse on the api result. Arguments are
     * passed by name, so the order of orderId, accountKey and sessionId here does not need to
     * match the api signature.
     */
    override suspend fun getSepaPaymentOrderDetail(
        orderId: Long,
        accountKey: Long,
        sessionId: String,
        branchId: String,
        orderType: String,
        pageId: PageId
    ) = api.getSepaPaymentOrderDetail(
        sessionId = sessionId,
        orderId = orderId,
        accountKey = accountKey,
        branchId = branchId,
        orderType = orderType,
        pageId = pageId
    ).toRepositoryResponse()

    /**
     * Forwards the body and page id unchanged to createForeignPaymentTemplate. No
     * mapValidationFailure step runs here, unlike the payment submissions further down.
     */
    override suspend fun createFpoTemplate(
        body: PaymentsFpoTemplatesRequestBody,
        pageId: PageId
    ) = api.createForeignPaymentTemplate(
        body = body,
        pageId = pageId
    ).toRepositoryResponse()

    /**
     * Returns the stored bank list when one exists and skipCache is false; otherwise it asks the
     * network and returns that reply as it is. For example, with skipCache = true and a full
     * cache, the api is still called, and a success then replaces the stored list. A forced
     * refresh therefore also updates later reads that use the cache.
     */
    override suspend fun getBankInfoList(pageId: PageId, skipCache: Boolean): RepositoryResponse<Array<BankInfo>> {
        // With skipCache the local source is never read. A null here means either a forced refresh
        // or an empty cache, and both lead to the network call.
        val cached = if (skipCache) null else localSource.getBankInfos()
        if (cached != null) {
            // A cache hit is wrapped as Success directly. It never touches the network, and pageId
            // goes unused on this path.
            return RepositoryResponse.Success(cached)
        }
        // The first argument is a one-character string built by xoring two constants and then
        // interned, so it is the same on every call.
        val response = api.getBanksSuggestion(String(charArrayOf((0x55a2 xor 0x5593).toChar())).intern(), pageId)
            .toRepositoryResponse()
        // A successful response refreshes the local cache
        if (response is RepositoryResponse.Success) {
            // Only the Success payload is stored. A failed reply leaves any earlier cache in place
            // and is returned to the caller unchanged.
            localSource.setBankInfos(response.response)
        }
        // Returns the network result itself. Callers get the same RepositoryResponse type whether
        // the data came from the cache or the api.
        return response
    }

    /**
     * Sends term and orderId to api.deleteSepaTemplate by name and converts the reply. Nothing
     * else is cleared or updated.
     */
    override suspend fun deleteStandingOrder(
        orderId: Long,
        term: String,
        pageId: PageId
    ) = api.deleteSepaTemplate(
        term = term,
        orderId = orderId,
        pageId = pageId
    ).toRepositoryResponse()

   /**
    * A positional call. recipientId, body and page id must stay in this order to line up with the
    * api parameters.
    */
   override suspend fun updatePaymentRecipient(
      recipientId: String,
      body: UpdatePaymentRecipientRequestBody,
      id: PageId
   ): RepositoryResponse<Unit> {
      // The update is applied remotely only. No local data is touched, so later reads go back to
      // the api.
      return api.updatePaymentRecipient(recipientId, body, id).toRepositoryResponse()
   }

   /**
    * Splits its input. clientId, fullText and types go into a request body, while toAccountId,
    * regularOrderId and templateType travel as separate api arguments.
    */
   override suspend fun getPaymentTemplates(
      clientId: Long,
      toAccountId: Long,
      regularOrderId: Long,
      templateType: String,
      types: Array<String>,
      fullText: String?,
      id: PageId
   ): RepositoryResponse<PaymentsTemplatesResponse> {
      // A fresh body is built on each call and filled inside also. fullText may be null and is
      // assigned as given, and types is passed by reference, not copied.
      val body = PaymentsTemplatesRequestBody().also {
         it.clientId = clientId
         it.fullText = fullText
         it.types = types
      }
      // Positional arguments: toAccountId, regularOrderId, templateType, then the body and page
      // id, in the order the api expects.
      return api.getPaymentTemplates(toAccountId, regularOrderId, templateType, body, id).toRepositoryResponse()
   }

   /**
    * Passes clientId and the BIC through unchanged. Any check of the code's format happens on the
    * api side.
    */
   override suspend fun checkBic(
      clientId: Long,
      bic: String,
      id: PageId
   ): RepositoryResponse<CheckBicResponse> {
      // Converts the api reply directly. An invalid BIC is reported through whatever the api
      // returns, not through an exception here.
      return api.checkBic(clientId, bic, id).toRepositoryResponse()
   }

   /**
    * Looks up branch information through getFpoBranchInfo with the bank code first and the client
    * id second.
    */
   override suspend fun getBankBranchInfo(
      code: String,
      clientId: Long,
      id: PageId
   ): RepositoryResponse<BankBranchInfoResponse> {
      // A single pass-through call. No cache is used for branch data, unlike bank infos.
      return api.getFpoBranchInfo(code, clientId, id).toRepositoryResponse()
   }

   /**
    * Unpacks the request into eleven positional api arguments followed by the page id. Because
    * they are positional, reordering any of them here would send one field in another's place
    * without a compiler error if their types match.
    */
   override suspend fun getDomesticConversionInfo(
      request: DomesticPaymentConversionInfoRequest,
      id: PageId
   ): RepositoryResponse<PaymentConversionInfoResponse> {
      // Order sent: clientId, accountId, amount, currencyId, debitCurrencyId, the credit account
      // prefix, number and bank code, then the three flags expressPayment, advantageousFxRate and
      // noCharges.
      return api.getDpoConversionInfo(
         request.clientId,
         request.accountId,
         request.amount,
         request.currencyId,
         request.debitCurrencyId,
         request.creditAccountNumberPrefix,
         request.creditAccountNumber,
         request.creditBankCode,
         request.expressPayment,
         request.advantageousFxRate,
         request.noCharges,
         id
      ).toRepositoryResponse()
   }

    /**
     * Loads a SEPA template by folder and id. Note that folder goes first to the api, ahead of
     * templateId.
     */
    override suspend fun getSepaTemplateDetail(
        templateId: Long,
        folder: String,
        pageId: PageId,
    ): RepositoryResponse<PaymentsSepaTemplatesDetailResponse> {
        // Positional call: folder, templateId, pageId.
        return api.getSepaPaymentTemplateDetail(
            folder,
            templateId,
            pageId,
        ).toRepositoryResponse()
    }

    /**
     * Asks the api for a value date. The five inputs are packed into one request body, and only
     * pageId travels beside it.
     */
    override suspend fun suggestValueDate(
        sourceAccount: Long,
        amount: Int,
        currency: String,
        paymentType: Int,
        priority: String,
        pageId: PageId,
    ): RepositoryResponse<SuggestValueDateResponse> {
        // The body constructor is positional, so sourceAccount, amount, currency, paymentType and
        // priority must keep this order.
        val requestBody = SuggestValueDateRequestBody(sourceAccount, amount, currency, paymentType, priority)
        // The body is built anew each time and not kept, so each call sends exactly the current
        // arguments.
        return api.suggestValueDate(
            requestBody,
            pageId,
        ).toRepositoryResponse()
    }

    /**
     * Updates an existing foreign payment in the given folder through updateForeignPayment, rather
     * than creating a new one.
     */
    override suspend fun submitFpoPayment(
        request: FpoPaymentRequest,
        folder: String,
        pageId: PageId,
    ): RepositoryResponse<TransactionIdResponse> {
        // The reply goes through mapValidationFailure and then toRepositoryResponse, in that
        // order.
        return api.updateForeignPayment(
            folder,
            request,
            pageId,
        ).mapValidationFailure().toRepositoryResponse()
    }

    /**
     * Reads one standing order, with folder moved ahead of id in the api call.
     */
    override suspend fun getStandingOrder(
        id: Long,
        folder: String,
        pageId: PageId,
    ): RepositoryResponse<StandingOrder> {
        // Positional: folder, id, pageId.
        return api.getStandingOrder(
            folder,
            id,
            pageId,
        ).toRepositoryResponse()
    }

    /**
     * id is sent twice: as the first api argument, and inside the search request built by
     * SearchRecipientRequest.create. folder, accountNumber and bic may each be null.
     */
    override suspend fun getPaymentRecipient(
        id: Long,
        folder: String?,
        accountNumber: String?,
        bic: String?,
        pageId: PageId,
    ): RepositoryResponse<PaymentRecipient> {
        // The returned RepositoryResponse carries a single PaymentRecipient, not a list.
        return api.searchOneRecipient(
            id,
            SearchRecipientRequest.create(
                id,
                folder,
                accountNumber,
                bic,
            ),
            pageId,
        ).toRepositoryResponse()
    }

    /**
     * Loads the detail of a foreign payment order. folder moves to the front, and valueDate and
     * createsTemplate are passed as the caller's strings with no parsing.
     */
    override suspend fun getFpoPaymentOrderDetail(
        sourceAccount: Long,
        typeId: Long,
        folder: String,
        valueDate: String,
        createsTemplate: String,
        pageId: PageId,
    ): RepositoryResponse<FpoPaymentOrderDetailResponse> {
        // Positional: folder, sourceAccount, typeId, valueDate, createsTemplate, pageId.
        return api.getForeignPaymentOrderDetail(
            folder,
            sourceAccount,
            typeId,
            valueDate,
            createsTemplate,
            pageId,
        ).toRepositoryResponse()
    }

    /**
     * Checks whether a template name is unique, sending id then refId in the same order as this
     * method's parameters.
     */
    override suspend fun getUniqueTemplate(id: Long, refId: String, pageId: PageId): RepositoryResponse<PaymentTemplateUniqueResponse> = api.checkPaymentTemplateUniqueName(id, refId, pageId).toRepositoryResponse()

    /**
     * The order flips here: the api receives refId first and id second, the reverse of this
     * method's own parameters.
     */
    override suspend fun deletePaymentOrder(id: Long, refId: String, pageId: PageId): RepositoryResponse<Unit> = api.deleteDpoTemplate(refId, id, pageId).toRepositoryResponse()

    /**
     * Wraps the budget and value-date inputs into one request body. budgetRow, budgetRowSpecSymbol
     * and paymentPurpose may be null and are sent as given.
     */
    override suspend fun detectPaymentForm(valueDate: Long, budgetPeriod:Long, budgetRow: String?, budgetRowSpecSymbol: String?, fillRequiredFields: Boolean, paymentPurpose: String?, pageId: PageId):
            RepositoryResponse<DetectPaymentFormResponse> {
              // Positional constructor. The six values must stay in this order, and valueDate and
              // budgetPeriod are raw Long values with no conversion.
              val body = DetectPaymentFormRequestBody(
            valueDate,
            budgetPeriod,
            budgetRow,
            budgetRowSpecSymbol,
            fillRequiredFields,
            paymentPurpose)
        // Sends the body with the page id and converts the reply. The response describes the form
        // to show and is not stored.
        return api.detectPaymentForm(body, pageId).toRepositoryResponse()
        }

    /**
     * Routes the deletion to api.deletePaymentRecipient, with refId before id.
     */
    override suspend fun deleteSepaTemplate(id: Long, refId: String, pageId: PageId): RepositoryResponse<Unit> = api.deletePaymentRecipient(refId, id, pageId).toRepositoryResponse()

    /**
     * accountType is passed ahead of id, and the two middle api arguments are always null, so
     * callers of this method cannot set them. paymentFor may also be null.
     */
    override suspend fun getPaymentOverview(
        id: Long,
        accountType: Long,
        paymentFor: String?,
        pageId: PageId
    ): RepositoryResponse<PaymentOverview> = api.getPaymentsOverview(accountType, id, null, null, paymentFor, pageId).toRepositoryResponse()

    /**
     * Sends an edited DPO payment keyed by paymentId. The reply goes through mapValidationFailure
     * before it is converted.
     */
    override suspend fun submitDpoPayment(
        body: PaymentsDpoRequestBody,
        paymentId: String,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> =
        api.updateDpoPayment(paymentId, body, id).mapValidationFailure().toRepositoryResponse()

    /**
     * Either deletes or asks for deletion of batch payments. The body belongs to the caller and is
     * changed before it is sent, so reusing the same body object later keeps the client id written
     * here.
     */
    override suspend fun cancelBatchPayments(
        clientId: Long,
        body: BatchPaymentsCancelRequestBody,
        requestDeletion: Boolean,
        id: PageId
    ): RepositoryResponse<PaymentsDeleteResponse> {
        // The client id is written into the caller's request body before sending
        body.setClientId(clientId)
        // When requestDeletion is false, the batches are deleted directly through
        // deletePaymentBatches; when it is true, the same body goes to
        // requestBatchPaymentsDeletion. Both branches give an ApiResponse, so the single
        // toRepositoryResponse after the if converts whichever one ran.
        return if (!requestDeletion) {
            api.deletePaymentBatches(body, id)
        } else {
            api.requestBatchPaymentsDeletion(body, id)
        }.toRepositoryResponse()
    }

    /**
     * Creates a standing order from the body. Unlike the DPO, FPO and SEPA creations, no
     * mapValidationFailure step is applied.
     */
    override suspend fun createSdpoPayment(
        body: PaymentsSdpoNewRequestBody,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> =
        api.createStandingOrder(body, id).toRepositoryResponse()

    /**
     * Stores a DPO template through updateDpoTemplate, keyed by templateId. saveDpoTemplate below
     * calls createDpoTemplate on the api instead.
     */
    override suspend fun createDpoTemplate(
        templateId: String,
        body: PaymentsDpoTemplatesRequestBody,
        id: PageId
    ): RepositoryResponse<PaymentTemplate> =
        api.updateDpoTemplate(templateId, body, id).toRepositoryResponse()

    /**
     * Named arguments map key to systemId. The caller's key string is sent as it is.
     */
    override suspend fun getFpoTemplateDetail(
        templateId: Long,
        key: String,
        id: PageId
    ): RepositoryResponse<PaymentsFpoTemplateDetailResponse> =
        api.getForeignPaymentTemplateDetail(systemId = key, templateId = templateId, id = id)
            .toRepositoryResponse()

    /**
     * The return type uses out TransactionIdResponse, so the result may carry a subtype. The reply
     * is passed through mapValidationFailure first.
     */
    override suspend fun submitConversion(
        request: ConversionRequest,
        id: PageId
    ): RepositoryResponse<out TransactionIdResponse> =
        api.createMcyConversion(request = request, id = id)
            .mapValidationFailure()
            .toRepositoryResponse()

    /**
     * Serves currencies from localSource when present and otherwise loads them from the api. Both
     * paths return Array<Currency> built by convertToCurrencies.
     */
    override suspend fun getCurrencies(id: PageId): RepositoryResponse<Array<Currency>> {
        // Cached currencies are served without a network call
        localSource.getCurrencies()?.let { return RepositoryResponse.Success(it.convertToCurrencies()) }

        // On a cache miss, currencies are requested with no system filter and no limit.
        val apiResponse = api.suggestCurrencies(system = null, limit = null, id = id)
            .also { apiResponse ->
                if (apiResponse is ApiResponse.Success) {
                    // The raw api payload is cached, not the converted array. Both the cache path
                    // and this path run convertToCurrencies, so they return the same shape. A
                    // failure stores nothing, so the next call tries the network again.
                    localSource.setCurrencies(apiResponse.response)
                }
            }

        // mapToRepositoryResponse receives the conversion as a lambda, so the caller gets
        // currencies rather than the raw api type.
        return apiResponse.mapToRepositoryResponse {
            it.convertToCurrencies()
        }
    }

    /**
     * Lists the payments inside one batch. firstId and lastId are optional bounds that are passed
     * through, null included.
     */
    override suspend fun getPaymentBatchPaymentList(
        clientId: Long,
        batchKey: String,
        batchId: Long,
        firstId: Long?,
        lastId: Long?,
        id: PageId
    ): RepositoryResponse<BatchPaymentListItemResponse> {
        // Named arguments, so the order here need not follow the api's parameter order.
        return api.getBatchOperations(
            clientId = clientId,
            batchKey = batchKey,
            batchId = batchId,
            firstId = firstId,
            lastId = lastId,
            id = id
        ).toRepositoryResponse()
    }

    /**
     * Sets the client's payment limit through setPaymentLimits. amount and currency go into a
     * Limit inside PaymentLimitsRequest, and clientId is sent both as its own argument and inside
     * the body.
     */
    override suspend fun submitAmountPayment(
        clientId: Long,
        amount: BigDecimal,
        currency: String,
        id: PageId
    ): RepositoryResponse<out TransactionIdResponse> =
        api.setPaymentLimits(
            clientId = clientId,
            request = PaymentLimitsRequest(
                clientId = clientId,
                limit = Limit(
                    amount = amount,
                    currencyId = currency
                )
            ),
            id = id
        ).toRepositoryResponse()

    /**
     * Maps request fields onto differently named api parameters: currencyId to debitCurrencyCode,
     * fromCurrencyId to buyCurrencyId, toCurrencyId to sellCurrencyId, advantageousFxRate to
     * advantageousFxrate and noCharges to useFxRateCode.
     */
    override suspend fun getConversionInfo(
        request: ConversionConversionInfoRequest,
        id: PageId
    ): RepositoryResponse<PaymentConversionInfoResponse> =
        api.getMcyConversionInfo(
            clientId = request.clientId,
            accountId = request.accountId,
            amount = request.amount,
            debitCurrencyCode = request.currencyId,
            buyCurrencyId = request.fromCurrencyId,
            sellCurrencyId = request.toCurrencyId,
            advantageousFxrate = request.advantageousFxRate,
            useFxRateCode = request.noCharges,
            id = id
        ).toRepositoryResponse()

    /**
     * Loads a payment order through getDpoPaymentProduct, with orderId before clientId.
     */
    override suspend fun getPaymentOrder(
        orderId: String,
        clientId: Long,
        id: PageId
    ): RepositoryResponse<PaymentOrder> =
        api.getDpoPaymentProduct(orderId, clientId, id).toRepositoryResponse()

    // Validation errors of the request are mapped before the response is converted.
    override suspend fun createFpoPayment(
        request: FpoPaymentRequest,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> =
        api.createForeignPayment(
            request = request,
            id = id
        ).mapValidationFailure().toRepositoryResponse()

    /**
     * Reads the current payment limit for a client. It pairs with submitAmountPayment, which sets
     * that limit.
     */
    override suspend fun getPaymentLimit(
        clientId: Long,
        id: PageId
    ): RepositoryResponse<PaymentLimitResponse> =
        api.getPaymentLimits(
            clientId = clientId,
            id = id
        ).toRepositoryResponse()

    /**
     * Creates a SEPA payment. The reply passes through mapValidationFailure before conversion.
     */
    override suspend fun submitSepaPayment(
        request: SepaPaymentRequest,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> =
        api.createSepaPayment(request, id).mapValidationFailure().toRepositoryResponse()

    /**
     * Amends a standing order with the body as given, with no validation mapping.
     */
    override suspend fun amendSdpoPayment(
        body: PaymentsSdpoAmendRequestBody,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> =
        api.amendStandingOrder(body, id).toRepositoryResponse()

    /**
     * Cancels a DPO payment using the caller's body, converted with no further steps.
     */
    override suspend fun cancelDpoPayment(
        body: PaymentsDpoCancelRequestBody,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> =
        api.cancelDpoPayment(body, id).toRepositoryResponse()

    /**
     * Cancels a standing order. Only the body and page id are sent.
     */
    override suspend fun cancelSdpoPayment(
        body: PaymentsSdpoCancelRequestBody,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> =
        api.cancelStandingOrder(body, id).toRepositoryResponse()

    /**
     * Takes a SepaPaymentOrderDetailResponse as the request payload, so the cancel request carries
     * that detail object as the caller holds it.
     */
    override suspend fun cancelSepaPayment(
        response: SepaPaymentOrderDetailResponse,
        pageId: PageId
    ): RepositoryResponse<PaymentsSepaCancelResponse> = api.cancelSepaPayment(
        response,
        pageId
    ).toRepositoryResponse()

    /**
     * Named arguments put pageId first and body second. The reply passes through
     * mapValidationFailure.
     */
    override suspend fun createDpoPayment(
        body: PaymentsDpoRequestBody,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse> = api.createDpoPayment(
        pageId = pageId,
        body = body
    ).mapValidationFailure().toRepositoryResponse()

    /**
     * Saves a new DPO template through api.createDpoTemplate and returns the stored
     * PaymentTemplate.
     */
    override suspend fun saveDpoTemplate(
        body: PaymentsDpoTemplatesRequestBody,
        pageId: PageId
    ): RepositoryResponse<PaymentTemplate> = api.createDpoTemplate(
        pageId = pageId,
        body = body
    ).toRepositoryResponse()

    /**
     * Saves a new SEPA template through createSepaTemplate and returns the stored PaymentTemplate.
     */
    override suspend fun saveSepaTemplate(
        body: PaymentsSepaTemplatesRequestBody,
        pageId: PageId
    ): RepositoryResponse<PaymentTemplate> = api.createSepaTemplate(
        pageId = pageId,
        body = body
    ).toRepositoryResponse()

    /**
     * Calls deleteForeignPaymentTemplate with templateId first and clientId second.
     */
    override suspend fun deleteBatchPayment(
        clientId: Long,
        templateId: String,
        pageId: PageId
    ): RepositoryResponse<Unit> {
        // No local state is touched, so any list the caller holds must be refreshed separately.
        return api.deleteForeignPaymentTemplate(templateId, clientId, pageId).toRepositoryResponse()
    }

    /**
     * Pages through payments with getFpoPayments. pageNumber and rowCount choose the page, and
     * firstName and lastName are merged into one argument with formatPair.
     */
    override suspend fun getDpoList(
        clientId: Long,
        accountId: Long,
        accountCurrencyId: String,
        pageNumber: Long,
        rowCount: Long,
        firstName: String,
        lastName: String,
        beneficiarySwift: String,
        category: String?,
        creationDateFrom: Date?,
        creationDateTo: Date?,
        status: String?,
        filterType: String?,
        pageId: PageId
    ): RepositoryResponse<PaymentsDpoListResponse> {
        // Positional call. category comes before beneficiarySwift here, the reverse of this
        // method's parameter order, and the last fixed argument comes before pageId.
        return api.getFpoPayments(
            clientId,
            accountId,
            accountCurrencyId,
            pageNumber,
            rowCount,
            MchValues.formatPair(firstName, lastName),
            category,
            beneficiarySwift,
            creationDateFrom?.let {
                // A null creationDateFrom skips formatting and sends null. A set date is formatted
                // with the shared date-time pattern.
                FormattingUtils.getDateTimeFormat().format(it)
            },
            creationDateTo?.let {
                // Same rule for creationDateTo, so either end of the range can be left open on its
                // own.
                FormattingUtils.getDateTimeFormat().format(it)
            },
            status,
            filterType,
            // value is stored encoded and decoded on each call
            String(decodeChars((5 - 1802961258) xor 0xf8b2fd71.toInt())).intern(),
            pageId
        ).toRepositoryResponse()
    }

    /**
     * Updates the SEPA payment identified by id. Like the other payment submissions, the reply is
     * mapped with mapValidationFailure first.
     */
    override suspend fun submitSepaPaymentWithId(
        request: SepaPaymentRequest,
        id: String,
        pageId: PageId
    ) = api.updateSepaPayment(id, request, pageId).mapValidationFailure().toRepositoryResponse()

    /**
     * Unpacks fifteen request fields positionally, then the page id. A swap of two fields of the
     * same type here would compile and send wrong data.
     */
    override suspend fun getForeignConversionInfo(
        request: ForeignPaymentConversionInfoRequest,
        id: PageId
    ) = api.getFpoConversionInfo(
        request.clientId,
        request.accountId,
        request.amount,
        request.currencyId,
        request.debitCurrencyId,
        request.creditAccountNumberIBAN,
        request.creditAccountNumber,
        request.creditBankCode,
        request.creditSwiftCode,
        request.creditCountryCode,
        request.creditCurrencyId,
        request.foreignPaymentType,
        request.expressPayment,
        request.advantageousFxRate,
        request.noCharges,
        id
    ).toRepositoryResponse()

    /**
     * Sends the full foreign payment detail back as the cancel payload.
     */
    override suspend fun cancelFpoPayment(
        request: FpoPaymentOrderDetailResponse,
        pageId: PageId
    ) = api.cancelForeignPayment(
        request,
        pageId
    ).toRepositoryResponse()

    /**
     * Downloads a confirmation document and writes its bytes into outputFile. The caller chooses
     * where the file lives, and the same File is returned on success.
     */
    override suspend fun downloadPaymentFile(
        outputFile: File,
        approvalModule: String,
        fromDate: Long,
        toDate: Long,
        rpt: String,
        fileName: String,
        machineId: PageId
    ): RepositoryResponse<out File> {

        // The fifth argument is a fixed four-character string from decodeCharsE. In its seed
        // expression, subtracting a negative literal adds it.
        val response = api.getDpoConfirmationSync(
            approvalModule,
            fromDate,
            toDate,
            rpt,
            String(decodeCharsE(892812478 - -810949206 + 43)).intern(),
            fileName,
            machineId
        )
        // Inside the mapping lambda, both streams are opened with use, so each one is closed even
        // if copyTo throws. outputStream() replaces any earlier contents of the file.
        val result = response.mapToRepositoryResponse { body ->
            body.byteStream().use { input ->
                outputFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            // The lambda's value is the same outputFile, so the result points at the file just
            // written.
            outputFile
        }
        // Returns the mapped response. No temporary file or extra copy is kept.
        return result
    }

    /**
     * Builds a 14-character array from one root at index 4. Every slot is the root xored with a
     * constant that builds up along the chain.
     */
    private fun decodeKeyCharsB(seed: Int): CharArray {
        val arr = CharArray(14)
        // 0xFFFF9B7D.toInt() is negative, but toChar() keeps only the low 16 bits, so in effect
        // just seed xor 0x9B7D reaches the root. For example, seeds 0x1234 and 0x7FFF1234 give the
        // same array.
        arr[4] = seed.xor(0xFFFF9B7D.toInt()).toChar()
        arr[3] = (arr[4].code).xor(59).toChar()
        arr[9] = (arr[4].code).xor(103).toChar()
        arr[12] = (arr[3].code).xor(90).toChar()
        arr[0] = (arr[9].code).xor(91).toChar()
        arr[2] = (arr[9].code).xor(90).toChar()
        arr[6] = (arr[12].code).xor(74).toChar()
        arr[7] = (arr[0].code).xor(22).toChar()
        arr[1] = (arr[12].code).xor(65).toChar()
        arr[11] = (arr[7].code).xor(75).toChar()
        arr[10] = (arr[0].code).xor(93).toChar()
        arr[8] = (arr[6].code).xor(22).toChar()
        arr[5] = (arr[12].code).xor(92).toChar()
        arr[13] = (arr[11].code).xor(7).toChar()

        // Returned as filled. Each of the 14 slots is written exactly once above.
        return arr
    }

    /**
     * A 47-character chain rooted at index 10. The same dependency order rule applies: each line
     * reads only slots written by earlier lines.
     */
    private fun decodeKeyCharsE(seed: Int): CharArray {
        val arr = CharArray(47)
        // Root: the seed xor 0xAD5D once the high bits are dropped by toChar().
        arr[10] = seed.xor(0xFFFFAD5D.toInt()).toChar()
        arr[15] = (arr[10].code).xor(66).toChar()
        arr[39] = (arr[15].code).xor(72).toChar()
        arr[4] = (arr[10].code).xor(69).toChar()
        arr[3] = (arr[39].code).xor(3).toChar()
        arr[44] = (arr[4].code).xor(73).toChar()
        // Slot 31 copies slot 15 (xor 0), and slot 16 below copies slot 4, so these positions
        // repeat earlier characters.
        arr[31] = (arr[15].code).xor(0).toChar()
        arr[16] = (arr[4].code).xor(0).toChar()
        arr[13] = (arr[16].code).xor(77).toChar()
        arr[36] = (arr[4].code).xor(72).toChar()
        arr[34] = (arr[15].code).xor(78).toChar()
        arr[17] = (arr[44].code).xor(11).toChar()
        arr[33] = (arr[34].code).xor(30).toChar()
        arr[7] = (arr[33].code).xor(87).toChar()
        arr[43] = (arr[36].code).xor(28).toChar()
        arr[32] = (arr[16].code).xor(0).toChar()
        arr[9] = (arr[43].code).xor(6).toChar()
        arr[0] = (arr[13].code).xor(14).toChar()
        arr[46] = (arr[44].code).xor(12).toChar()
        arr[42] = (arr[43].code).xor(1).toChar()
        arr[22] = (arr[3].code).xor(9).toChar()
        arr[35] = (arr[46].code).xor(17).toChar()
        arr[25] = (arr[22].code).xor(12).toChar()
        arr[26] = (arr[15].code).xor(73).toChar()
        arr[2] = (arr[26].code).xor(2).toChar()
        arr[5] = (arr[0].code).xor(23).toChar()
        arr[19] = (arr[33].code).xor(17).toChar()
        arr[1] = (arr[3].code).xor(13).toChar()
        arr[21] = (arr[10].code).xor(23).toChar()
        arr[12] = (arr[2].code).xor(25).toChar()
        arr[18] = (arr[5].code).xor(17).toChar()
        arr[41] = (arr[16].code).xor(79).toChar()
        arr[30] = (arr[33].code).xor(18).toChar()
        arr[45] = (arr[18].code).xor(11).toChar()
        arr[29] = (arr[16].code).xor(75).toChar()
        arr[11] = (arr[26].code).xor(29).toChar()
        arr[24] = (arr[25].code).xor(78).toChar()
        arr[8] = (arr[21].code).xor(85).toChar()
        arr[14] = (arr[43].code).xor(17).toChar()
        arr[28] = (arr[13].code).xor(2).toChar()
        arr[38] = (arr[5].code).xor(23).toChar()
        arr[23] = (arr[9].code).xor(82).toChar()
        arr[37] = (arr[31].code).xor(7).toChar()
        arr[27] = (arr[45].code).xor(24).toChar()
        arr[20] = (arr[43].code).xor(27).toChar()
        arr[6] = (arr[1].code).xor(14).toChar()
        arr[40] = (arr[10].code).xor(23).toChar()

        // Returned as filled. Any change to the seed's low bits xors every character by the same
        // amount.
        return arr
    }

    /**
     * Builds 17 characters from a root at index 12.
     */
    private fun decodeKeyCharsF(seed: Int): CharArray {
        val arr = CharArray(17)
        // Root slot. Only seed xor 0xE6CB in 16 bits survives toChar().
        arr[12] = seed.xor(0xFFFFE6CB.toInt()).toChar()
        arr[8] = (arr[12].code).xor(27).toChar()
        arr[11] = (arr[8].code).xor(8).toChar()
        arr[3] = (arr[12].code).xor(28).toChar()
        arr[15] = (arr[12].code).xor(7).toChar()
        arr[7] = (arr[12].code).xor(20).toChar()
        arr[4] = (arr[12].code).xor(3).toChar()
        arr[0] = (arr[15].code).xor(19).toChar()
        arr[10] = (arr[7].code).xor(30).toChar()
        arr[13] = (arr[0].code).xor(21).toChar()
        arr[2] = (arr[12].code).xor(1).toChar()
        arr[9] = (arr[11].code).xor(2).toChar()
        arr[6] = (arr[3].code).xor(22).toChar()
        arr[1] = (arr[9].code).xor(7).toChar()
        arr[14] = (arr[7].code).xor(20).toChar()
        arr[16] = (arr[0].code).xor(4).toChar()
        arr[5] = (arr[15].code).xor(23).toChar()

        // Returned as filled. All 17 positions, 0 to 16, are assigned above.
        return arr
    }

    /**
     * The shortest chain here: five characters rooted at index 3.
     */
    private fun decodeKeyCharsI(seed: Int): CharArray {
        val arr = CharArray(5)
        // 0x3A3 has no high bits, so bits 16 and up of the seed pass through the xor and are then
        // dropped.
        arr[3] = seed.xor(0x000003A3).toChar()
        arr[4] = (arr[3].code).xor(10).toChar()
        arr[1] = (arr[3].code).xor(8).toChar()
        arr[2] = (arr[1].code).xor(18).toChar()
        arr[0] = (arr[4].code).xor(1).toChar()

        // Returns the five characters. Slot 0 comes from slot 4, which comes from slot 3, so the
        // root must be set first.
        return arr
    }

    /**
     * An expression-bodied variant: also fills the new 47-slot array and returns it, with the root
     * at index 5.
     */
    private fun xorBlockOne(seed: Int): CharArray =
        CharArray(47).also {
            // Root: seed xor 0xffffc150 cut to 16 bits, so in effect seed xor 0xc150.
            it[5] = (seed xor 0xffffc150.toInt()).toChar()
            it[6] = (it[5].code xor 0x1b).toChar()
            it[10] = (it[5].code xor 0x11).toChar()
            it[15] = (it[10].code xor 0x42).toChar()
            it[1] = (it[15].code xor 0x46).toChar()
            it[27] = (it[10].code xor 0x13).toChar()
            it[7] = (it[6].code xor 0x4f).toChar()
            it[42] = (it[6].code xor 0x1a).toChar()
            it[35] = (it[6].code xor 0x1b).toChar()
            it[26] = (it[6].code xor 0x01).toChar()
            it[29] = (it[6].code xor 0x04).toChar()
            it[37] = (it[42].code xor 0x55).toChar()
            it[9] = (it[27].code xor 0x04).toChar()
            it[23] = (it[35].code xor 0x54).toChar()
            it[41] = (it[35].code xor 0x1b).toChar()
            it[25] = (it[29].code xor 0x02).toChar()
            it[20] = (it[26].code xor 0x01).toChar()
            it[34] = (it[1].code xor 0x08).toChar()
            it[16] = (it[34].code xor 0x49).toChar()
            it[18] = (it[1].code xor 0x04).toChar()
            it[21] = (it[23].code xor 0x52).toChar()
            it[31] = (it[37].code xor 0x07).toChar()
            it[38] = (it[1].code xor 0x02).toChar()
            it[45] = (it[1].code xor 0x0f).toChar()
            it[44] = (it[10].code xor 0x0c).toChar()
            it[12] = (it[15].code xor 0x52).toChar()
            it[32] = (it[1].code xor 0x41).toChar()
            it[14] = (it[9].code xor 0x17).toChar()
            it[43] = (it[37].code xor 0x54).toChar()
            it[19] = (it[18].code xor 0x03).toChar()
            it[3] = (it[43].code xor 0x18).toChar()
            it[24] = (it[5].code xor 0x53).toChar()
            it[33] = (it[37].code xor 0x57).toChar()
            it[8] = (it[35].code xor 0x53).toChar()
            it[36] = (it[8].code xor 0x4f).toChar()
            it[17] = (it[25].code xor 0x0b).toChar()
            it[2] = (it[35].code xor 0x18).toChar()
            it[40] = (it[32].code xor 0x52).toChar()
            it[28] = (it[44].code xor 0x06).toChar()
            // An xor with 0x00 copies slot 10 into slot 46.
            it[46] = (it[10].code xor 0x00).toChar()
            it[22] = (it[36].code xor 0x0d).toChar()
            it[39] = (it[19].code xor 0x09).toChar()
            it[30] = (it[17].code xor 0x07).toChar()
            it[11] = (it[15].code xor 0x54).toChar()
            it[0] = (it[29].code xor 0x08).toChar()
            it[13] = (it[16].code xor 0x4d).toChar()
            it[4] = (it[8].code xor 0x07).toChar()
        }

    /**
     * 47 slots rooted at index 14, built with the same also pattern.
     */
    private fun xorBlockThree(seed: Int): CharArray =
        CharArray(47).also {
            // Root: in effect seed xor 0xca1b after truncation.
            it[14] = (seed xor 0xffffca1b.toInt()).toChar()
            it[40] = (it[14].code xor 0x17).toChar()
            it[31] = (it[40].code xor 0x55).toChar()
            it[28] = (it[14].code xor 0x0a).toChar()
            it[13] = (it[28].code xor 0x02).toChar()
            it[37] = (it[14].code xor 0x45).toChar()
            // Slots 22 and 30 are both exact copies of the root.
            it[22] = (it[14].code xor 0x00).toChar()
            it[30] = (it[14].code xor 0x00).toChar()
            it[15] = (it[28].code xor 0x48).toChar()
            it[23] = (it[31].code xor 0x07).toChar()
            it[36] = (it[14].code xor 0x0d).toChar()
            it[5] = (it[15].code xor 0x53).toChar()
            it[8] = (it[13].code xor 0x4a).toChar()
            it[39] = (it[23].code xor 0x4f).toChar()
            it[33] = (it[23].code xor 0x57).toChar()
            it[26] = (it[39].code xor 0x01).toChar()
            it[38] = (it[37].code xor 0x43).toChar()
            it[3] = (it[14].code xor 0x09).toChar()
            it[6] = (it[3].code xor 0x03).toChar()
            it[4] = (it[31].code xor 0x07).toChar()
            it[27] = (it[8].code xor 0x51).toChar()
            it[9] = (it[4].code xor 0x52).toChar()
            it[16] = (it[26].code xor 0x4e).toChar()
            it[2] = (it[9].code xor 0x1e).toChar()
            it[0] = (it[36].code xor 0x0b).toChar()
            it[17] = (it[13].code xor 0x0f).toChar()
            it[42] = (it[16].code xor 0x55).toChar()
            it[12] = (it[5].code xor 0x01).toChar()
            it[10] = (it[8].code xor 0x42).toChar()
            it[20] = (it[22].code xor 0x0a).toChar()
            it[45] = (it[33].code xor 0x19).toChar()
            it[32] = (it[27].code xor 0x56).toChar()
            it[18] = (it[10].code xor 0x00).toChar()
            it[24] = (it[4].code xor 0x07).toChar()
            it[44] = (it[30].code xor 0x0c).toChar()
            it[34] = (it[30].code xor 0x0c).toChar()
            it[41] = (it[24].code xor 0x48).toChar()
            it[7] = (it[45].code xor 0x4e).toChar()
            it[35] = (it[15].code xor 0x53).toChar()
            it[46] = (it[33].code xor 0x12).toChar()
            it[29] = (it[32].code xor 0x4b).toChar()
            it[21] = (it[0].code xor 0x11).toChar()
            it[1] = (it[34].code xor 0x08).toChar()
            it[11] = (it[31].code xor 0x54).toChar()
            it[25] = (it[16].code xor 0x49).toChar()
            it[43] = (it[25].code xor 0x1d).toChar()
            it[19] = (it[31].code xor 0x41).toChar()
        }

    /**
     * 47 slots rooted at index 18.
     */
    private fun xorBlockFour(seed: Int): CharArray =
        CharArray(47).also {
            // Root: in effect seed xor 0xb157 after toChar().
            it[18] = (seed xor 0xffffb157.toInt()).toChar()
            it[27] = (it[18].code xor 0x13).toChar()
            // Slot 14 repeats the root, and slots 6 and 44 build from it.
            it[14] = (it[18].code xor 0x00).toChar()
            it[17] = (it[27].code xor 0x14).toChar()
            it[20] = (it[27].code xor 0x19).toChar()
            it[6] = (it[14].code xor 0x0a).toChar()
            it[44] = (it[14].code xor 0x0c).toChar()
            it[0] = (it[44].code xor 0x0a).toChar()
            it[12] = (it[20].code xor 0x1a).toChar()
            it[16] = (it[27].code xor 0x56).toChar()
            it[41] = (it[12].code xor 0x1a).toChar()
            it[45] = (it[20].code xor 0x01).toChar()
            it[34] = (it[18].code xor 0x0c).toChar()
            it[15] = (it[12].code xor 0x52).toChar()
            it[35] = (it[18].code xor 0x11).toChar()
            it[46] = (it[0].code xor 0x06).toChar()
            it[19] = (it[12].code xor 0x13).toChar()
            it[33] = (it[14].code xor 0x12).toChar()
            it[11] = (it[19].code xor 0x15).toChar()
            it[9] = (it[35].code xor 0x06).toChar()
            it[1] = (it[27].code xor 0x17).toChar()
            it[5] = (it[18].code xor 0x11).toChar()
            it[42] = (it[33].code xor 0x02).toChar()
            it[22] = (it[1].code xor 0x04).toChar()
            it[23] = (it[27].code xor 0x56).toChar()
            it[3] = (it[44].code xor 0x05).toChar()
            it[29] = (it[45].code xor 0x05).toChar()
            it[13] = (it[0].code xor 0x0e).toChar()
            it[31] = (it[14].code xor 0x42).toChar()
            it[32] = (it[45].code xor 0x4e).toChar()
            it[26] = (it[33].code xor 0x19).toChar()
            it[24] = (it[19].code xor 0x41).toChar()
            it[37] = (it[33].code xor 0x57).toChar()
            it[40] = (it[26].code xor 0x1c).toChar()
            it[7] = (it[1].code xor 0x41).toChar()
            it[43] = (it[7].code xor 0x54).toChar()
            it[8] = (it[37].code xor 0x07).toChar()
            it[10] = (it[15].code xor 0x42).toChar()
            it[2] = (it[34].code xor 0x05).toChar()
            it[25] = (it[6].code xor 0x06).toChar()
            it[36] = (it[1].code xor 0x09).toChar()
            it[4] = (it[34].code xor 0x49).toChar()
            it[21] = (it[4].code xor 0x52).toChar()
            it[28] = (it[29].code xor 0x04).toChar()
            it[39] = (it[36].code xor 0x07).toChar()
            it[38] = (it[14].code xor 0x06).toChar()
            it[30] = (it[17].code xor 0x07).toChar()
        }

    /**
     * 47 slots rooted at index 41.
     */
    private fun xorBlockSix(seed: Int): CharArray =
        CharArray(47).also {
            // 0x475a is a positive Int, so unlike the 0xffff... constants no sign bits are
            // involved, and the root is just the low 16 bits of seed xor 0x475a.
            it[41] = (seed xor 0x475a).toChar()
            // Slot 39 copies the root; later slots branch from both.
            it[39] = (it[41].code xor 0x00).toChar()
            it[14] = (it[41].code xor 0x0a).toChar()
            it[16] = (it[39].code xor 0x4f).toChar()
            it[6] = (it[16].code xor 0x4f).toChar()
            it[3] = (it[14].code xor 0x09).toChar()
            it[5] = (it[41].code xor 0x1b).toChar()
            it[40] = (it[16].code xor 0x52).toChar()
            it[19] = (it[39].code xor 0x09).toChar()
            it[1] = (it[6].code xor 0x0e).toChar()
            it[35] = (it[39].code xor 0x1b).toChar()
            it[38] = (it[39].code xor 0x0c).toChar()
            it[29] = (it[5].code xor 0x1f).toChar()
            it[33] = (it[38].code xor 0x14).toChar()
            it[34] = (it[29].code xor 0x02).toChar()
            it[23] = (it[29].code xor 0x4b).toChar()
            it[22] = (it[33].code xor 0x12).toChar()
            it[31] = (it[41].code xor 0x48).toChar()
            it[45] = (it[35].code xor 0x1a).toChar()
            it[42] = (it[22].code xor 0x10).toChar()
            it[36] = (it[38].code xor 0x0b).toChar()
            it[12] = (it[14].code xor 0x10).toChar()
            it[43] = (it[39].code xor 0x1b).toChar()
            it[7] = (it[34].code xor 0x49).toChar()
            it[18] = (it[33].code xor 0x12).toChar()
            it[8] = (it[34].code xor 0x4e).toChar()
            it[44] = (it[38].code xor 0x0a).toChar()
            it[26] = (it[19].code xor 0x08).toChar()
            it[4] = (it[22].code xor 0x45).toChar()
            it[24] = (it[7].code xor 0x07).toChar()
            it[28] = (it[45].code xor 0x01).toChar()
            it[17] = (it[1].code xor 0x03).toChar()
            it[46] = (it[38].code xor 0x06).toChar()
            it[32] = (it[16].code xor 0x00).toChar()
            it[25] = (it[19].code xor 0x0f).toChar()
            it[0] = (it[36].code xor 0x0b).toChar()
            it[30] = (it[18].code xor 0x00).toChar()
            it[20] = (it[46].code xor 0x0a).toChar()
            it[10] = (it[38].code xor 0x06).toChar()
            it[15] = (it[46].code xor 0x42).toChar()
            it[9] = (it[6].code xor 0x1d).toChar()
            it[21] = (it[44].code xor 0x1b).toChar()
            it[11] = (it[19].code xor 0x15).toChar()
            it[37] = (it[46].code xor 0x45).toChar()
            it[2] = (it[15].code xor 0x4b).toChar()
            it[13] = (it[45].code xor 0x03).toChar()
            it[27] = (it[16].code xor 0x56).toChar()
        }

    /**
     * Holds private helpers that use no instance state, so they can be called without a repository
     * instance. They are still visible only inside this class.
     */
    companion object {

        /**
         * 47 characters rooted at index 6.
         */
        private fun decodeKeyCharsA(seed: Int): CharArray {
            val arr = CharArray(47)
            // Root: in effect seed xor 0xB6F8 once toChar() drops the upper half.
            arr[6] = seed.xor(0xFFFFB6F8.toInt()).toChar()
            arr[5] = (arr[6].code).xor(27).toChar()
            arr[26] = (arr[6].code).xor(1).toChar()
            arr[44] = (arr[5].code).xor(29).toChar()
            arr[35] = (arr[26].code).xor(26).toChar()
            arr[42] = (arr[44].code).xor(28).toChar()
            arr[15] = (arr[6].code).xor(72).toChar()
            arr[2] = (arr[44].code).xor(5).toChar()
            arr[28] = (arr[5].code).xor(27).toChar()
            arr[13] = (arr[15].code).xor(74).toChar()
            arr[27] = (arr[44].code).xor(31).toChar()
            arr[19] = (arr[15].code).xor(65).toChar()
            arr[30] = (arr[28].code).xor(10).toChar()
            arr[40] = (arr[6].code).xor(29).toChar()
            arr[3] = (arr[35].code).xor(24).toChar()
            arr[12] = (arr[19].code).xor(19).toChar()
            arr[31] = (arr[35].code).xor(83).toChar()
            arr[11] = (arr[27].code).xor(5).toChar()
            arr[14] = (arr[42].code).xor(16).toChar()
            arr[17] = (arr[19].code).xor(4).toChar()
            arr[16] = (arr[26].code).xor(78).toChar()
            arr[32] = (arr[3].code).xor(76).toChar()
            arr[8] = (arr[16].code).xor(7).toChar()
            arr[29] = (arr[8].code).xor(76).toChar()
            arr[24] = (arr[26].code).xor(73).toChar()
            arr[20] = (arr[17].code).xor(13).toChar()
            arr[4] = (arr[27].code).xor(86).toChar()
            arr[21] = (arr[35].code).xor(6).toChar()
            arr[34] = (arr[14].code).xor(12).toChar()
            arr[46] = (arr[26].code).xor(11).toChar()
            arr[33] = (arr[46].code).xor(18).toChar()
            arr[9] = (arr[44].code).xor(27).toChar()
            arr[0] = (arr[29].code).xor(8).toChar()
            arr[25] = (arr[46].code).xor(12).toChar()
            arr[23] = (arr[9].code).xor(82).toChar()
            arr[43] = (arr[34].code).xor(29).toChar()
            arr[41] = (arr[34].code).xor(6).toChar()
            arr[22] = (arr[23].code).xor(69).toChar()
            arr[39] = (arr[27].code).xor(25).toChar()
            arr[38] = (arr[13].code).xor(14).toChar()
            arr[36] = (arr[21].code).xor(26).toChar()
            arr[37] = (arr[38].code).xor(67).toChar()
            arr[1] = (arr[0].code).xor(2).toChar()
            arr[18] = (arr[41].code).xor(10).toChar()
            arr[7] = (arr[30].code).xor(69).toChar()
            arr[10] = (arr[21].code).xor(23).toChar()
            arr[45] = (arr[30].code).xor(11).toChar()

            // Returned as filled. Each slot equals the root xored with a constant that builds up
            // along the chain.
            return arr
        }

        /**
         * 47 characters rooted at index 41.
         */
        private fun decodeKeyCharsC(seed: Int): CharArray {
            val arr = CharArray(47)
            // Root: in effect seed xor 0xD9F6 in 16 bits.
            arr[41] = seed.xor(0xFFFFD9F6.toInt()).toChar()
            arr[16] = (arr[41].code).xor(79).toChar()
            // Slot 39 copies the root, and slot 23 below is built from that copy.
            arr[39] = (arr[41].code).xor(0).toChar()
            arr[5] = (arr[41].code).xor(27).toChar()
            arr[14] = (arr[5].code).xor(17).toChar()
            arr[25] = (arr[5].code).xor(29).toChar()
            arr[46] = (arr[14].code).xor(0).toChar()
            arr[44] = (arr[46].code).xor(12).toChar()
            arr[33] = (arr[14].code).xor(18).toChar()
            arr[0] = (arr[33].code).xor(20).toChar()
            arr[21] = (arr[41].code).xor(29).toChar()
            arr[38] = (arr[5].code).xor(23).toChar()
            arr[23] = (arr[39].code).xor(79).toChar()
            arr[22] = (arr[21].code).xor(23).toChar()
            arr[20] = (arr[25].code).xor(6).toChar()
            arr[10] = (arr[46].code).xor(0).toChar()
            arr[12] = (arr[44].code).xor(28).toChar()
            arr[40] = (arr[25].code).xor(27).toChar()
            arr[6] = (arr[22].code).xor(10).toChar()
            arr[30] = (arr[46].code).xor(0).toChar()
            arr[9] = (arr[21].code).xor(0).toChar()
            arr[35] = (arr[46].code).xor(17).toChar()
            arr[1] = (arr[33].code).xor(22).toChar()
            arr[36] = (arr[20].code).xor(7).toChar()
            arr[2] = (arr[46].code).xor(9).toChar()
            arr[11] = (arr[35].code).xor(7).toChar()
            arr[26] = (arr[9].code).xor(28).toChar()
            arr[19] = (arr[39].code).xor(9).toChar()
            arr[17] = (arr[33].code).xor(21).toChar()
            arr[34] = (arr[44].code).xor(0).toChar()
            arr[4] = (arr[11].code).xor(83).toChar()
            arr[42] = (arr[9].code).xor(7).toChar()
            arr[37] = (arr[4].code).xor(0).toChar()
            arr[32] = (arr[26].code).xor(78).toChar()
            arr[29] = (arr[20].code).xor(4).toChar()
            arr[18] = (arr[25].code).xor(12).toChar()
            arr[7] = (arr[25].code).xor(73).toChar()
            arr[45] = (arr[41].code).xor(1).toChar()
            arr[43] = (arr[44].code).xor(29).toChar()
            arr[13] = (arr[35].code).xor(25).toChar()
            arr[3] = (arr[7].code).xor(76).toChar()
            arr[27] = (arr[6].code).xor(25).toChar()
            arr[24] = (arr[7].code).xor(7).toChar()
            arr[8] = (arr[4].code).xor(7).toChar()
            arr[28] = (arr[13].code).xor(2).toChar()
            arr[15] = (arr[35].code).xor(83).toChar()
            arr[31] = (arr[13].code).xor(74).toChar()

            return arr
        }

        /**
         * 47 characters rooted at index 23.
         */
        private fun decodeKeyCharsD(seed: Int): CharArray {
            val arr = CharArray(47)
            // Root: in effect seed xor 0xC118 after truncation.
            arr[23] = seed.xor(0xFFFFC118.toInt()).toChar()
            arr[42] = (arr[23].code).xor(85).toChar()
            arr[17] = (arr[42].code).xor(23).toChar()
            arr[16] = (arr[17].code).xor(66).toChar()
            arr[2] = (arr[42].code).xor(25).toChar()
            arr[29] = (arr[17].code).xor(9).toChar()
            arr[0] = (arr[17].code).xor(1).toChar()
            arr[24] = (arr[0].code).xor(68).toChar()
            // Slot 32 copies the root unchanged.
            arr[32] = (arr[23].code).xor(0).toChar()
            arr[45] = (arr[17].code).xor(12).toChar()
            arr[7] = (arr[16].code).xor(0).toChar()
            arr[35] = (arr[7].code).xor(84).toChar()
            arr[12] = (arr[17].code).xor(23).toChar()
            arr[39] = (arr[0].code).xor(12).toChar()
            arr[18] = (arr[39].code).xor(10).toChar()
            arr[10] = (arr[39].code).xor(10).toChar()
            arr[36] = (arr[24].code).xor(79).toChar()
            arr[46] = (arr[45].code).xor(11).toChar()
            arr[19] = (arr[16].code).xor(70).toChar()
            arr[40] = (arr[19].code).xor(20).toChar()
            arr[3] = (arr[0].code).xor(15).toChar()
            arr[8] = (arr[16].code).xor(7).toChar()
            arr[22] = (arr[36].code).xor(13).toChar()
            arr[41] = (arr[39].code).xor(0).toChar()
            arr[30] = (arr[36].code).xor(13).toChar()
            arr[34] = (arr[32].code).xor(73).toChar()
            arr[31] = (arr[2].code).xor(75).toChar()
            arr[38] = (arr[35].code).xor(23).toChar()
            arr[20] = (arr[0].code).xor(12).toChar()
            arr[37] = (arr[20].code).xor(79).toChar()
            arr[1] = (arr[23].code).xor(65).toChar()
            arr[9] = (arr[35].code).xor(6).toChar()
            arr[33] = (arr[8].code).xor(80).toChar()
            arr[5] = (arr[38].code).xor(23).toChar()
            arr[26] = (arr[2].code).xor(2).toChar()
            arr[28] = (arr[0].code).xor(12).toChar()
            arr[43] = (arr[36].code).xor(28).toChar()
            arr[44] = (arr[29].code).xor(2).toChar()
            arr[6] = (arr[8].code).xor(72).toChar()
            arr[4] = (arr[3].code).xor(76).toChar()
            arr[13] = (arr[19].code).xor(11).toChar()
            arr[25] = (arr[42].code).xor(28).toChar()
            arr[27] = (arr[2].code).xor(26).toChar()
            arr[14] = (arr[45].code).xor(11).toChar()
            arr[11] = (arr[41].code).xor(28).toChar()
            arr[15] = (arr[10].code).xor(66).toChar()
            arr[21] = (arr[1].code).xor(19).toChar()

            return arr
        }

        /**
         * 47 characters rooted at index 5.
         */
        private fun decodeKeyCharsG(seed: Int): CharArray {
            val arr = CharArray(47)
            // Root: in effect seed xor 0x9186 in 16 bits.
            arr[5] = seed.xor(0xFFFF9186.toInt()).toChar()
            arr[18] = (arr[5].code).xor(17).toChar()
            arr[31] = (arr[5].code).xor(83).toChar()
            arr[20] = (arr[31].code).xor(72).toChar()
            arr[19] = (arr[31].code).xor(65).toChar()
            arr[6] = (arr[31].code).xor(72).toChar()
            arr[29] = (arr[31].code).xor(76).toChar()
            arr[35] = (arr[19].code).xor(18).toChar()
            arr[37] = (arr[19].code).xor(70).toChar()
            arr[38] = (arr[18].code).xor(6).toChar()
            arr[1] = (arr[6].code).xor(14).toChar()
            arr[12] = (arr[6].code).xor(26).toChar()
            arr[30] = (arr[31].code).xor(66).toChar()
            arr[16] = (arr[35].code).xor(84).toChar()
            arr[26] = (arr[31].code).xor(73).toChar()
            arr[10] = (arr[6].code).xor(10).toChar()
            arr[34] = (arr[35].code).xor(29).toChar()
            arr[9] = (arr[20].code).xor(29).toChar()
            arr[23] = (arr[37].code).xor(0).toChar()
            arr[13] = (arr[16].code).xor(77).toChar()
            arr[21] = (arr[18].code).xor(23).toChar()
            arr[46] = (arr[16].code).xor(69).toChar()
            arr[42] = (arr[46].code).xor(16).toChar()
            arr[25] = (arr[37].code).xor(73).toChar()
            arr[44] = (arr[31].code).xor(78).toChar()
            arr[4] = (arr[34].code).xor(73).toChar()
            arr[15] = (arr[21].code).xor(85).toChar()
            arr[39] = (arr[12].code).xor(26).toChar()
            arr[41] = (arr[39].code).xor(0).toChar()
            arr[22] = (arr[21].code).xor(23).toChar()
            arr[24] = (arr[13].code).xor(74).toChar()
            arr[40] = (arr[31].code).xor(85).toChar()
            arr[36] = (arr[15].code).xor(79).toChar()
            arr[8] = (arr[36].code).xor(79).toChar()
            arr[27] = (arr[36].code).xor(30).toChar()
            arr[28] = (arr[46].code).xor(10).toChar()
            arr[2] = (arr[46].code).xor(9).toChar()
            arr[11] = (arr[40].code).xor(1).toChar()
            arr[33] = (arr[13].code).xor(26).toChar()
            arr[14] = (arr[2].code).xor(9).toChar()
            arr[3] = (arr[30].code).xor(9).toChar()
            arr[17] = (arr[42].code).xor(23).toChar()
            arr[7] = (arr[14].code).xor(69).toChar()
            arr[0] = (arr[22].code).xor(6).toChar()
            arr[45] = (arr[21].code).xor(28).toChar()
            arr[32] = (arr[16].code).xor(0).toChar()
            arr[43] = (arr[29].code).xor(31).toChar()

            return arr
        }

        /**
         * 47 characters rooted at index 13.
         */
        private fun decodeKeyCharsH(seed: Int): CharArray {
            val arr = CharArray(47)
            // Root: in effect seed xor 0xD93E after toChar().
            arr[13] = seed.xor(0xFFFFD93E.toInt()).toChar()
            arr[0] = (arr[13].code).xor(14).toChar()
            arr[43] = (arr[13].code).xor(25).toChar()
            arr[28] = (arr[13].code).xor(2).toChar()
            arr[7] = (arr[28].code).xor(79).toChar()
            arr[11] = (arr[7].code).xor(83).toChar()
            arr[10] = (arr[11].code).xor(22).toChar()
            arr[18] = (arr[0].code).xor(6).toChar()
            arr[29] = (arr[18].code).xor(14).toChar()
            arr[20] = (arr[43].code).xor(27).toChar()
            arr[38] = (arr[7].code).xor(67).toChar()
            arr[23] = (arr[29].code).xor(75).toChar()
            arr[6] = (arr[20].code).xor(0).toChar()
            arr[15] = (arr[38].code).xor(68).toChar()
            arr[9] = (arr[20].code).xor(29).toChar()
            arr[5] = (arr[18].code).xor(17).toChar()
            arr[41] = (arr[7].code).xor(79).toChar()
            arr[22] = (arr[18].code).xor(0).toChar()
            arr[37] = (arr[5].code).xor(84).toChar()
            arr[46] = (arr[7].code).xor(69).toChar()
            arr[2] = (arr[15].code).xor(75).toChar()
            arr[34] = (arr[15].code).xor(78).toChar()
            arr[19] = (arr[20].code).xor(9).toChar()
            arr[36] = (arr[10].code).xor(13).toChar()
            arr[1] = (arr[20].code).xor(14).toChar()
            arr[39] = (arr[23].code).xor(79).toChar()
            arr[8] = (arr[15].code).xor(0).toChar()
            arr[35] = (arr[39].code).xor(27).toChar()
            arr[42] = (arr[46].code).xor(16).toChar()
            arr[31] = (arr[35].code).xor(83).toChar()
            arr[30] = (arr[7].code).xor(69).toChar()
            arr[21] = (arr[23].code).xor(82).toChar()
            arr[14] = (arr[29].code).xor(14).toChar()
            arr[45] = (arr[5].code).xor(26).toChar()
            arr[40] = (arr[45].code).xor(28).toChar()
            arr[27] = (arr[29].code).xor(29).toChar()
            arr[25] = (arr[18].code).xor(12).toChar()
            arr[32] = (arr[14].code).xor(69).toChar()
            arr[16] = (arr[27].code).xor(86).toChar()
            arr[26] = (arr[8].code).xor(73).toChar()
            arr[33] = (arr[27].code).xor(1).toChar()
            arr[3] = (arr[9].code).xor(30).toChar()
            arr[44] = (arr[31].code).xor(78).toChar()
            arr[4] = (arr[25].code).xor(73).toChar()
            arr[17] = (arr[46].code).xor(7).toChar()
            arr[12] = (arr[3].code).xor(25).toChar()
            arr[24] = (arr[4].code).xor(7).toChar()

            return arr
        }

        /**
         * An also-style 47-slot chain rooted at index 32.
         */
        private fun xorBlockTwo(seed: Int): CharArray =
            CharArray(47).also {
                // 0x6fc9 is positive, so the root is simply the low 16 bits of seed xor 0x6fc9.
                it[32] = (seed xor 0x6fc9).toChar()
                it[20] = (it[32].code xor 0x4f).toChar()
                it[12] = (it[32].code xor 0x55).toChar()
                it[33] = (it[20].code xor 0x18).toChar()
                it[24] = (it[20].code xor 0x48).toChar()
                it[9] = (it[24].code xor 0x55).toChar()
                it[26] = (it[33].code xor 0x19).toChar()
                it[43] = (it[9].code xor 0x06).toChar()
                it[0] = (it[9].code xor 0x11).toChar()
                it[11] = (it[32].code xor 0x53).toChar()
                it[23] = (it[43].code xor 0x54).toChar()
                it[35] = (it[43].code xor 0x00).toChar()
                it[25] = (it[11].code xor 0x1a).toChar()
                it[28] = (it[35].code xor 0x1b).toChar()
                it[17] = (it[28].code xor 0x0d).toChar()
                it[13] = (it[11].code xor 0x1e).toChar()
                it[22] = (it[12].code xor 0x10).toChar()
                it[8] = (it[17].code xor 0x45).toChar()
                it[2] = (it[28].code xor 0x03).toChar()
                it[45] = (it[12].code xor 0x1b).toChar()
                it[7] = (it[20].code xor 0x4f).toChar()
                it[6] = (it[22].code xor 0x0a).toChar()
                it[46] = (it[13].code xor 0x08).toChar()
                it[38] = (it[0].code xor 0x00).toChar()
                it[36] = (it[32].code xor 0x48).toChar()
                it[39] = (it[12].code xor 0x1a).toChar()
                it[40] = (it[2].code xor 0x1e).toChar()
                it[29] = (it[38].code xor 0x08).toChar()
                it[19] = (it[17].code xor 0x04).toChar()
                it[3] = (it[17].code xor 0x0e).toChar()
                it[1] = (it[39].code xor 0x0e).toChar()
                it[10] = (it[6].code xor 0x0a).toChar()
                it[4] = (it[9].code xor 0x52).toChar()
                it[30] = (it[33].code xor 0x12).toChar()
                it[15] = (it[12].code xor 0x52).toChar()
                it[5] = (it[23].code xor 0x54).toChar()
                it[34] = (it[8].code xor 0x4e).toChar()
                it[42] = (it[1].code xor 0x14).toChar()
                it[18] = (it[32].code xor 0x45).toChar()
                it[44] = (it[35].code xor 0x1d).toChar()
                it[37] = (it[23].code xor 0x00).toChar()
                it[14] = (it[33].code xor 0x12).toChar()
                it[31] = (it[32].code xor 0x07).toChar()
                it[16] = (it[31].code xor 0x07).toChar()
                it[27] = (it[4].code xor 0x56).toChar()
                it[41] = (it[36].code xor 0x07).toChar()
                it[21] = (it[9].code xor 0x00).toChar()
            }

        /**
         * 47 slots rooted at index 17.
         */
        private fun xorBlockFive(seed: Int): CharArray =
            CharArray(47).also {
                // Root: the low 16 bits of seed xor 0x6916.
                it[17] = (seed xor 0x6916).toChar()
                it[9] = (it[17].code xor 0x10).toChar()
                it[42] = (it[17].code xor 0x17).toChar()
                it[44] = (it[42].code xor 0x1c).toChar()
                it[16] = (it[17].code xor 0x42).toChar()
                it[26] = (it[9].code xor 0x1c).toChar()
                it[2] = (it[17].code xor 0x0e).toChar()
                it[20] = (it[26].code xor 0x01).toChar()
                it[24] = (it[44].code xor 0x4e).toChar()
                it[32] = (it[20].code xor 0x4f).toChar()
                it[36] = (it[2].code xor 0x04).toChar()
                it[27] = (it[17].code xor 0x14).toChar()
                it[45] = (it[20].code xor 0x01).toChar()
                it[22] = (it[32].code xor 0x45).toChar()
                it[13] = (it[36].code xor 0x05).toChar()
                it[23] = (it[42].code xor 0x55).toChar()
                it[34] = (it[36].code xor 0x01).toChar()
                it[37] = (it[16].code xor 0x00).toChar()
                it[11] = (it[44].code xor 0x1a).toChar()
                it[5] = (it[22].code xor 0x11).toChar()
                it[46] = (it[42].code xor 0x10).toChar()
                it[15] = (it[23].code xor 0x07).toChar()
                it[1] = (it[27].code xor 0x17).toChar()
                it[18] = (it[15].code xor 0x42).toChar()
                it[6] = (it[46].code xor 0x0a).toChar()
                it[41] = (it[45].code xor 0x01).toChar()
                it[12] = (it[17].code xor 0x17).toChar()
                it[19] = (it[6].code xor 0x09).toChar()
                it[33] = (it[37].code xor 0x57).toChar()
                it[0] = (it[46].code xor 0x06).toChar()
                it[30] = (it[36].code xor 0x0d).toChar()
                it[10] = (it[27].code xor 0x13).toChar()
                it[31] = (it[11].code xor 0x54).toChar()
                it[39] = (it[45].code xor 0x01).toChar()
                it[25] = (it[39].code xor 0x06).toChar()
                it[28] = (it[13].code xor 0x02).toChar()
                it[43] = (it[33].code xor 0x03).toChar()
                it[29] = (it[39].code xor 0x04).toChar()
                it[7] = (it[43].code xor 0x54).toChar()
                it[21] = (it[31].code xor 0x55).toChar()
                it[8] = (it[31].code xor 0x00).toChar()
                it[35] = (it[10].code xor 0x11).toChar()
                it[3] = (it[12].code xor 0x19).toChar()
                it[38] = (it[28].code xor 0x0c).toChar()
                it[14] = (it[37].code xor 0x45).toChar()
                it[40] = (it[23].code xor 0x52).toChar()
                it[4] = (it[29].code xor 0x4b).toChar()
            }

        /**
         * 47 slots rooted at index 44.
         */
        private fun xorBlockSeven(seed: Int): CharArray =
            CharArray(47).also {
                // 0x78 touches only the lowest byte, so for example seed 0x0100 gives root 0x0178.
                it[44] = (seed xor 0x78).toChar()
                it[36] = (it[44].code xor 0x01).toChar()
                it[15] = (it[36].code xor 0x4f).toChar()
                it[14] = (it[36].code xor 0x0d).toChar()
                it[1] = (it[44].code xor 0x08).toChar()
                it[24] = (it[36].code xor 0x4f).toChar()
                it[0] = (it[36].code xor 0x0b).toChar()
                it[40] = (it[0].code xor 0x11).toChar()
                it[34] = (it[0].code xor 0x0a).toChar()
                it[21] = (it[40].code xor 0x00).toChar()
                it[27] = (it[34].code xor 0x1f).toChar()
                it[39] = (it[1].code xor 0x0e).toChar()
                it[2] = (it[36].code xor 0x04).toChar()
                it[35] = (it[1].code xor 0x15).toChar()
                it[4] = (it[39].code xor 0x4f).toChar()
                it[23] = (it[35].code xor 0x54).toChar()
                it[37] = (it[40].code xor 0x52).toChar()
                it[12] = (it[37].code xor 0x55).toChar()
                it[26] = (it[35].code xor 0x1a).toChar()
                it[8] = (it[12].code xor 0x52).toChar()
                it[30] = (it[40].code xor 0x17).toChar()
                it[16] = (it[8].code xor 0x07).toChar()
                it[28] = (it[44].code xor 0x06).toChar()
                it[3] = (it[40].code xor 0x1e).toChar()
                it[42] = (it[23].code xor 0x55).toChar()
                it[10] = (it[42].code xor 0x10).toChar()
                it[45] = (it[34].code xor 0x07).toChar()
                it[9] = (it[15].code xor 0x55).toChar()
                it[46] = (it[40].code xor 0x17).toChar()
                it[43] = (it[44].code xor 0x1d).toChar()
                it[5] = (it[43].code xor 0x00).toChar()
                it[31] = (it[5].code xor 0x53).toChar()
                it[29] = (it[24].code xor 0x4c).toChar()
                it[18] = (it[1].code xor 0x04).toChar()
                it[20] = (it[29].code xor 0x04).toChar()
                it[19] = (it[12].code xor 0x13).toChar()
                it[17] = (it[45].code xor 0x0c).toChar()
                it[38] = (it[4].code xor 0x43).toChar()
                it[7] = (it[40].code xor 0x52).toChar()
                it[6] = (it[7].code xor 0x4f).toChar()
                it[22] = (it[30].code xor 0x00).toChar()
                it[32] = (it[29].code xor 0x4b).toChar()
                it[13] = (it[9].code xor 0x1f).toChar()
                it[25] = (it[28].code xor 0x06).toChar()
                it[11] = (it[35].code xor 0x07).toChar()
                it[41] = (it[37].code xor 0x4f).toChar()
                it[33] = (it[7].code xor 0x57).toChar()
            }
    }
}

// The character tables of these two values are not in the repository; an opaque stable key made
// from the seed stands for each.
private fun decodeTextChars(seed: Int): CharArray = ("payments." + Integer.toHexString(seed)).toCharArray()

/**
 * Returns the prefix followed by the seed's lowercase hex digits. Negative seeds print as their
 * unsigned 32-bit form, so -1 gives payments.ffffffff and 255 gives payments.ff. getDpoList passes
 * the interned result as a fixed argument.
 */
private fun decodeChars(seed: Int): CharArray = ("payments." + Integer.toHexString(seed)).toCharArray()
