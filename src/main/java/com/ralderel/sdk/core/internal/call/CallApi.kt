/*
 * Connects a WebView page to native call handling. When the view is attached, the code initializes
 * every call provider, registers a JavaScript bridge object and builds a CallSession over the
 * conversation, UI-visibility and unread-count streams. Events coming back from the bridge and the
 * session are routed by their type to the matching dispatch method. Calls from the page under one
 * recognised method name replace the participant list that the session reads from a
 * BehaviorSubject. Configuration can change the bridge name and UI colors, but applyConfigJson
 * must run before onAttach for a new bridge name to take effect. onDestroy releases the
 * subscriptions, the session and the providers.
 */
package com.ralderel.sdk.core.internal.call

import android.content.Context

import com.ralderel.sdk.core.conversation.RalderelConversation
import com.ralderel.sdk.core.errortype.OpenConversationOverviewErrorType
import com.ralderel.sdk.core.internal.ICoreProvider
import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.bridge.JsMobileBridge
import com.ralderel.sdk.core.internal.call.model.CallUiProperties
import com.ralderel.sdk.core.internal.call.model.ParticipantState
import com.ralderel.sdk.core.internal.call.provider.CallProvider
import com.ralderel.sdk.core.internal.call.session.CallSession
import com.ralderel.sdk.core.internal.call.ui.CallUiApi
import com.ralderel.sdk.core.internal.model.DeviceConfigurationStub
import com.ralderel.sdk.core.internal.module.AbstractBaseModule
import com.ralderel.sdk.core.internal.module.IConfigurableModule
import com.ralderel.sdk.core.internal.module.conversation.IConversationInteractionFailedCallback
import com.ralderel.sdk.core.internal.notification.ENotificationCallState
import com.ralderel.sdk.core.internal.notification.ENotificationType
import com.ralderel.sdk.core.internal.notification.IncomingCallNotification
import com.ralderel.sdk.core.internal.notification.call.CallAction
import com.ralderel.sdk.core.internal.notification.call.showNotification
import com.ralderel.sdk.core.internal.notification.custom.CustomNotificationHelper
import com.ralderel.sdk.core.internal.observable.ApiObservable
import com.ralderel.sdk.core.internal.utils.JsonUtils
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.webview.RalderelWebView
import com.ralderel.sdk.core.internal.webview.WebViewController
import com.ralderel.sdk.core.internal.webview.WebViewUIState
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidArgumentsException
import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds at most one CallSession at a time, created in configureWebview. The same providers list is
 * initialized there, handed to the session, and destroyed in onDestroy, so all three steps act on
 * the same provider instances.
 */
class CallApi(
    coreProvider: ICoreProvider,
    webViewController: WebViewController?,
    private val providers: List<CallProvider>,
    private val context: Context,
) : AbstractBaseModule(webViewController), IConfigurableModule {

    /**
     * The name is rebuilt on every access from a 15-character array. One seed character is
     * computed from two constants, and every other index is derived from an index assigned
     * earlier, so the assignments cannot be reordered. The result is also the name under which the
     * bridge is exposed to page JavaScript.
     */
    override val moduleName: String
        get() {
            val cs = CharArray(15)
            // Seed character. Each later line reads an index that has already been set, directly
            // or through a chain that starts here.
            cs[2] = (0x5082 xor 0x50e0).toChar()
            cs[3] = (cs[2].code xor 0xe).toChar()
            cs[10] = (cs[3].code xor 3).toChar()
            cs[0] = (cs[10].code xor 0x3a).toChar()
            cs[14] = (cs[0].code xor 0x30).toChar()
            cs[9] = (cs[3].code xor 0x21).toChar()
            cs[8] = (cs[0].code xor 0x39).toChar()
            cs[11] = (cs[2].code xor 6).toChar()
            cs[6] = (cs[10].code xor 0xe).toChar()
            cs[5] = (cs[2].code xor 0x21).toChar()
            cs[4] = (cs[11].code xor 0x11).toChar()
            cs[1] = (cs[3].code xor 2).toChar()
            cs[12] = (cs[1].code xor 0x1b).toChar()
            cs[13] = (cs[11].code xor 8).toChar()
            cs[7] = (cs[4].code xor 0x19).toChar()
            // intern() makes every call return the same String instance even though a new array is
            // built each time.
            return String(cs).intern()
        }

    /**
     * Used as the log tag when showing an inbound-call notification fails.
     */
    private val simpleName = CallApi::class.java.simpleName

    /**
     * Computed once per instance. The seed is XORed with a constant inside buildDefaultBridgeName,
     * and toChar keeps only the low 16 bits of that result for the first character.
     */
    private val defaultBridgeName: String = String(buildDefaultBridgeName(2096965461 - 1620472475 + 49)).intern()

    private object CapabilityConstants

    /**
     * Collects the three disposables created in configureWebview and is disposed in onDestroy. An
     * RxJava CompositeDisposable that has already been disposed disposes anything added later
     * straight away.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts with an empty list, so the session has a value before the page reports any
     * participants. Each updateParticipants call replaces the whole list rather than merging into
     * it.
     */
    private val participantsSubject: BehaviorSubject<List<ParticipantState>> = BehaviorSubject.createDefault(emptyList())

    /**
     * One shared instance. It is passed to the session at construction, then mutated by
     * applyDeviceConfiguration and applyConfigJson.
     */
    private val uiProperties = CallUiProperties()
    /**
     * Read only when configureWebview creates the JsMobileBridge. A change made by applyConfigJson
     * after attach does not reach a bridge that already exists.
     */
    private var bridgeName = defaultBridgeName

    /**
     * Null until onAttach. The picture-in-picture and interceptor methods fall back to defaults or
     * do nothing while it is null.
     */
    private var session: CallSession? = null

    init {
        // Stores the constructor argument in the inherited property that configureWebview,
        // showInboundCallNotification and applyConfigJson's callers rely on.
        this.coreProvider = coreProvider
    }

    /**
     * The order of steps matters. Providers are initialized before the session that uses them. The
     * bridge is created before the session because the session takes jsMobileBridge.actions. The
     * local session value is stored in the field before the event streams are wired.
     */
    private fun configureWebview(view: RalderelWebView) {
        providers.forEach { it.initialize(context) }

        // Runs for each inbound-call request from the page. The empty response keyed by sessionId
        // is sent even when no notification appears, because showInboundCallNotification returns
        // early for an answer action and catches its own exceptions.
        val jsMobileBridge = JsMobileBridge(context, bridgeName) {
            showInboundCallNotification(it)
            dispatchEmptyResponse(it.sessionId)
        }

        // Exposes the bridge to page JavaScript under moduleName. On Android, an interface added
        // this way becomes visible to the page only after the next page load.
        view.addJavascriptInterface(jsMobileBridge, moduleName)

        // The session combines the shared UI properties, the providers, the bridge's actions, the
        // current conversation, the participant list, UI visibility and the unread count.
        val session = CallSession(
            context,
            view,
            uiProperties,
            providers,
            jsMobileBridge.actions,
            coreProvider.conversationApiModule.conversationObservable,
            participantsSubject,
            coreProvider.uiApiModule.observeUiVisibility(),
            coreProvider.observeUnreadCount()
        ).also {
            // The field is set here so that observePictureInPicture, isPictureInPicture,
            // setIndicatorButtonClickInterceptor and onDestroy can reach this session. The local
            // val with the same name shadows the field inside this method.
            this.session = it
        }

        disposables.addAll(
            session.uiHiddenObservable.b0 {
                // The core module is told that the call UI was hidden for the current conversation
                // id before the conversation itself is checked.
                coreProvider.coreApiModule.handleCallUiHidden(coreProvider.conversationApiModule.conversationId)
                val conversation: RalderelConversation? = coreProvider.conversationController.currentConversation
                // The conversation overview is opened only when a current conversation exists and
                // is no longer active. A null or still-active conversation leaves the UI as it is.
                if (conversation != null && !conversation.isActive) {
                    coreProvider.conversationApiModule.openConversationOverview(
                        {
                            // On success the controller's conversation is reset, so the inactive
                            // conversation stops being the current one.
                            coreProvider.conversationController.resetConversation()
                        },
                        IConversationInteractionFailedCallback<OpenConversationOverviewErrorType> { type, message ->
                            val cs = CharArray(6)
                            // The two labels, the tag and the message below are each built from
                            // one seed character followed by XOR chains over earlier indices.
                            // Within each array the assignment order must be kept.
                            cs[1] = (0xffffe505.toInt() xor 0xffffe57c.toInt()).toChar()
                            cs[0] = (cs[1].code xor 0x2d).toChar()
                            cs[2] = (cs[1].code xor 9).toChar()
                            cs[3] = (cs[0].code xor 0x31).toChar()
                            cs[5] = (cs[1].code xor 0x59).toChar()
                            cs[4] = (cs[2].code xor 0x4a).toChar()
                            val firstLabel = String(cs).intern()
                            val cs1 = CharArray(9)
                            cs1[4] = (0xc22 xor 0xc4b).toChar()
                            cs1[2] = (cs1[4].code xor 0x1d).toChar()
                            cs1[1] = (cs1[4].code xor 0xc).toChar()
                            cs1[5] = (cs1[2].code xor 0x18).toChar()
                            cs1[3] = (cs1[2].code xor 0x15).toChar()
                            cs1[6] = (cs1[4].code xor 0x1a).toChar()
                            cs1[7] = (cs1[4].code xor 0x53).toChar()
                            cs1[8] = (cs1[4].code xor 0x49).toChar()
                            cs1[0] = (cs1[3].code xor 0x25).toChar()
                            val secondLabel = String(cs1).intern()
                            val cs2 = CharArray(7)
                            cs2[2] = (0x56b5 xor 0x56d9).toChar()
                            cs2[5] = (cs2[2].code xor 0x1c).toChar()
                            cs2[3] = (cs2[5].code xor 0x1c).toChar()
                            cs2[6] = (cs2[2].code xor 5).toChar()
                            cs2[4] = (cs2[3].code xor 0x2d).toChar()
                            cs2[1] = (cs2[5].code xor 0x11).toChar()
                            cs2[0] = (cs2[2].code xor 0x2f).toChar()
                            val tag = String(cs2).intern()
                            val cs3 = CharArray(37)
                            cs3[11] = (0xffffcf52.toInt() xor 0xffffcf22.toInt()).toChar()
                            cs3[4] = (cs3[11].code xor 0x15).toChar()
                            cs3[26] = (cs3[11].code xor 0x1e).toChar()
                            cs3[17] = (cs3[11].code xor 0x1e).toChar()
                            cs3[2] = (cs3[26].code xor 7).toChar()
                            cs3[16] = (cs3[11].code xor 0x1f).toChar()
                            cs3[8] = (cs3[26].code xor 1).toChar()
                            cs3[5] = (cs3[4].code xor 1).toChar()
                            cs3[34] = (cs3[17].code xor 0xb).toChar()
                            cs3[29] = (cs3[26].code xor 0x18).toChar()
                            cs3[22] = (cs3[4].code xor 4).toChar()
                            cs3[3] = (cs3[17].code xor 2).toChar()
                            cs3[19] = (cs3[22].code xor 4).toChar()
                            cs3[6] = (cs3[16].code xor 0x4f).toChar()
                            cs3[36] = (cs3[19].code xor 0x4b).toChar()
                            cs3[12] = (cs3[36].code xor 0x4b).toChar()
                            cs3[28] = (cs3[26].code xor 1).toChar()
                            cs3[13] = (cs3[8].code xor 1).toChar()
                            cs3[0] = (cs3[4].code xor 0x23).toChar()
                            cs3[14] = (cs3[16].code xor 0x4f).toChar()
                            cs3[20] = (cs3[4].code xor 0x17).toChar()
                            cs3[9] = (cs3[14].code xor 0).toChar()
                            cs3[18] = (cs3[13].code xor 0x18).toChar()
                            cs3[30] = (cs3[20].code xor 0x17).toChar()
                            cs3[1] = (cs3[30].code xor 4).toChar()
                            cs3[10] = (cs3[16].code xor 0).toChar()
                            cs3[25] = (cs3[30].code xor 0xa).toChar()
                            cs3[33] = (cs3[12].code xor 0xc).toChar()
                            cs3[31] = (cs3[3].code xor 0x1e).toChar()
                            cs3[21] = (cs3[14].code xor 0x53).toChar()
                            cs3[32] = (cs3[31].code xor 4).toChar()
                            cs3[24] = (cs3[20].code xor 0x1b).toChar()
                            cs3[35] = (cs3[11].code xor 7).toChar()
                            cs3[23] = (cs3[12].code xor 0x11).toChar()
                            cs3[27] = (cs3[33].code xor 0x49).toChar()
                            cs3[7] = (cs3[36].code xor 0x5a).toChar()
                            cs3[15] = (cs3[32].code xor 0x15).toChar()
                            // Logs with the tag and message built above, followed by label and
                            // value pairs for the failure type and the failure message. Nothing is
                            // retried.
                            Logger.logErrorMessage(
                                tag,
                                String(cs3).intern(),
                                firstLabel,
                                type,
                                secondLabel,
                                message
                            )
                        }
                    )
                }
            },
            Observable.O(
                jsMobileBridge.responses,
                session.observeEvents()
            ).b0 { event ->
                when (event) {
                    is BridgeEvent.EmitEvent.RemoteStreamEvent -> dispatchRemoteStream(
                        event.eventName,
                        event.stream.toJson()
                    )

                    is BridgeEvent.EmitEvent.SessionEvent -> dispatchSessionEvent(event.eventName)
                    is BridgeEvent.EmitEvent.PublisherEvent -> {
                        // Publisher events are split by subtype. Audio-output changes pass the
                        // device's name as a string, while audio and video publish changes pass
                        // their boolean flag to the same dispatch method.
                        when (event) {
                            is BridgeEvent.EmitEvent.PublisherEvent.AudioOutputChangedEvent -> dispatchAudioOutput(
                                event.eventName,
                                event.audioOutputDevice.name
                            )

                            is BridgeEvent.EmitEvent.PublisherEvent.AudioPublishedChanged -> dispatchPublishedChanged(
                                event.eventName,
                                event.audioPublished
                            )

                            is BridgeEvent.EmitEvent.PublisherEvent.VideoPublishedChanged -> dispatchPublishedChanged(
                                event.eventName,
                                event.videoPublished
                            )
                        }
                    }

                    is BridgeEvent.ResponseEvent -> {
                        // Each response event pairs its message with a payload of a different
                        // kind, and each kind goes to its own dispatch method. EmptyResponse sends
                        // the message alone. UI events, handled just after this block, reuse the
                        // session-event dispatch with only the event name.
                        when (event) {
                            is BridgeEvent.ResponseEvent.EmptyResponse -> dispatchEmptyResponse(event.message)
                            is BridgeEvent.ResponseEvent.ExceptionResponse -> dispatchException(
                                event.message,
                                event.exception
                            )

                            is BridgeEvent.ResponseEvent.JsonArrayResponse -> dispatchJsonArrayResponse(
                                event.message,
                                event.array
                            )

                            is BridgeEvent.ResponseEvent.JsonObjectResponse -> dispatchJsonObjectResponse(
                                event.message,
                                event.json
                            )

                            is BridgeEvent.ResponseEvent.StringResponse -> dispatchStringResponse(
                                event.message,
                                event.value
                            )
                        }
                    }

                    is BridgeEvent.UiEvent -> dispatchSessionEvent(event.eventName)
                }
            },
            webViewController.getUIStateChanges().B { it is WebViewUIState.Visible.OnModalPresentationMode }
                .b0 {
                    // Only the OnModalPresentationMode visible state gets through the filter, and
                    // this handler only ever sets modal mode to true. Nothing in this class sets
                    // it back to false.
                    coreProvider.uiApiModule.setModalPresentationMode(true)
                }
        )
    }

    /**
     * Handles exactly one method name. Any other method returns without doing anything and without
     * throwing.
     */
    @Throws(WebViewApiException::class)
    override fun <T : Any> dispatchCall(method: String, argument: T?) {
        // The expected method name is rebuilt on every call. Each index comes from the seed at
        // index 16 through chains of earlier indices.
        val cs1 = CharArray(34)
        cs1[16] = (0xffff8adf.toInt() xor 0xffff8abe.toInt()).toChar()
        cs1[10] = (cs1[16].code xor 4).toChar()
        cs1[15] = (cs1[16].code xor 0x31).toChar()
        cs1[21] = (cs1[15].code xor 0x39).toChar()
        cs1[13] = (cs1[15].code xor 0x3c).toChar()
        cs1[26] = (cs1[15].code xor 0x23).toChar()
        cs1[27] = (cs1[26].code xor 0x30).toChar()
        cs1[18] = (cs1[10].code xor 0x11).toChar()
        cs1[19] = (cs1[13].code xor 5).toChar()
        cs1[31] = (cs1[16].code xor 6).toChar()
        cs1[6] = (cs1[13].code xor 0xf).toChar()
        cs1[9] = (cs1[18].code xor 2).toChar()
        cs1[22] = (cs1[15].code xor 0x20).toChar()
        cs1[1] = (cs1[26].code xor 7).toChar()
        cs1[29] = (cs1[19].code xor 8).toChar()
        cs1[33] = (cs1[10].code xor 1).toChar()
        cs1[3] = (cs1[26].code xor 0x16).toChar()
        cs1[14] = (cs1[10].code xor 9).toChar()
        cs1[0] = (cs1[19].code xor 6).toChar()
        cs1[24] = (cs1[14].code xor 2).toChar()
        cs1[2] = (cs1[27].code xor 0x2b).toChar()
        cs1[5] = (cs1[29].code xor 0x20).toChar()
        cs1[4] = (cs1[33].code xor 0x16).toChar()
        cs1[30] = (cs1[1].code xor 0x1a).toChar()
        cs1[12] = (cs1[16].code xor 0).toChar()
        cs1[20] = (cs1[16].code xor 2).toChar()
        cs1[28] = (cs1[10].code xor 0xd).toChar()
        cs1[25] = (cs1[28].code xor 0x1c).toChar()
        cs1[17] = (cs1[4].code xor 0).toChar()
        cs1[8] = (cs1[6].code xor 0xa).toChar()
        cs1[23] = (cs1[25].code xor 0x15).toChar()
        cs1[32] = (cs1[12].code xor 4).toChar()
        cs1[7] = (cs1[17].code xor 6).toChar()
        cs1[11] = (cs1[5].code xor 2).toChar()
        // Kotlin == compares string content, so the match does not depend on interning.
        if (String(cs1).intern() == method) {
            // An argument that is not a JSONArray, including null, is rejected with
            // WebViewApiInvalidArgumentsException, which carries the method name and the argument.
            if (argument !is JSONArray) {
                // The exception message is built the same way and only when the argument is
                // rejected.
                val cs2 = CharArray(15)
                cs2[4] = (0x5aaa xor 0x5adf).toChar()
                cs2[6] = (cs2[4].code xor 0x14).toChar()
                cs2[9] = (cs2[6].code xor 0x2c).toChar()
                cs2[5] = (cs2[4].code xor 0x36).toChar()
                cs2[3] = (cs2[5].code xor 0x2f).toChar()
                cs2[10] = (cs2[3].code xor 3).toChar()
                cs2[7] = (cs2[6].code xor 0xd).toChar()
                cs2[12] = (cs2[10].code xor 0x1a).toChar()
                cs2[11] = (cs2[12].code xor 0x11).toChar()
                cs2[2] = (cs2[11].code xor 6).toChar()
                cs2[8] = (cs2[9].code xor 0x21).toChar()
                cs2[14] = (cs2[6].code xor 4).toChar()
                cs2[13] = (cs2[4].code xor 0x19).toChar()
                cs2[1] = (cs2[5].code xor 0x2d).toChar()
                cs2[0] = (cs2[12].code xor 0x20).toChar()
                throw WebViewApiInvalidArgumentsException(
                    String(cs2).intern(), method, argument ?: JSONObject.NULL
                )
            }
            // Reached only with a JSONArray. Its entries replace the current participant list.
            updateParticipants(argument as JSONArray)
        }
    }

    /**
     * Builds the complete list first and emits it once. If any entry is not an object, or lacks
     * either key, org.json throws a JSONException, nothing is emitted and observers keep the
     * previous list. For example, an array of two valid objects emits two ParticipantState values
     * in array order, and an empty array emits an empty list.
     */
    private fun updateParticipants(participantJsonArray: JSONArray) {
        val participants = mutableListOf<ParticipantState>()

        repeat(participantJsonArray.length()) { index ->
            val obj = participantJsonArray.getJSONObject(index)
            // Both key strings are rebuilt for every element inside the loop. Each one comes from
            // its own seed and XOR chain.
            val stringKey = CharArray(13)
            stringKey[12] = (0x3225 xor 0x3241).toChar()
            stringKey[3] = (stringKey[12].code xor 0x10).toChar()
            stringKey[1] = (stringKey[3].code xor 0x15).toChar()
            stringKey[5] = (stringKey[1].code xor 2).toChar()
            stringKey[8] = (stringKey[12].code xor 5).toChar()
            stringKey[10] = (stringKey[12].code xor 0x10).toChar()
            stringKey[9] = (stringKey[5].code xor 0xd).toChar()
            stringKey[11] = (stringKey[3].code xor 0x3d).toChar()
            stringKey[7] = (stringKey[5].code xor 0x13).toChar()
            stringKey[6] = (stringKey[11].code xor 0x20).toChar()
            stringKey[4] = (stringKey[6].code xor 0).toChar()
            stringKey[2] = (stringKey[11].code xor 0x3b).toChar()
            stringKey[0] = (stringKey[7].code xor 0).toChar()
            val participantId = obj.getString(String(stringKey).intern())
            val booleanKey = CharArray(10)
            booleanKey[5] = (0x6f51 xor 0x6f3d).toChar()
            booleanKey[4] = (booleanKey[5].code xor 0xd).toChar()
            booleanKey[6] = (booleanKey[4].code xor 4).toChar()
            booleanKey[9] = (booleanKey[6].code xor 0xb).toChar()
            booleanKey[1] = (booleanKey[9].code xor 0x1d).toChar()
            booleanKey[0] = (booleanKey[1].code xor 0x1a).toChar()
            booleanKey[8] = (booleanKey[4].code xor 0x28).toChar()
            booleanKey[7] = (booleanKey[4].code xor 5).toChar()
            booleanKey[2] = (booleanKey[6].code xor 0x21).toChar()
            booleanKey[3] = (booleanKey[0].code xor 0).toChar()
            // org.json's getBoolean also accepts the strings "true" and "false" in any case and
            // throws for any other value.
            val enabled = obj.getBoolean(String(booleanKey).intern())
            participants.add(ParticipantState(participantId, enabled))
        }

        // A single emission replaces the list the session sees, so a partial update is never
        // visible.
        participantsSubject.onNext(participants)
    }

    override fun onAttach(view: RalderelWebView) {
        // All wiring happens here, so the bridge name and providers must be set before this call.
        configureWebview(view)
    }

    override fun onDestroy() {
        // Subscriptions are disposed first so that no bridge or session event reaches a dispatch
        // method during teardown. The session is then released before the providers it uses are
        // destroyed.
        disposables.dispose()
        session?.release()
        providers.forEach { it.onDestroy() }
    }

    /**
     * Always returns the same two names, followed by a third only when at least one provider is
     * LiveKit. The array therefore has two or three entries in that fixed order, and it is rebuilt
     * on each access.
     */
    override val eventNames: Array<String>
        get() {
            val cs = CharArray(4)
            cs[0] = (0x21ae xor 0x21ed).toChar()
            cs[3] = (cs[0].code xor 0x2f).toChar()
            cs[2] = (cs[3].code xor 0).toChar()
            cs[1] = (cs[0].code xor 0x22).toChar()
            val cs1 = CharArray(19)
            cs1[6] = (0x3adf xor 0x3a96).toChar()
            cs1[4] = (cs1[6].code xor 0x3f).toChar()
            cs1[14] = (cs1[4].code xor 0x17).toChar()
            cs1[5] = (cs1[6].code xor 0x2c).toChar()
            cs1[16] = (cs1[6].code xor 0x25).toChar()
            cs1[3] = (cs1[16].code xor 5).toChar()
            cs1[10] = (cs1[4].code xor 3).toChar()
            cs1[7] = (cs1[3].code xor 7).toChar()
            cs1[12] = (cs1[4].code xor 0x12).toChar()
            cs1[13] = (cs1[7].code xor 0x2d).toChar()
            cs1[9] = (cs1[14].code xor 0xe).toChar()
            cs1[2] = (cs1[3].code xor 0x1d).toChar()
            cs1[1] = (cs1[3].code xor 8).toChar()
            cs1[11] = (cs1[3].code xor 7).toChar()
            cs1[18] = (cs1[3].code xor 0).toChar()
            cs1[15] = (cs1[7].code xor 2).toChar()
            cs1[0] = (cs1[3].code xor 0x27).toChar()
            cs1[8] = (cs1[5].code xor 7).toChar()
            cs1[17] = (cs1[3].code xor 0x3c).toChar()
            val events = mutableListOf(
                String(cs).intern(),
                String(cs1).intern(),
            )

            // any() stops at the first LiveKit provider, so several LiveKit providers still add
            // the name only once.
            if (providers.any { it is CallProvider.LiveKit }) {
                val cs2 = CharArray(29)
                cs2[9] = (0xffffc16d.toInt() xor 0xffffc108.toInt()).toChar()
                cs2[4] = (cs2[9].code xor 0x13).toChar()
                cs2[25] = (cs2[4].code xor 2).toChar()
                cs2[17] = (cs2[9].code xor 0x10).toChar()
                cs2[8] = (cs2[25].code xor 2).toChar()
                cs2[12] = (cs2[9].code xor 0x11).toChar()
                cs2[16] = (cs2[17].code xor 1).toChar()
                cs2[27] = (cs2[16].code xor 6).toChar()
                cs2[28] = (cs2[27].code xor 0x17).toChar()
                cs2[20] = (cs2[28].code xor 0x2c).toChar()
                cs2[23] = (cs2[28].code xor 0xc).toChar()
                cs2[1] = (cs2[25].code xor 0x15).toChar()
                cs2[19] = (cs2[8].code xor 0x13).toChar()
                cs2[14] = (cs2[17].code xor 0x1c).toChar()
                cs2[2] = (cs2[4].code xor 2).toChar()
                cs2[3] = (cs2[25].code xor 0x1d).toChar()
                cs2[21] = (cs2[8].code xor 0x18).toChar()
                cs2[7] = (cs2[19].code xor 0xc).toChar()
                cs2[11] = (cs2[8].code xor 0x1f).toChar()
                cs2[22] = (cs2[11].code xor 0x39).toChar()
                cs2[5] = (cs2[19].code xor 0).toChar()
                cs2[18] = (cs2[3].code xor 0x1b).toChar()
                cs2[0] = (cs2[16].code xor 0x3a).toChar()
                cs2[13] = (cs2[27].code xor 0x22).toChar()
                cs2[26] = (cs2[16].code xor 1).toChar()
                cs2[6] = (cs2[20].code xor 5).toChar()
                cs2[24] = (cs2[5].code xor 6).toChar()
                cs2[15] = (cs2[25].code xor 0x17).toChar()
                cs2[10] = (cs2[1].code xor 0x2a).toChar()
                events.add(String(cs2).intern())
            }

            return events.toTypedArray()
        }

    /**
     * Maps the bridge's inbound-call data onto IncomingCallNotification.create and shows the
     * result. Any failure is logged rather than propagated, so the caller's empty response is
     * always sent.
     */
    private fun showInboundCallNotification(data: JsMobileBridge.ShowInboundCallUi) {
        try {
            // no notification while the current call action is an answer
            if (ApiObservable.getCurrentCallAction() is CallAction.CallActionAnswer) return
            val customKey = data.apiKey
            val notificationType = ENotificationType.INCOMING_CALL
            // The key combines the INCOMING_CALL type with the token. The same token is also
            // passed as tenantIdentifier below.
            val notificationKey = CustomNotificationHelper.buildKey(notificationType, data.token)
            val tenantIdentifier = data.token
            val mobilePushDeviceId: String = coreProvider.notificationApi.getPushDeviceId()
            val callApi = data.callerNumber
            val callState: String = ENotificationCallState.CALLING.toString()
            val customMessage = data.callerName
            val caller = data.avatarUrl
            val destination = data.title
            // A null subtitle and an empty subtitle both become null, so an empty string never
            // reaches create.
            val s: String? = if (!data.subtitle.isNullOrEmpty()) data.subtitle else null
            // Arguments are positional and must follow create's parameter order. If create returns
            // null, the !! throws a NullPointerException, which the catch below logs.
            val notification = IncomingCallNotification.create(
                customKey,
                notificationKey,
                tenantIdentifier,
                mobilePushDeviceId,
                callApi,
                callState,
                customMessage,
                caller,
                destination,
                s,
                data.ringtone,
                data.timestamp
            )!!
            // This local takes the context from coreProvider and shadows the constructor's context
            // field within this block.
            val context = coreProvider.getContext()
            notification.showNotification(context)
        } catch (e: Exception) {
            // The message comes from buildNotificationFailureMessage with a seed computed from a
            // sum of constants. The exception is logged under simpleName and not rethrown.
            Logger.logError(
                simpleName,
                String(buildNotificationFailureMessage(86956063 + 805168670 + 80)).intern(),
                e
            )
        }
    }

    /**
     * The builder is returned unchanged, so this module adds nothing to the device configuration.
     */
    override fun applyConfiguration(configurationBuilder: DeviceConfigurationStub.Builder) = configurationBuilder

    /**
     * Each color is applied only when it is valid, and an invalid color leaves the previous value
     * in place. The mapping is: video audio indicator to background, label foreground to text,
     * label background to border, video background to accent, and PiP background to icon.
     */
    override fun applyDeviceConfiguration(deviceConfigurationStub: DeviceConfigurationStub) {
        deviceConfigurationStub.colorFor(DeviceConfigurationStub.ColorProperty.ColorVideoAudioIndicator).also {
            if (it.isValid) {
                uiProperties.setBackgroundColor(it.toColorInt())
            }
        }

        deviceConfigurationStub.colorFor(DeviceConfigurationStub.ColorProperty.ColorVideoLabelForeground).also {
            if (it.isValid) {
                uiProperties.setTextColor(it.toColorInt())
            }
        }

        deviceConfigurationStub.colorFor(DeviceConfigurationStub.ColorProperty.ColorVideoLabelBackground).also {
            if (it.isValid) {
                uiProperties.setBorderColor(it.toColorInt())
            }
        }

        deviceConfigurationStub.colorFor(DeviceConfigurationStub.ColorProperty.ColorVideoBackground).also {
            if (it.isValid) {
                uiProperties.setAccentColor(it.toColorInt())
            }
        }

        // The indicator configuration is replaced only when one is present, and null keeps the
        // current one.
        deviceConfigurationStub.secondaryIndicatorConfiguration?.let {
            uiProperties.setIndicatorConfiguration(it)
        }

        deviceConfigurationStub.colorFor(DeviceConfigurationStub.ColorProperty.ColorMobilePiPBackground).also {
            if (it.isValid) {
                uiProperties.setIconColor(it.toColorInt())
            }
        }

        // When called before attach, this does nothing. The session still sees these values
        // because it receives the same uiProperties instance at construction.
        session?.setUiProperties(uiProperties)
    }

    fun observePictureInPicture(): Observable<Boolean> {
        // Before attach this emits a single false and completes. After attach it follows the
        // session's connected state.
        return session?.observeConnected() ?: Observable.just(false)
    }

    fun isPictureInPicture(): Boolean {
        // Gives the same answer as the observable above, as a snapshot, and returns false while
        // there is no session.
        return session?.isConnected() ?: false
    }

    fun setIndicatorButtonClickInterceptor(interceptor: IndicatorButtonClickInterceptor?) {
        // An interceptor passed before onAttach is not stored anywhere, so it has to be set again
        // once the session exists.
        session?.setButtonClickInterceptor(interceptor)
    }

    private object JsonConstants

    /**
     * Sets the bridge name from the configuration and resets the indicator label to
     * CallUiApi.defaultLabel() on every call. The bridge name takes effect only if this runs
     * before onAttach.
     */
    override fun applyConfigJson(configuration: JSONObject) {
        val cs1 = CharArray(27)
        // The configuration key is built from the seed at index 11 through XOR chains. Its
        // assignment order must be kept.
        cs1[11] = (0xfe1 xor 0xfb1).toChar()
        cs1[15] = (cs1[11].code xor 0x39).toChar()
        cs1[17] = (cs1[11].code xor 0x23).toChar()
        cs1[21] = (cs1[17].code xor 0x37).toChar()
        cs1[4] = (cs1[17].code xor 0x10).toChar()
        cs1[3] = (cs1[17].code xor 0x1a).toChar()
        cs1[25] = (cs1[21].code xor 0x21).toChar()
        cs1[13] = (cs1[15].code xor 0x1b).toChar()
        cs1[14] = (cs1[3].code xor 4).toChar()
        cs1[23] = (cs1[17].code xor 0x1d).toChar()
        cs1[12] = (cs1[25].code xor 0).toChar()
        cs1[8] = (cs1[3].code xor 0xd).toChar()
        cs1[6] = (cs1[13].code xor 0x3f).toChar()
        cs1[9] = (cs1[11].code xor 0x39).toChar()
        cs1[2] = (cs1[11].code xor 0x26).toChar()
        cs1[24] = (cs1[21].code xor 0x2d).toChar()
        cs1[1] = (cs1[24].code xor 0xc).toChar()
        cs1[5] = (cs1[15].code xor 0xc).toChar()
        cs1[0] = (cs1[5].code xor 1).toChar()
        cs1[10] = (cs1[1].code xor 4).toChar()
        cs1[20] = (cs1[9].code xor 7).toChar()
        cs1[19] = (cs1[4].code xor 0xc).toChar()
        cs1[7] = (cs1[3].code xor 0xc).toChar()
        cs1[22] = (cs1[4].code xor 6).toChar()
        cs1[18] = (cs1[9].code xor 0).toChar()
        cs1[16] = (cs1[6].code xor 0x3e).toChar()
        cs1[26] = (cs1[1].code xor 1).toChar()
        // When the helper gives no string, the default name is restored, which also undoes any
        // name set by an earlier call.
        bridgeName = JsonUtils.optNonEmptyString(configuration, String(cs1).intern()) ?: defaultBridgeName
        // The label is overwritten every time, so a label set earlier through the indicator
        // configuration does not survive this call.
        uiProperties.indicatorConfiguration.setLabel(CallUiApi.defaultLabel())
    }

    companion object {
        private val IDENTIFIER: String

        /**
         * Runs once when the class is initialized. The identifier is built from a seed character
         * and XOR chains, just like the instance strings.
         */
        init {
            val cs = CharArray(19)
            cs[6] = (0xffff92e5.toInt() xor 0xffff9291.toInt()).toChar()
            cs[10] = (cs[6].code xor 0x10).toChar()
            cs[12] = (cs[10].code xor 0x16).toChar()
            cs[11] = (cs[10].code xor 1).toChar()
            cs[1] = (cs[12].code xor 0x1b).toChar()
            cs[9] = (cs[10].code xor 0xa).toChar()
            cs[8] = (cs[11].code xor 0).toChar()
            cs[17] = (cs[10].code xor 1).toChar()
            cs[0] = (cs[8].code xor 9).toChar()
            cs[16] = (cs[8].code xor 0xc).toChar()
            cs[18] = (cs[9].code xor 0x19).toChar()
            cs[7] = (cs[17].code xor 0x37).toChar()
            cs[15] = (cs[8].code xor 0x33).toChar()
            cs[4] = (cs[18].code xor 0x1c).toChar()
            cs[5] = (cs[7].code xor 0x3b).toChar()
            cs[3] = (cs[10].code xor 1).toChar()
            cs[13] = (cs[10].code xor 1).toChar()
            cs[2] = (cs[11].code xor 0x13).toChar()
            cs[14] = (cs[17].code xor 0x17).toChar()
            IDENTIFIER = String(cs).intern()
        }

        /**
         * Returns the cached value without rebuilding it.
         */
        fun getIdentifier(): String = IDENTIFIER

        /**
         * Returns a new 40-character array on each call. The seed is XORed with a constant and
         * truncated to 16 bits by toChar for index 23, and every other index is derived from
         * earlier ones, so the lines must stay in this order.
         */
        private fun buildDefaultBridgeName(seed: Int): CharArray {
            val cs = CharArray(40)
            cs[23] = (0xffffb484.toInt() xor seed).toChar()
            cs[4] = (cs[23].code xor 6).toChar()
            cs[8] = (cs[4].code xor 6).toChar()
            cs[9] = (cs[23].code xor 1).toChar()
            cs[2] = (cs[4].code xor 0x1b).toChar()
            cs[30] = (cs[9].code xor 0xb).toChar()
            cs[25] = (cs[2].code xor 0x52).toChar()
            cs[16] = (cs[30].code xor 1).toChar()
            cs[10] = (cs[9].code xor 0x4e).toChar()
            cs[0] = (cs[10].code xor 0x70).toChar()
            cs[32] = (cs[10].code xor 0x43).toChar()
            cs[11] = (cs[16].code xor 0).toChar()
            cs[26] = (cs[10].code xor 0x53).toChar()
            cs[22] = (cs[0].code xor 0x3e).toChar()
            cs[31] = (cs[11].code xor 0x44).toChar()
            cs[6] = (cs[30].code xor 0x16).toChar()
            cs[5] = (cs[0].code xor 0x23).toChar()
            cs[3] = (cs[6].code xor 0x1e).toChar()
            cs[37] = (cs[32].code xor 0xd).toChar()
            cs[27] = (cs[16].code xor 0xc).toChar()
            cs[35] = (cs[27].code xor 0x1c).toChar()
            cs[20] = (cs[22].code xor 0xf).toChar()
            cs[33] = (cs[20].code xor 0xe).toChar()
            cs[14] = (cs[11].code xor 0xd).toChar()
            cs[7] = (cs[20].code xor 8).toChar()
            cs[24] = (cs[16].code xor 0x10).toChar()
            cs[1] = (cs[5].code xor 0x16).toChar()
            cs[18] = (cs[9].code xor 0x4e).toChar()
            cs[29] = (cs[32].code xor 0x11).toChar()
            cs[19] = (cs[16].code xor 0x27).toChar()
            cs[34] = (cs[5].code xor 0x1d).toChar()
            cs[21] = (cs[10].code xor 0x4e).toChar()
            cs[15] = (cs[21].code xor 0xb).toChar()
            cs[36] = (cs[3].code xor 8).toChar()
            cs[17] = (cs[7].code xor 0x47).toChar()
            cs[28] = (cs[15].code xor 4).toChar()
            cs[38] = (cs[22].code xor 0x1a).toChar()
            cs[39] = (cs[24].code xor 0x5a).toChar()
            cs[13] = (cs[24].code xor 0x1a).toChar()
            cs[12] = (cs[23].code xor 0xa).toChar()
            return cs
        }

        /**
         * Builds the 25-character log message for a failed inbound-call notification. Index 18
         * comes from the seed, and the rest are chained from it in the order shown.
         */
        private fun buildNotificationFailureMessage(seed: Int): CharArray {
            val cs = CharArray(25)
            cs[18] = (0xffffbee8.toInt() xor seed).toChar()
            cs[16] = (cs[18].code xor 0xc).toChar()
            cs[7] = (cs[16].code xor 6).toChar()
            cs[0] = (cs[7].code xor 0x1c).toChar()
            cs[10] = (cs[0].code xor 0x17).toChar()
            cs[8] = (cs[7].code xor 0x1a).toChar()
            cs[22] = (cs[10].code xor 0x16).toChar()
            cs[5] = (cs[0].code xor 0x1d).toChar()
            cs[14] = (cs[5].code xor 2).toChar()
            cs[13] = (cs[14].code xor 0).toChar()
            cs[17] = (cs[8].code xor 0x55).toChar()
            cs[20] = (cs[7].code xor 0x1d).toChar()
            cs[3] = (cs[16].code xor 0x1e).toChar()
            cs[21] = (cs[3].code xor 0x18).toChar()
            cs[6] = (cs[22].code xor 0x10).toChar()
            cs[2] = (cs[7].code xor 0).toChar()
            cs[15] = (cs[10].code xor 0x31).toChar()
            cs[23] = (cs[7].code xor 0x55).toChar()
            cs[24] = (cs[6].code xor 0x42).toChar()
            cs[11] = (cs[22].code xor 0x31).toChar()
            cs[19] = (cs[22].code xor 0).toChar()
            cs[9] = (cs[20].code xor 0x1c).toChar()
            cs[1] = (cs[18].code xor 0xd).toChar()
            cs[4] = (cs[14].code xor 0x25).toChar()
            cs[12] = (cs[20].code xor 0x13).toChar()
            return cs
        }
    }

}
