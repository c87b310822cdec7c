/*
 * Serves the voice-assistant token from a local cache, and falls back to a network request only
 * when nothing is cached. Both methods read the same cache through the local source. Only
 * fetchVoiceToken writes to that cache, and only after a successful network response. A cached
 * token is therefore returned as is, with no expiry check and whatever locale is passed. Each
 * network request builds two constant string parameters at runtime from chained character XORs,
 * then passes them to the API along with the caller's locale.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.api.localsource.VirtualAssistantLocalSource
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.raia.model.response.VoiceTokenResponse
import com.evnorix.rbcz.network.RaiaApi

/**
 * Holds no state of its own: the API client and the local source are injected, and all caching
 * lives in the local source.
 */
class VirtualAssistantRepositoryImpl(
    private val api: RaiaApi,
    private val localSource: VirtualAssistantLocalSource,
) : VirtualAssistantRepository {

    /**
     * Reads the cache only and never touches the network, so before any successful fetch it
     * returns EmptySuccess rather than a failure.
     */
    override fun getVoiceToken(): RepositoryResponse<VoiceTokenResponse> =
        localSource.getVoiceToken()?.let {
            RepositoryResponse.Success(it)
        } ?: RepositoryResponse.EmptySuccess()

    /**
     * A cache hit short-circuits the whole run block, so the string building, the API call and the
     * cache write happen only on a miss. The locale is used only on a miss, so a token cached for
     * one locale is also returned for any other.
     */
    override suspend fun fetchVoiceToken(locale: String): RepositoryResponse<VoiceTokenResponse> =
        localSource.getVoiceToken()?.let {
            RepositoryResponse.Success(it)
        } ?: run {
            // Fills a 47-character array one slot at a time, each slot XOR-derived from a slot
            // already written. The statement order is a dependency chain, so reordering or
            // removing a line changes every character computed from it. The array size must stay
            // in step with the highest index written.
            val chars = CharArray(47)
            // The seed character that the rest of the chain starts from. Only the low 16 bits of
            // the XOR survive the conversion to Char.
            chars[15] = (0xffffe8fe xor 0xffffe8c4).toInt().toChar()
            chars[40] = (chars[15].code xor 0x42).toChar()
            chars[43] = (chars[15].code xor 0x5b).toChar()
            chars[24] = (chars[40].code xor 0x19).toChar()
            chars[36] = (chars[43].code xor 4).toChar()
            chars[21] = (chars[40].code xor 0x42).toChar()
            chars[16] = (chars[43].code xor 0xe).toChar()
            chars[11] = (chars[36].code xor 0x17).toChar()
            chars[13] = (chars[24].code xor 0xc).toChar()
            chars[6] = (chars[21].code xor 0x4e).toChar()
            chars[5] = (chars[40].code xor 0x1d).toChar()
            chars[34] = (chars[21].code xor 0x55).toChar()
            chars[8] = (chars[16].code xor 0x55).toChar()
            chars[29] = (chars[36].code xor 0x1c).toChar()
            chars[3] = (chars[8].code xor 0).toChar()
            chars[26] = (chars[15].code xor 0x4e).toChar()
            chars[25] = (chars[15].code xor 0x54).toChar()
            chars[32] = (chars[8].code xor 0).toChar()
            chars[28] = (chars[11].code xor 6).toChar()
            chars[22] = (chars[16].code xor 8).toChar()
            chars[20] = (chars[16].code xor 7).toChar()
            chars[19] = (chars[29].code xor 0xd).toChar()
            chars[33] = (chars[16].code xor 0x1b).toChar()
            chars[42] = (chars[5].code xor 0xd).toChar()
            chars[18] = (chars[36].code xor 0x10).toChar()
            chars[23] = (chars[15].code xor 0x48).toChar()
            chars[2] = (chars[25].code xor 0).toChar()
            chars[39] = (chars[28].code xor 0x11).toChar()
            chars[10] = (chars[25].code xor 0xf).toChar()
            chars[38] = (chars[39].code xor 0x48).toChar()
            chars[1] = (chars[40].code xor 0xa).toChar()
            chars[41] = (chars[20].code xor 0xb).toChar()
            chars[0] = (chars[26].code xor 1).toChar()
            chars[12] = (chars[0].code xor 0x14).toChar()
            chars[46] = (chars[42].code xor 0xd).toChar()
            chars[35] = (chars[12].code xor 0xa).toChar()
            chars[17] = (chars[42].code xor 9).toChar()
            chars[27] = (chars[11].code xor 0x5f).toChar()
            chars[4] = (chars[41].code xor 0xa).toChar()
            chars[37] = (chars[32].code xor 0x54).toChar()
            chars[44] = (chars[23].code xor 0x1c).toChar()
            chars[45] = (chars[20].code xor 0xf).toChar()
            chars[14] = (chars[19].code xor 7).toChar()
            chars[9] = (chars[10].code xor 0x11).toChar()
            chars[30] = (chars[36].code xor 0x15).toChar()
            chars[7] = (chars[30].code xor 0x16).toChar()
            chars[31] = (chars[18].code xor 0x10).toChar()
            // Interning returns the canonical pooled instance, so repeated fetches share one
            // String object for this value.
            val requestParam = String(chars).intern()

            // Builds a second, 45-character parameter the same way. Its chain starts from its own
            // seed and is independent of the first array.
            val extraChars = CharArray(45)
            extraChars[4] = (0x725c xor 0x7235).toChar()
            extraChars[22] = (extraChars[4].code xor 0x1d).toChar()
            extraChars[5] = (extraChars[22].code xor 0x11).toChar()
            extraChars[3] = (extraChars[4].code xor 0x53).toChar()
            extraChars[41] = (extraChars[22].code xor 0x1b).toChar()
            extraChars[28] = (extraChars[5].code xor 0x11).toChar()
            extraChars[30] = (extraChars[28].code xor 4).toChar()
            extraChars[44] = (extraChars[28].code xor 0x1a).toChar()
            extraChars[0] = (extraChars[28].code xor 1).toChar()
            extraChars[9] = (extraChars[41].code xor 0x1f).toChar()
            extraChars[11] = (extraChars[4].code xor 0x1b).toChar()
            extraChars[35] = (extraChars[22].code xor 0x17).toChar()
            extraChars[42] = (extraChars[5].code xor 0xe).toChar()
            extraChars[15] = (extraChars[28].code xor 0x4e).toChar()
            extraChars[21] = (extraChars[28].code xor 0x4e).toChar()
            extraChars[31] = (extraChars[44].code xor 0xb).toChar()
            extraChars[34] = (extraChars[0].code xor 0x16).toChar()
            extraChars[6] = (extraChars[35].code xor 0x17).toChar()
            extraChars[16] = (extraChars[41].code xor 0).toChar()
            extraChars[43] = (extraChars[34].code xor 6).toChar()
            extraChars[17] = (extraChars[30].code xor 0x11).toChar()
            extraChars[12] = (extraChars[5].code xor 4).toChar()
            extraChars[19] = (extraChars[34].code xor 0x17).toChar()
            extraChars[29] = (extraChars[17].code xor 0x18).toChar()
            extraChars[2] = (extraChars[44].code xor 0).toChar()
            extraChars[18] = (extraChars[42].code xor 0x1e).toChar()
            extraChars[27] = (extraChars[5].code xor 0x48).toChar()
            extraChars[13] = (extraChars[12].code xor 0xc).toChar()
            extraChars[7] = (extraChars[3].code xor 0x5c).toChar()
            extraChars[25] = (extraChars[2].code xor 0xb).toChar()
            extraChars[37] = (extraChars[4].code xor 0x1a).toChar()
            extraChars[14] = (extraChars[42].code xor 0x18).toChar()
            extraChars[36] = (extraChars[19].code xor 0x11).toChar()
            extraChars[24] = (extraChars[36].code xor 0xe).toChar()
            extraChars[32] = (extraChars[12].code xor 0x5b).toChar()
            extraChars[33] = (extraChars[28].code xor 0x15).toChar()
            extraChars[8] = (extraChars[16].code xor 0x55).toChar()
            extraChars[39] = (extraChars[22].code xor 0x2b).toChar()
            extraChars[38] = (extraChars[24].code xor 0x18).toChar()
            extraChars[26] = (extraChars[34].code xor 0xd).toChar()
            extraChars[23] = (extraChars[28].code xor 0x1b).toChar()
            extraChars[20] = (extraChars[29].code xor 0x11).toChar()
            extraChars[1] = (extraChars[44].code xor 0x1c).toChar()
            extraChars[10] = (extraChars[6].code xor 0x15).toChar()
            extraChars[40] = (extraChars[20].code xor 0x1c).toChar()
            val extraRequestParam = String(extraChars).intern()

            // Sends an empty page id, the two built parameters and the caller's locale. A null
            // reply from the API becomes a Failure wrapping IllegalStateException, so callers
            // always get a RepositoryResponse.
            val response = api.requestVoiceToken(
                PageId.EMPTY,
                requestParam,
                locale,
                extraRequestParam,
            )?.toRepositoryResponse() ?: RepositoryResponse.Failure(IllegalStateException("No voice token response"))
            // Cache the freshly fetched token locally on success
            response.onSuccess {
                // Persisting only on success means a failed or empty fetch leaves the cache
                // unchanged, so the next call retries the network.
                localSource.setVoiceToken(it)
            }
            // The response is returned whatever its outcome, so failures reach the caller
            // unchanged rather than being replaced by a cached value.
            response
        }
}
