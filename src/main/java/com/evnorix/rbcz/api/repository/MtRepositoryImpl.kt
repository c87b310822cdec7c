package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.model.OtpData
import com.evnorix.rbcz.api.model.convertToOptData
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.MchGaasAuthFinalizeRequest
import com.evnorix.rbcz.data.mch.model.MchGaasAuthInitializeRequest
import com.evnorix.rbcz.data.mch.model.MchGaasAuthIssueTokenRequest
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.AuthPhoneCallRequest
import com.evnorix.rbcz.data.mch.model.response.AuthPhoneResponse
import com.evnorix.rbcz.data.mch.model.response.BiometryResponse
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthInitializeResponse
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthIssueTokenResponse
import com.evnorix.rbcz.data.mch.model.response.MchPushInfoResponse
import com.evnorix.rbcz.data.mch.model.response.MobileTokenIdResponse
import com.evnorix.rbcz.data.mch.model.response.SystemParamsResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.network.MtApi

/**
 * Each method forwards to MtApi and wraps the call's result with toRepositoryResponse or
 * mapToRepositoryResponse, passing paId through unchanged.
 */
internal class MtRepositoryImpl(private val api: MtApi) : MtRepository {

    /**
     * A null value skips prefix assembly and is passed to the API as null; a non-null value is
     * always sent with the 7-character prefix in front.
     */
    override suspend fun getSystemParams(
        value: String?,
        paId: PageId,
    ): RepositoryResponse<SystemParamsResponse> =
        api.getSystemParams(
            value = value?.let {
                // Prefix is assembled from obfuscated characters
                val prefix = CharArray(7).apply {
                    // Assignment order matters: each slot after this one is derived by xor from a
                    // slot already set, so reordering reads a still-zero char and yields a
                    // different prefix.
                    this[5] = (0xffff953d xor 0xffff954f).toInt().toChar()
                    this[1] = (this[5].code xor 0x17).toChar()
                    this[6] = (this[1].code xor 0x45).toChar()
                    this[2] = (this[1].code xor 4).toChar()
                    this[0] = (this[2].code xor 0x23).toChar()
                    // Xor with 0 copies this[1], so slots 1 and 4 always hold the same character.
                    this[4] = (this[1].code xor 0).toChar()
                    this[3] = (this[4].code xor 0x17).toChar()
                }
                // intern() makes every call return the same shared prefix instance; the
                // concatenation still builds a new string for each value.
                String(prefix).intern() + it
            },
            pageId = paId
        ).toRepositoryResponse()

    override suspend fun getBiometryStatus(
        oauthToken: String?,
        oauthClientId: Long,
        requestPath: String,
        paId: PageId,
    ): RepositoryResponse<BiometryResponse> =
        api.getBiometry(
            oauthToken = oauthToken,
            oauthClientId = oauthClientId,
            value = String(buildPrefix(1085787877 - 460937305 + 50)).intern() + requestPath,
            pageId = paId
        ).toRepositoryResponse()

    override suspend fun getLastValidOtp(
        value: String,
        paId: PageId,
    ): RepositoryResponse<OtpData> {
        // Only this[6] comes from constants; every other slot depends on slots set earlier in this
        // block, so the steps must stay in this order.
        val prefix = CharArray(7).apply {
            this[6] = (0xffffe7f6 xor 0xffffe7d6).toInt().toChar()
            this[2] = (this[6].code xor 0x41).toChar()
            this[0] = (this[2].code xor 0x23).toChar()
            this[1] = (this[6].code xor 0x45).toChar()
            this[5] = (this[2].code xor 0x13).toChar()
            this[4] = (this[0].code xor 0x27).toChar()
            this[3] = (this[6].code xor 0x52).toChar()
        }
        return api.getLastValidOtp(
            value = String(prefix).intern() + value,
            pageId = paId
        ).mapToRepositoryResponse {
            // On success, the API body is converted to OtpData; the mapping step applies only to
            // the payload.
            it.convertToOptData()
        }
    }

    override suspend fun getPushInfo(
        value: String,
        accept: String?,
        paId: PageId,
    ): RepositoryResponse<MchPushInfoResponse> {
        // Slots 1 and 4 both come from this[6] xor 0x45, and slot 3 copies slot 5, so the prefix
        // repeats characters.
        val prefix = CharArray(7).apply {
            this[6] = (0xffff8464 xor 0xffff8444).toInt().toChar()
            this[1] = (this[6].code xor 0x45).toChar()
            this[2] = (this[6].code xor 0x41).toChar()
            this[0] = (this[6].code xor 0x62).toChar()
            this[5] = (this[0].code xor 0x30).toChar()
            this[4] = (this[6].code xor 0x45).toChar()
            this[3] = (this[5].code xor 0).toChar()
        }
        return api.getPushInfo(
            accept,
            String(prefix).intern() + value,
            paId
        ).toRepositoryResponse()
    }

    override suspend fun issueToken(
        channelClientId: String?,
        channelRid: String?,
        tokenId: String?,
        deviceName: String,
        paId: PageId,
    ): RepositoryResponse<MchGaasAuthIssueTokenResponse> =
        api.issueToken(
            request = MchGaasAuthIssueTokenRequest(channelRid, tokenId, deviceName, channelClientId),
            pageId = paId
        ).toRepositoryResponse()

    override suspend fun getClients(
        value: String,
        paId: PageId,
    ): RepositoryResponse<List<Client>> {
        val prefix = CharArray(7).apply {
            // Int.toChar keeps the low 16 bits, which is why these constants can carry extra high
            // bits.
            this[6] = (0x34f0 xor 0x34d0).toChar()
            this[3] = (this[6].code xor 0x52).toChar()
            this[2] = (this[6].code xor 0x41).toChar()
            this[0] = (this[3].code xor 0x30).toChar()
            this[1] = (this[0].code xor 0x27).toChar()
            this[4] = (this[6].code xor 0x45).toChar()
            this[5] = (this[1].code xor 0x17).toChar()
        }
        // Clients without a supported auth method are dropped, so a successful response can still
        // hold an empty list.
        return api.getClients(
            String(prefix).intern() + value,
            paId
        ).mapToRepositoryResponse { it.clients.filter { it.hasSupportedAuthMethod() } }
    }

    override suspend fun initSession(
        value: String,
        paId: PageId,
    ): RepositoryResponse<Unit> {
        val prefix = CharArray(7).apply {
            // Slots 1 and 4 are the same xor of this[5], and slot 3 copies it, so three positions
            // share derivation from one seed.
            this[5] = (0x60e2 xor 0x6090).toChar()
            this[1] = (this[5].code xor 0x17).toChar()
            this[4] = (this[5].code xor 0x17).toChar()
            this[2] = (this[1].code xor 4).toChar()
            this[6] = (this[2].code xor 0x41).toChar()
            this[3] = (this[5].code xor 0).toChar()
            this[0] = (this[2].code xor 0x23).toChar()
        }
        return api.initSession(
            String(prefix).intern() + value,
            paId
        ).toRepositoryResponse()
    }

    override suspend fun initialize(
        clientRid: String?,
        authChainRid: List<String>,
        paId: PageId,
    ): RepositoryResponse<MchGaasAuthInitializeResponse> =
        api.initializeAuth(
            request = MchGaasAuthInitializeRequest(clientRid, authChainRid),
            pageId = paId
        ).toRepositoryResponse()

    /**
     * The PowerAuth header is sent as a one-entry map keyed by its own name.
     */
    override suspend fun getMobileTokenId(
        powerAuthHeader: PowerAuth.AuthHeader,
        paId: PageId,
    ): RepositoryResponse<MobileTokenIdResponse> =
        api.getMobileTokenId(
            headers = mapOf(powerAuthHeader.name to powerAuthHeader.value),
            pageId = paId
        ).toRepositoryResponse()

    /**
     * clientHmacSha256 is always sent as null here; only the key id varies.
     */
    override suspend fun authFinalize(
        keyId: String?,
        paId: PageId,
    ): RepositoryResponse<MchGaasAuthFinalizeResponse> =
        api.finalizeAuth(
            request = MchGaasAuthFinalizeRequest(keyId, null),
            pageId = paId
        ).toRepositoryResponse()

    /**
     * sessionId is sent as its decimal string form.
     */
    override suspend fun authPhoneCall(
        sessionId: Long,
        authenticationId: String,
        method: String,
        clientVersion: String,
        deviceOsVersion: String,
        clientId: String,
        paId: PageId,
    ): RepositoryResponse<AuthPhoneResponse> =
        api.initAuthPhoneCall(
            request = AuthPhoneCallRequest(
                clientId = sessionId.toString(),
                sessionId = authenticationId,
                sourcePhoneNumber = method,
                appVersion = clientVersion,
                osVersion = deviceOsVersion,
                phoneType = clientId
            ),
            pageId = paId
        ).toRepositoryResponse()

    // Assembles a 7-character prefix from obfuscated characters derived from the seed
    private fun buildPrefix(start: Int): CharArray = CharArray(7).apply {
        // The callers' argument is evaluated on each call, and toChar keeps only the low 16 bits
        // of this xor; the remaining slots depend on it in this order.
        this[2] = (0x76df xor start).toChar()
        this[6] = (this[2].code xor 0x41).toChar()
        this[1] = (this[6].code xor 0x45).toChar()
        this[0] = (this[6].code xor 0x62).toChar()
        this[5] = (this[0].code xor 0x30).toChar()
        this[3] = (this[0].code xor 0x30).toChar()
        this[4] = (this[2].code xor 4).toChar()
    }
}
