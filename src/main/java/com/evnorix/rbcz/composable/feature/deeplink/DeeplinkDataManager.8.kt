package com.evnorix.rbcz.composable.feature.deeplink

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.GaasRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.OpportunitiesRepository
import com.evnorix.rbcz.api.repository.SpbRepository
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthIssueTokenResponse
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.Salt
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

class DeeplinkDataManager(
    private val clientContext: MchClientContext,
    private val sessionManager: ISessionManager,
    private val creditCardsRepository: CreditCardsRepository,
    private val debitCardsRepository: DebitCardsRepository,
    private val opportunitiesRepository: OpportunitiesRepository,
    private val spbRepository: SpbRepository,
    private val catalogsRepository: CatalogsRepository,
    private val gaasRepository: GaasRepository,
    private val loansRepository: LoansRepository,
    private val accountsRepository: AccountsRepository
) {
    /**
     * The application id is the caller's clientId when given, otherwise the fixed nine-char value.
     * A new nonce is generated on every call, so two requests never reuse one from this method.
     */
    suspend fun getIssueToken(clientId: String?, pageId: PageId): MchGaasAuthIssueTokenResponse {
        return repositoryRequestSuccessResponse {
            gaasRepository.issueToken(
                // Fallback used when no client id is given
                applicationId = clientId ?: run {
                    val chars = CharArray(9)
                    chars[8] = (0x77b0 xor 0x77f5).toChar()
                    chars[7] = (chars[8]).code.xor(3).toChar()
                    chars[1] = (chars[8]).code.xor(9).toChar()
                    // XOR with 0 copies chars[1], so slots 1 and 6 always hold the same char.
                    chars[6] = (chars[1]).code.xor(0).toChar()
                    chars[4] = (chars[1]).code.xor(118).toChar()
                    chars[3] = (chars[4]).code.xor(127).toChar()
                    chars[2] = (chars[6]).code.xor(14).toChar()
                    chars[0] = (chars[2]).code.xor(1).toChar()
                    chars[5] = (chars[7]).code.xor(5).toChar()
                    // intern() returns the pooled instance, so repeated fallbacks share one String
                    // with equal content.
                    String(chars).intern()
                },
                mobileSessionId = clientContext.sessionId,
                nonce = Salt.generateSalt(),
                clientSignature = clientContext.sessionKey.toSignature(),
                pageId = pageId
            )
        }
    }

    /**
     * The client id is always taken from clientContext.clientId2, never from the caller.
     */
    suspend fun getLoan(loanCategory: String, loanId: String, pageId: PageId): Loan {
        return repositoryRequestSuccessResponse {
            loansRepository.getLoan(
                loanCategory = loanCategory,
                loanId = loanId,
                clientId2 = clientContext.clientId2,
                pageId = pageId
            )
        }
    }

    // Builds an obfuscated character sequence from the given seed
    private fun Int.decodeEightChars(): CharArray {
        // The whole result depends on a single Int: arr[4] is the seed XOR a constant, and each
        // other slot is a fixed XOR of arr[4] or a slot derived from it. Keep the assignment
        // order, because each line reads an already filled slot.
        val arr = CharArray(8)
        arr[4] = this.xor(8289).toChar()
        arr[7] = (arr[4]).code.xor(39).toChar()
        arr[2] = (arr[7]).code.xor(14).toChar()
        arr[6] = (arr[2]).code.xor(11).toChar()
        arr[3] = (arr[4]).code.xor(60).toChar()
        arr[1] = (arr[6]).code.xor(11).toChar()
        arr[5] = (arr[6]).code.xor(7).toChar()
        arr[0] = (arr[7]).code.xor(15).toChar()
        return arr
    }

    private fun Int.decodeThirteenChars(): CharArray {
        val arr = CharArray(13)
        // arr[1] is the root here. Every other slot chains back to it through fixed masks, so one
        // seed fixes all 13 chars.
        arr[1] = this.xor(6743).toChar()
        arr[4] = (arr[1]).code.xor(3).toChar()
        arr[9] = (arr[1]).code.xor(10).toChar()
        arr[0] = (arr[1]).code.xor(2).toChar()
        arr[2] = (arr[1]).code.xor(13).toChar()
        arr[8] = (arr[1]).code.xor(4).toChar()
        arr[3] = (arr[4]).code.xor(5).toChar()
        arr[6] = (arr[4]).code.xor(56).toChar()
        arr[7] = (arr[4]).code.xor(3).toChar()
        arr[12] = (arr[1]).code.xor(11).toChar()
        arr[10] = (arr[4]).code.xor(2).toChar()
        arr[11] = (arr[7]).code.xor(38).toChar()
        arr[5] = (arr[8]).code.xor(14).toChar()
        return arr
    }

    private fun Int.decodeSixChars(): CharArray {
        val arr = CharArray(6)
        // arr[4] is the root; the other five slots chain from it in this order.
        arr[4] = this.xor(27839).toChar()
        arr[2] = (arr[4]).code.xor(46).toChar()
        arr[1] = (arr[2]).code.xor(6).toChar()
        arr[0] = (arr[2]).code.xor(23).toChar()
        arr[3] = (arr[0]).code.xor(21).toChar()
        arr[5] = (arr[3]).code.xor(1).toChar()
        return arr
    }

    companion object {
        // Builds an obfuscated character sequence from the given seed
        private fun Int.decodeTwentyChars(): CharArray {
            val arr = CharArray(20)
            // The negative constant has all upper bits set, but toChar() drops everything above
            // bit 15. Only the low 16 bits of seed XOR mask matter.
            arr[18] = this.xor(-0x8f6).toChar()
            // arr[9] and arr[14] both take arr[18] XOR 1, so they are always equal.
            arr[9] = (arr[18]).code.xor(1).toChar()
            arr[14] = (arr[18]).code.xor(1).toChar()
            arr[13] = (arr[9]).code.xor(28).toChar()
            arr[0] = (arr[18]).code.xor(22).toChar()
            arr[5] = (arr[14]).code.xor(48).toChar()
            arr[1] = (arr[9]).code.xor(22).toChar()
            arr[12] = (arr[18]).code.xor(2).toChar()
            arr[16] = (arr[5]).code.xor(55).toChar()
            arr[2] = (arr[16]).code.xor(22).toChar()
            arr[8] = (arr[9]).code.xor(23).toChar()
            arr[15] = (arr[5]).code.xor(42).toChar()
            arr[11] = (arr[9]).code.xor(22).toChar()
            arr[4] = (arr[14]).code.xor(7).toChar()
            arr[7] = (arr[13]).code.xor(29).toChar()
            arr[17] = (arr[16]).code.xor(27).toChar()
            arr[19] = (arr[0]).code.xor(29).toChar()
            arr[3] = (arr[4]).code.xor(29).toChar()
            arr[6] = (arr[19]).code.xor(24).toChar()
            arr[10] = (arr[0]).code.xor(54).toChar()
            return arr
        }

        private fun Int.decodeCharsD(): CharArray {
            val arr = CharArray(14)
            // arr[12] is the root; arr[8] is a copy of arr[3] (XOR 0).
            arr[12] = this.xor(5228).toChar()
            arr[5] = (arr[12]).code.xor(23).toChar()
            arr[4] = (arr[12]).code.xor(32).toChar()
            arr[7] = (arr[4]).code.xor(61).toChar()
            arr[10] = (arr[12]).code.xor(6).toChar()
            arr[3] = (arr[7]).code.xor(28).toChar()
            arr[0] = (arr[7]).code.xor(8).toChar()
            arr[13] = (arr[4]).code.xor(43).toChar()
            arr[1] = (arr[3]).code.xor(18).toChar()
            arr[6] = (arr[0]).code.xor(23).toChar()
            arr[8] = (arr[3]).code.xor(0).toChar()
            arr[11] = (arr[0]).code.xor(8).toChar()
            arr[9] = (arr[4]).code.xor(59).toChar()
            arr[2] = (arr[5]).code.xor(4).toChar()
            return arr
        }

        private fun Int.decodeCharsE(): CharArray {
            val arr = CharArray(15)
            arr[0] = this.xor(11832).toChar()
            arr[9] = (arr[0]).code.xor(31).toChar()
            arr[11] = (arr[0]).code.xor(24).toChar()
            // XOR 0 makes arr[4] a copy of arr[9], and arr[1] a copy of arr[12] below.
            arr[4] = (arr[9]).code.xor(0).toChar()
            arr[12] = (arr[11]).code.xor(27).toChar()
            arr[3] = (arr[11]).code.xor(26).toChar()
            arr[10] = (arr[3]).code.xor(7).toChar()
            arr[8] = (arr[9]).code.xor(28).toChar()
            arr[1] = (arr[12]).code.xor(0).toChar()
            arr[13] = (arr[1]).code.xor(29).toChar()
            arr[7] = (arr[10]).code.xor(25).toChar()
            arr[14] = (arr[11]).code.xor(13).toChar()
            arr[6] = (arr[1]).code.xor(10).toChar()
            arr[5] = (arr[4]).code.xor(33).toChar()
            arr[2] = (arr[7]).code.xor(17).toChar()
            return arr
        }

        private fun Int.decodeCharsF(): CharArray {
            val arr = CharArray(14)
            // arr[12] is the root; arr[9] copies arr[6] through XOR 0.
            arr[12] = this.xor(-11130).toChar()
            arr[6] = (arr[12]).code.xor(11).toChar()
            arr[9] = (arr[6]).code.xor(0).toChar()
            arr[5] = (arr[6]).code.xor(1).toChar()
            arr[0] = (arr[12]).code.xor(22).toChar()
            arr[7] = (arr[9]).code.xor(35).toChar()
            arr[11] = (arr[6]).code.xor(9).toChar()
            arr[1] = (arr[6]).code.xor(11).toChar()
            arr[10] = (arr[11]).code.xor(6).toChar()
            arr[4] = (arr[6]).code.xor(7).toChar()
            arr[8] = (arr[4]).code.xor(8).toChar()
            arr[3] = (arr[8]).code.xor(18).toChar()
            arr[13] = (arr[9]).code.xor(28).toChar()
            arr[2] = (arr[7]).code.xor(62).toChar()
            return arr
        }
    }
}
