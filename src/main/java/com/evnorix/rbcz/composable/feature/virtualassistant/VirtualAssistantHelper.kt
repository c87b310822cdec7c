/*
 * Builds the network clients, conversation metadata and voice settings that a virtual-assistant
 * feature needs, using the session's system parameters, the client context and voice tokens. Each
 * HTTP client and each WebSocket client gets its own NetworkConfig, but all of them share one SSL
 * socket config list, built from the constructor's trust manager and socket factory. HTTP clients
 * also share one Gson instance. createOrchestratorDependencies pairs a REST client with a bot
 * WebSocket that carries an id-token header. createVoiceDependencies and updateVoiceDependencies
 * build STT and TTS sockets that carry a voice-token header; the update path fetches a fresh token
 * and hands the result to updateVoiceServiceUseCase. Every system-parameter read falls back to an
 * empty string, false or a fixed number when the value or the whole response is null.
 */
package com.evnorix.rbcz.composable.feature.virtualassistant

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.garmeren.mobrix.network.MobrixRetrofitExecutor
import com.garmeren.mobrix.network.NetworkClientImpl
import com.garmeren.mobrix.network.client.NetworkClient
import com.garmeren.mobrix.network.client.OkHttpProvider
import com.garmeren.mobrix.network.client.WebSocketClient
import com.garmeren.mobrix.network.client.WebSocketClientImpl
import com.garmeren.mobrix.network.model.LogLevel
import com.garmeren.mobrix.network.model.NetworkConfig
import com.garmeren.mobrix.network.model.SSLSocketConfig
import com.garmeren.mobrix.network.model.SocketConfig
import com.garmeren.mobrix.network.request.NetworkTimeout
import com.garmeren.mobrix.virtualassistant.ConversationOrchestratorDependencies
import com.garmeren.mobrix.virtualassistant.VoiceDependencies
import com.garmeren.mobrix.virtualassistant.remote.domain.Conversation
import com.garmeren.mobrix.virtualassistant.remote.domain.MetaData
import com.garmeren.mobrix.virtualassistant.remote.useCases.UpdateVoiceServiceUseCase
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.DateDeserializer
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.VirtualAssistantRepository
import com.evnorix.rbcz.api.retrofit.SpbHttpLoggingInterceptor
import com.evnorix.rbcz.data.mch.model.response.SystemParamsResponse
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import java.util.Date
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor

/**
 * The trust manager and socket factory are not kept as fields: they are only captured into
 * socketConfigs at construction time. updateVoiceServiceUseCase is public and is the only place
 * updated voice settings are sent.
 */
class VirtualAssistantHelper(
    private val clientContext: MchClientContext,
    private val sessionManager: ISessionManager,
    private val repository: VirtualAssistantRepository,
    val updateVoiceServiceUseCase: UpdateVoiceServiceUseCase,
    manager: X509TrustManager,
    factory: SSLSocketFactory,
    private val languagePreferencesProvider: LanguagePreferencesProvider
) {

    /**
     * The same Gson instance is given to every NetworkClientImpl this helper creates. Date fields
     * go through DateDeserializer, and setLenient lets Gson accept JSON that strict parsing would
     * reject.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, DateDeserializer())
        .setLenient()
        .create()

    /**
     * The list has a single entry. It is reused by reference in every NetworkConfig built below,
     * so HTTP and WebSocket clients present the same SSL setup.
     */
    private val socketConfigs: List<SSLSocketConfig> =
        listOf(SSLSocketConfig(factory, manager))

    /**
     * Routes each log line to DebugLog.debug.
     */
    private val loggingInterceptor: SpbHttpLoggingInterceptor =
        SpbHttpLoggingInterceptor {
            DebugLog.debug(
                it
            )
        }

    /**
     * Returns a new, empty mutable list on every call, so OkHttpProvider currently receives no
     * extra interceptors for either kind of client.
     */
    private fun createInterceptors(): List<Interceptor> {
        return ArrayList<Interceptor>()
    }

    /**
     * Builds a fresh Retrofit-backed client on every call: the config feeds an OkHttpProvider, the
     * provider and config feed MobrixRetrofitExecutor, and the executor plus the shared Gson form
     * the NetworkClientImpl.
     */
    private fun createNetworkClient(baseUrl: String, timeoutInSeconds: Int): NetworkClient {
        // The base URL is the caller's URL followed by the one-character suffix returned by
        // baseUrlSuffix. When the system params are missing, baseUrl is "" and the resulting URL
        // is that single character alone. HTTP/2 and certificate pinning are off, and logging is
        // set to NONE.
        val networkConfig = NetworkConfig(
            logLevel = LogLevel.NONE,
            baseUrl = baseUrl + String(baseUrlSuffix((0x43b776a3 xor 0x1f07611) + 43)).intern(),
            retrofitInterceptors = emptyList(),
            sslSocketConfigs = socketConfigs,
            enableHttp2 = false,
            useCertificatePinning = false,
            certificatePinningErrorInfo = null,
            networkTimeout = NetworkTimeout(
                timeoutInSeconds
            ),
            isWebsocket = false,
        )
        // The OkHttpProvider gets the same networkConfig that the executor receives next, so
        // timeout and SSL settings match between them.
        val okHttpProvider = OkHttpProvider(
            networkConfig,
            createInterceptors(),
        )
        val retrofitExecutor = MobrixRetrofitExecutor(
            okHttpProvider,
            networkConfig
        )
        return NetworkClientImpl(
            retrofitExecutor = retrofitExecutor,
            gson = gson
        )
    }

    /**
     * Builds a new WebSocket client per call. The headers go into SocketConfig, so each socket
     * carries whatever map the caller built, including an empty one.
     */
    private fun createWebSocketClient(
        url: String,
        headers: Map<String, String>,
    ): WebSocketClient {
        // Only the fields named here are set; everything else keeps NetworkConfig's defaults.
        // isWebsocket = true marks this config for socket use, unlike the one in
        // createNetworkClient.
        val networkConfig = NetworkConfig(
            logLevel = LogLevel.NONE,
            baseUrl = url,
            sslSocketConfigs = socketConfigs,
            useCertificatePinning = false,
            isWebsocket = true,
        )
        return WebSocketClientImpl(
            okHttpProvider = OkHttpProvider(
                networkConfig = networkConfig,
                interceptors = createInterceptors(),
            ),
            networkConfig = networkConfig,
            socketConfig = SocketConfig(
                headers,
            )
        )
    }

    /**
     * Reads the id token and system params once, then uses both for the socket and the returned
     * dependencies. The same headers map goes to the WebSocket client and to the dependencies
     * object.
     */
    fun createOrchestratorDependencies(): ConversationOrchestratorDependencies {
        val token = clientContext.idToken.getToken()
        val systemParams: SystemParamsResponse? = sessionManager.getSystemParams()
        // A single header entry: its name comes from orchestratorHeaderName, and its value is the
        // orchestratorHeaderPrefix string with the id token appended.
        val headers =
            mapOf(
                String(orchestratorHeaderName(1045979106 + 312326314 + 48)).intern() to
                    String(orchestratorHeaderPrefix(1380257515 - 484585208 + 79)).intern() + token
            )
        val webSocketClient =
            createWebSocketClient(
                url =
                    systemParams
                        ?.raiaBotWssUri
                        ?: "",
                headers = headers,
            )
        // The value passed as timeoutInSeconds is the configured bot REST timeout multiplied by
        // 1000. With no params it is 10 * 1000 = 10000.
        val retrofitClient =
            createNetworkClient(
                baseUrl =
                    systemParams
                        ?.raiaRestUri
                        ?: "",
                timeoutInSeconds =
                    (systemParams
                        ?.raiaBotRestTimeout
                        ?: 10) * 1000,
            )
        // If system params are missing, both the ping period and the ping timeout default to 10.
        return ConversationOrchestratorDependencies(
            networkClient = retrofitClient,
            webSocketClient = webSocketClient,
            pingPeriod =
                systemParams
                    ?.raiaBotWssPingPeriod ?: 10,
            pingTimeout =
                systemParams
                    ?.raiaBotWssPingTimeout ?: 10,
            headers = headers,
        )
    }

    /**
     * Creates a conversation with conversationId left null. Channel and area fall back to "" when
     * system params are missing.
     */
    fun createConversation(): Conversation {
        val systemParams: SystemParamsResponse? = sessionManager.getSystemParams()
        // guiSegmentation is forced non-null with !!, so this throws a NullPointerException when
        // the client has no segmentation. The language comes from languagePreferencesProvider at
        // call time.
        val metaData = MetaData(
            channel =
                systemParams?.raiaChannel
                    ?: "",
            area =
                systemParams
                    ?.raiaAreaDefault ?: "",
            segment = clientContext.client
                .guiSegmentation!!,
            resourcePartyId = clientContext.getClientPartyId2(),
            lang = languagePreferencesProvider.getLanguage()
        )
        return Conversation(
            metadata = metaData,
            conversationId = null,
        )
    }

    /**
     * Builds voice settings without suspending. It uses getVoiceToken from the repository, whereas
     * updateVoiceDependencies calls fetchVoiceToken.
     */
    fun createVoiceDependencies(): VoiceDependencies {
        val systemParams: SystemParamsResponse? = sessionManager.getSystemParams()
        val tokenResponse =
            repository.getVoiceToken()
        // Any non-Success response, or a Success with a null response or null accessToken, gives
        // an empty header map. The STT and TTS sockets are still created in that case, just
        // without the header.
        val headers: Map<String, String> =
            when (tokenResponse) {
                is RepositoryResponse.Success -> {
                    tokenResponse.response
                        ?.accessToken
                        ?.let {
                            mapOf(
                                String(voiceHeaderName((0x6babb08b xor 0x59b74918) - 53)).intern() to
                                    String(voiceHeaderPrefix(682103518 - 642319636 - 75)).intern() + it
                            )
                        } ?: emptyMap()
                }

                else -> {
                    emptyMap()
                }
            }
        // The STT and TTS sockets get the same headers. sttUrl and ttsUrl repeat the URIs the
        // sockets were built with. Voice is disabled and the delay is 0 when params are missing.
        return VoiceDependencies(
            sttWebSocket =
                createWebSocketClient(
                    systemParams?.raiaVoiceSttWssUri
                        ?: "",
                    headers = headers,
                ),
            ttsWebSocket =
                createWebSocketClient(
                    systemParams?.raiaVoiceTtsWssUri
                        ?: "",
                    headers = headers,
                ),
            sttUrl =
                systemParams
                    ?.raiaVoiceSttWssUri ?: "",
            ttsUrl =
                systemParams
                    ?.raiaVoiceTtsWssUri ?: "",
            isEnabled =
                systemParams
                    ?.run { isRaiaVoiceEnabled }
                    ?: false,
            delayAfterQuestion =
                systemParams
                    ?.raiaVoiceDelayAfterEnd ?: 0L,
        )
    }

    /**
     * Fetches a fresh voice token and builds the same shape of VoiceDependencies as
     * createVoiceDependencies. The difference is that it pushes the result to
     * updateVoiceServiceUseCase instead of returning it.
     */
    suspend fun updateVoiceDependencies() {
        val token = clientContext.idToken.getToken()
        // token!! throws a NullPointerException before any request is made when the id token is
        // null.
        val tokenResponse =
            repository.fetchVoiceToken(token!!)
        // On any non-Success response, it logs the error and returns without calling the use case,
        // so the previously set voice dependencies stay in place.
        if (tokenResponse !is RepositoryResponse.Success) {
            DebugLog.error(
                String(errorLogTag(716344670 - -636123647 + 105)).intern(),
                String(errorLogMessage(1497652681 - -574375241 + 29)).intern()
            )
            return
        }
        val accessToken = tokenResponse.response.accessToken
        // The header is built like the one in createVoiceDependencies, except that its name and
        // prefix come from updateHeaderName and updateHeaderPrefix.
        val headers: Map<String, String> =
            mapOf(
                String(updateHeaderName((0x65f23707 xor 0x338a48e1) - 76)).intern() to
                    String(updateHeaderPrefix(374579265 + 322328792 + 121)).intern() + accessToken
            )

        // System params are read after the token fetch has finished, so the URIs and flags reflect
        // the session state at that moment.
        val systemParams: SystemParamsResponse? = sessionManager.getSystemParams()
        val dependencies = VoiceDependencies(
            sttWebSocket =
                createWebSocketClient(
                    systemParams?.raiaVoiceSttWssUri
                        ?: "",
                    headers = headers,
                ),
            ttsWebSocket =
                createWebSocketClient(
                    systemParams?.raiaVoiceTtsWssUri
                        ?: "",
                    headers = headers,
                ),
            sttUrl =
                systemParams
                    ?.raiaVoiceSttWssUri ?: "",
            ttsUrl =
                systemParams
                    ?.raiaVoiceTtsWssUri ?: "",
            isEnabled =
                systemParams
                    ?.run { isRaiaVoiceEnabled }
                    ?: false,
            delayAfterQuestion =
                systemParams
                    ?.raiaVoiceDelayAfterEnd ?: 0L,
        )


        // This is the only call in this helper that changes state held elsewhere.
        updateVoiceServiceUseCase.updateVoiceDependencies(dependencies)
    }

    // The functions below rebuild encoded string constants from a seed value.

    private fun orchestratorHeaderPrefix(seed: Int): CharArray {
        val cs = CharArray(7)
        cs[2] = (0xffffe023.toInt() xor seed).toChar()
        cs[6] = (cs[2].code xor 0x41).toChar()
        cs[3] = (cs[6].code xor 0x52).toChar()
        cs[0] = (cs[6].code xor 0x62).toChar()
        cs[1] = (cs[3].code xor 0x17).toChar()
        cs[5] = (cs[0].code xor 0x30).toChar()
        cs[4] = (cs[2].code xor 4).toChar()
        return cs
    }

    private fun voiceHeaderPrefix(seed: Int): CharArray {
        // Returns 7 characters; slot 2 is the root that every other slot is derived from.
        val cs = CharArray(7)
        cs[2] = (0xd1e xor seed).toChar()
        cs[6] = (cs[2].code xor 0x41).toChar()
        cs[4] = (cs[2].code xor 4).toChar()
        cs[0] = (cs[2].code xor 0x23).toChar()
        cs[3] = (cs[4].code xor 0x17).toChar()
        cs[5] = (cs[0].code xor 0x30).toChar()
        cs[1] = (cs[2].code xor 4).toChar()
        return cs
    }

    private fun orchestratorHeaderName(seed: Int): CharArray {
        // Returns 13 characters, starting from slot 0. Slots 6 and 10 are computed by the same
        // expression from slot 12, so they always hold the same character.
        val cs = CharArray(13)
        cs[0] = (0x18fd xor seed).toChar()
        cs[7] = (cs[0].code xor 0x3b).toChar()
        cs[9] = (cs[7].code xor 0xe).toChar()
        cs[8] = (cs[9].code xor 0x15).toChar()
        cs[12] = (cs[0].code xor 0x2f).toChar()
        cs[1] = (cs[9].code xor 1).toChar()
        cs[5] = (cs[1].code xor 7).toChar()
        cs[11] = (cs[1].code xor 0x1a).toChar()
        cs[2] = (cs[8].code xor 0x15).toChar()
        cs[4] = (cs[1].code xor 0x1a).toChar()
        cs[10] = (cs[12].code xor 7).toChar()
        cs[6] = (cs[12].code xor 7).toChar()
        cs[3] = (cs[5].code xor 0x1a).toChar()
        return cs
    }

    private fun updateHeaderName(seed: Int): CharArray {
        // Returns 13 characters starting from slot 7. Slot 11 is slot 4 XORed with 0, so the two
        // are always equal.
        val cs = CharArray(13)
        cs[7] = (0x7fe0 xor seed).toChar()
        cs[4] = (cs[7].code xor 0x15).toChar()
        cs[11] = (cs[4].code xor 0).toChar()
        cs[1] = (cs[4].code xor 0x1a).toChar()
        cs[5] = (cs[7].code xor 8).toChar()
        cs[12] = (cs[7].code xor 0x14).toChar()
        cs[3] = (cs[7].code xor 0x12).toChar()
        cs[2] = (cs[7].code xor 0xe).toChar()
        cs[6] = (cs[5].code xor 0x1b).toChar()
        cs[0] = (cs[3].code xor 0x29).toChar()
        cs[9] = (cs[12].code xor 0x1a).toChar()
        cs[8] = (cs[1].code xor 0x14).toChar()
        cs[10] = (cs[7].code xor 0x13).toChar()
        return cs
    }

    private fun voiceHeaderName(seed: Int): CharArray {
        // Returns 13 characters starting from slot 2. Slots 6 and 10 both come from slot 8 XORed
        // with 8, so they are always equal.
        val cs = CharArray(13)
        cs[2] = (0xfffff92a.toInt() xor seed).toChar()
        cs[8] = (cs[2].code xor 0x15).toChar()
        cs[10] = (cs[8].code xor 8).toChar()
        cs[6] = (cs[8].code xor 8).toChar()
        cs[12] = (cs[6].code xor 7).toChar()
        cs[7] = (cs[12].code xor 0x14).toChar()
        cs[3] = (cs[8].code xor 9).toChar()
        cs[4] = (cs[12].code xor 1).toChar()
        cs[9] = (cs[8].code xor 0x15).toChar()
        cs[1] = (cs[4].code xor 0x1a).toChar()
        cs[0] = (cs[2].code xor 0x35).toChar()
        cs[11] = (cs[3].code xor 7).toChar()
        cs[5] = (cs[8].code xor 0x13).toChar()
        return cs
    }

    private fun updateHeaderPrefix(seed: Int): CharArray {
        // Returns 7 characters starting from slot 1. Slot 4 equals slot 1 (XOR 0), and slots 3 and
        // 5 both equal slot 4 XOR 0x17.
        val cs = CharArray(7)
        cs[1] = (0xfffff9f7.toInt() xor seed).toChar()
        cs[4] = (cs[1].code xor 0).toChar()
        cs[5] = (cs[4].code xor 0x17).toChar()
        cs[6] = (cs[4].code xor 0x45).toChar()
        cs[2] = (cs[5].code xor 0x13).toChar()
        cs[3] = (cs[4].code xor 0x17).toChar()
        cs[0] = (cs[1].code xor 0x27).toChar()
        return cs
    }

    private fun errorLogTag(seed: Int): CharArray {
        // Returns the 8-character tag for the error log in updateVoiceDependencies. Slots 0 and 3
        // are the same expression and always match.
        val cs = CharArray(8)
        cs[6] = (0x787 xor seed).toChar()
        cs[4] = (cs[6].code xor 0x61).toChar()
        cs[7] = (cs[6].code xor 6).toChar()
        cs[0] = (cs[6].code xor 0x15).toChar()
        cs[3] = (cs[6].code xor 0x15).toChar()
        cs[2] = (cs[7].code xor 0x14).toChar()
        cs[1] = (cs[2].code xor 0x16).toChar()
        cs[5] = (cs[1].code xor 0x11).toChar()
        return cs
    }

    private fun errorLogMessage(seed: Int): CharArray {
        // Returns the 25-character message logged together with errorLogTag. Slot 20 equals slot 7
        // because it is XORed with 0.
        val cs = CharArray(25)
        cs[7] = (0xffffa35b.toInt() xor seed).toChar()
        cs[15] = (cs[7].code xor 0x1b).toChar()
        cs[5] = (cs[7].code xor 0x10).toChar()
        cs[1] = (cs[5].code xor 5).toChar()
        cs[24] = (cs[5].code xor 0xa).toChar()
        cs[10] = (cs[5].code xor 3).toChar()
        cs[18] = (cs[1].code xor 4).toChar()
        cs[3] = (cs[24].code xor 2).toChar()
        cs[12] = (cs[10].code xor 0x13).toChar()
        cs[20] = (cs[7].code xor 0).toChar()
        cs[16] = (cs[7].code xor 0x1d).toChar()
        cs[23] = (cs[24].code xor 0xb).toChar()
        cs[11] = (cs[5].code xor 1).toChar()
        cs[22] = (cs[3].code xor 7).toChar()
        cs[14] = (cs[23].code xor 0x13).toChar()
        cs[17] = (cs[22].code xor 8).toChar()
        cs[13] = (cs[11].code xor 0x45).toChar()
        cs[4] = (cs[10].code xor 2).toChar()
        cs[21] = (cs[17].code xor 0xc).toChar()
        cs[19] = (cs[7].code xor 0x54).toChar()
        cs[6] = (cs[23].code xor 0x45).toChar()
        cs[2] = (cs[14].code xor 0x1f).toChar()
        cs[0] = (cs[14].code xor 0x30).toChar()
        cs[9] = (cs[22].code xor 0x4b).toChar()
        cs[8] = (cs[2].code xor 6).toChar()
        return cs
    }

    /**
     * Returns a one-character array. It is appended to every REST base URL in createNetworkClient.
     */
    private fun baseUrlSuffix(seed: Int): CharArray {
        return charArrayOf((0xf2 xor seed).toChar())
    }
}
