/*
 * Declares the contract a call backend offers the SDK: setup and teardown, a connection flag,
 * RxJava streams for backend data and bridge emit events, and Rx-returning actions for session,
 * publisher, media toggles and audio routing. Two nested sub-interfaces add backend-specific
 * session setup: one adds init, start and close steps, the other a single init step with its own
 * action type. Action outcomes come back as CallProviderActionResult subclasses holding a payload
 * or a WebViewApiException, while ongoing changes arrive as CallProviderData subclasses. The
 * interface itself enforces no call order; implementations decide it.
 */
package com.ralderel.sdk.core.internal.call.provider

import android.content.Context
import android.view.View
import com.ralderel.sdk.core.RalderelProvider
import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.model.CallPublisher
import com.ralderel.sdk.core.internal.call.model.EAudioOutputDevice
import com.ralderel.sdk.core.internal.call.model.MobileCallStream
import com.ralderel.sdk.core.internal.call.model.MobileStreamSnapshotData
import com.ralderel.sdk.core.internal.call.session.CallSessionApi
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Extends RalderelProvider. Every operation except initialize, onDestroy and isConnected returns
 * an RxJava type, so callers get results and failures through subscription rather than return
 * values or thrown exceptions.
 */
interface CallProvider : RalderelProvider {

    /**
     * Receives an Android Context. Nothing in the interface says whether it is kept, so
     * implementations decide its lifetime.
     */
    fun initialize(context: Context)

    /**
     * The teardown counterpart to initialize. It returns Unit rather than a Completable, so
     * callers cannot observe when teardown finishes or whether it failed.
     */
    fun onDestroy()

    /**
     * Synchronous read of connection state. It is the only state exposed without subscribing to a
     * stream.
     */
    val isConnected: Boolean

    /**
     * The stream that carries the CallProviderData subclasses declared at the end of this
     * interface. Because that type is sealed, subscribers can branch on it with an exhaustive
     * when.
     */
    fun observeProviderData(): Observable<CallProviderData>

    /**
     * A separate stream for bridge emit events. It stays distinct from provider data, so a
     * subscriber to one does not receive the other.
     */
    fun observeEmitEvents(): Observable<BridgeEvent.EmitEvent>

    /**
     * Signals only success or error, with no value. The action object carries the connection
     * parameters, and its shape is defined in CallSessionApi.
     */
    fun connectToSession(action: CallSessionApi.CallSessionAction.ConnectToSession): Completable

    /**
     * Emits one Boolean rather than just completing, so callers get a flag in addition to success
     * or error. What true or false means is left to implementations.
     */
    fun initPublisher(action: CallSessionApi.CallSessionAction.InitPublisher): Single<Boolean>

    /**
     * Completes or errors with no payload. It takes no arguments, so it acts on whatever session
     * the implementation currently holds.
     */
    fun disconnect(): Completable

    /**
     * Takes a plain Boolean, where true enables and false disables. Each of the three toggle
     * methods here reports only completion or error.
     */
    fun setAudioEnabled(enabled: Boolean): Completable

    /**
     * Same shape as setAudioEnabled, applied to video.
     */
    fun setVideoEnabled(enabled: Boolean): Completable

    /**
     * Same shape as setAudioEnabled, applied to speakerphone routing.
     */
    fun setSpeakerphoneEnabled(enabled: Boolean): Completable

    /**
     * Unlike the Boolean toggles, this takes an action object from CallSessionApi, so its
     * parameters are defined there.
     */
    fun cycleVideo(action: CallSessionApi.CallSessionAction.CycleVideo): Completable

    /**
     * Failure can arrive two ways: as the Single's error, or as a successful AudioOutputChanged
     * whose exception is non-null. Callers should check both.
     */
    fun changeAudioOutput(action: CallSessionApi.CallSessionAction.ChangeAudioOutput): Single<CallProviderActionResult.AudioOutputChanged>

    /**
     * Like changeAudioOutput, a failure may surface through the Single's error or through a
     * non-null exception on the emitted OnSnapshotData.
     */
    fun getSnapshotData(): Single<CallProviderActionResult.OnSnapshotData>

    /**
     * Takes a raw command string and returns the base sealed type. Callers must check which
     * subclass they received before reading any payload.
     */
    fun sendCommand(command: String): Single<CallProviderActionResult>

    /**
     * The variant that splits session setup into three steps. The shown contract does not enforce
     * their order.
     */
    interface Vonage : CallProvider {
        // Takes the init action. It completes or errors without returning session data.
        fun initSession(action: CallSessionApi.CallSessionAction.InitSession): Completable
        // Takes no arguments, so it relies on state an implementation set up earlier, typically
        // through initSession.
        fun startSession(): Completable
        // Completes or errors. It is separate from the inherited disconnect, and the interface
        // does not say how the two relate.
        fun closeSession(): Completable
    }

    /**
     * The variant that needs a single extra setup step, with its own action type.
     */
    interface LiveKit : CallProvider {
        /**
         * The only method this sub-interface adds. Everything else is inherited from CallProvider.
         */
        fun initLiveKitSession(action: CallSessionApi.CallSessionAction.InitLiveKitSession): Completable
    }

    /**
     * Sealed with every subclass nested here, so a when over VoidResult, OnSnapshotData and
     * AudioOutputChanged needs no else branch.
     */
    sealed class CallProviderActionResult {
        /**
         * Carries only an optional exception; null means no error was attached. It does not
         * override equals, so two instances compare by identity even when both hold null.
         */
        class VoidResult(
            val exception: WebViewApiException? = null
        ) : CallProviderActionResult()

        /**
         * Has no constructor parameters, and both fields start null with private setters. Outside
         * code can read the fields but never assign them.
         */
        class OnSnapshotData : CallProviderActionResult() {
            /**
             * Null unless set from inside the class. Both this and exception being null is a valid
             * state that equals, hashCode and toString all handle.
             */
            var snapshotData: MobileStreamSnapshotData? = null
                private set

            /**
             * Non-null signals a failure carried as a value rather than as an Rx error.
             */
            var exception: WebViewApiException? = null
                private set

            /**
             * Structural equality over both fields. The class is final by Kotlin default, so the
             * is check accepts only this exact type.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OnSnapshotData) return false

                if (snapshotData != other.snapshotData) return false
                if (exception != other.exception) return false

                return true
            }

            /**
             * Uses the 31-multiplier combine, with null mapped to 0. With both fields null the
             * result is 0; with snapshotData hash h and a null exception it is 31*h. Int overflow
             * wraps silently.
             */
            override fun hashCode(): Int {
                var result = snapshotData?.hashCode() ?: 0
                result = 31 * result + (exception?.hashCode() ?: 0)
                return result
            }

            /**
             * Builds three char arrays from XOR chains, then joins label part, snapshotData, label
             * part, exception and label part. Null fields render as the text null through String
             * concatenation.
             */
            override fun toString(): String {
                // The label parts are assembled from character codes
                val cs = CharArray(20)
                // The seed literals exceed Int range, so Kotlin types them as Long. The xor result
                // is a Long and must pass through toInt before toChar.
                cs[3] = (0xfffffb05 xor 0xfffffb6b).toInt().toChar()
                // Each slot is derived from one already written. A new or reordered line must not
                // read a slot before it is assigned, because an unwritten CharArray slot holds the
                // zero char.
                cs[15] = (cs[3].code xor 0xa).toChar()
                cs[9] = (cs[3].code xor 0x1a).toChar()
                cs[10] = (cs[15].code xor 0x20).toChar()
                cs[8] = (cs[3].code xor 1).toChar()
                cs[19] = (cs[15].code xor 0x59).toChar()
                cs[5] = (cs[19].code xor 0x4d).toChar()
                cs[11] = (cs[9].code xor 0x15).toChar()
                cs[6] = (cs[9].code xor 7).toChar()
                cs[2] = (cs[19].code xor 0x6e).toChar()
                cs[1] = (cs[11].code xor 0xf).toChar()
                cs[14] = (cs[3].code xor 0x46).toChar()
                cs[18] = (cs[10].code xor 0x25).toChar()
                cs[13] = (cs[1].code xor 0xf).toChar()
                cs[16] = (cs[10].code xor 0x25).toChar()
                cs[0] = (cs[13].code xor 0x2e).toChar()
                cs[17] = (cs[3].code xor 0x1a).toChar()
                cs[7] = (cs[11].code xor 9).toChar()
                cs[4] = (cs[6].code xor 0x12).toChar()
                cs[12] = (cs[15].code xor 0x10).toChar()
                // Second label part. It is seeded from an Int literal, so no toInt step is needed
                // before toChar.
                val cs1 = CharArray(8)
                cs1[2] = (0x49c9 xor 0x49ac).toChar()
                cs1[0] = (cs1[2].code xor 0x49).toChar()
                cs1[6] = (cs1[2].code xor 0x17).toChar()
                cs1[5] = (cs1[2].code xor 0xa).toChar()
                cs1[7] = (cs1[2].code xor 0x58).toChar()
                cs1[3] = (cs1[7].code xor 0x4f).toChar()
                cs1[4] = (cs1[2].code xor 0x17).toChar()
                cs1[1] = (cs1[4].code xor 0x52).toChar()
                // One-character closing part, built from Long literals and therefore converted
                // with toInt first.
                val cs2 = charArrayOf((0xffff89b3 xor 0xffff899a).toInt().toChar())
                // intern returns the pooled String instance for each label. Field values are
                // appended between the labels in declaration order.
                return String(cs).intern() + snapshotData + String(cs1).intern() + exception + String(cs2).intern()
            }
        }

        /**
         * Same shape as OnSnapshotData: no constructor parameters, and two nullable fields with
         * private setters that start as null.
         */
        class AudioOutputChanged : CallProviderActionResult() {
            /**
             * The output device reported after a change. Null when not set.
             */
            var audioOutputDevice: EAudioOutputDevice? = null
                private set

            /**
             * Non-null marks a failure delivered as a value, alongside any Rx error from
             * changeAudioOutput.
             */
            var exception: WebViewApiException? = null
                private set

            /**
             * Compares device, then exception. It returns at the first mismatch and treats two
             * nulls as equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AudioOutputChanged) return false

                if (audioOutputDevice != other.audioOutputDevice) return false
                if (exception != other.exception) return false

                return true
            }

            /**
             * 31-combine over device and exception, with null mapped to 0. For example, device
             * hash d and a null exception give 31*d.
             */
            override fun hashCode(): Int {
                var result = audioOutputDevice?.hashCode() ?: 0
                result = 31 * result + (exception?.hashCode() ?: 0)
                return result
            }

            /**
             * Joins three built label parts around audioOutputDevice and exception. A null device
             * or exception prints as null.
             */
            override fun toString(): String {
                // The label parts are assembled from character codes
                val cs = CharArray(32)
                // Long seed literal, hence the toInt before toChar. The other slots in this array
                // chain from it.
                cs[14] = (0xffffce62 xor 0xffffce0c).toInt().toChar()
                cs[8] = (cs[14].code xor 0x1e).toChar()
                cs[9] = (cs[14].code xor 0x1b).toChar()
                cs[29] = (cs[14].code xor 0xd).toChar()
                cs[11] = (cs[14].code xor 0x2d).toChar()
                cs[26] = (cs[29].code xor 6).toChar()
                cs[12] = (cs[11].code xor 0x2b).toChar()
                cs[24] = (cs[12].code xor 0x1c).toChar()
                cs[18] = (cs[29].code xor 0x4b).toChar()
                cs[28] = (cs[9].code xor 0x1c).toChar()
                cs[16] = (cs[9].code xor 0x10).toChar()
                cs[0] = (cs[14].code xor 0x2f).toChar()
                cs[21] = (cs[24].code xor 0).toChar()
                cs[6] = (cs[12].code xor 0x1d).toChar()
                cs[1] = (cs[21].code xor 1).toChar()
                cs[13] = (cs[6].code xor 0x14).toChar()
                cs[25] = (cs[18].code xor 0x6c).toChar()
                cs[17] = (cs[11].code xor 0x27).toChar()
                cs[15] = (cs[9].code xor 0x12).toChar()
                cs[27] = (cs[21].code xor 2).toChar()
                cs[30] = (cs[18].code xor 0x4d).toChar()
                cs[22] = (cs[12].code xor 0x18).toChar()
                cs[31] = (cs[16].code xor 0x58).toChar()
                cs[7] = (cs[31].code xor 0x49).toChar()
                cs[3] = (cs[16].code xor 0xc).toChar()
                cs[20] = (cs[21].code xor 1).toChar()
                cs[5] = (cs[6].code xor 0x3a).toChar()
                cs[19] = (cs[17].code xor 0xb).toChar()
                cs[23] = (cs[16].code xor 0x10).toChar()
                cs[4] = (cs[27].code xor 0x19).toChar()
                cs[10] = (cs[26].code xor 0x11).toChar()
                cs[2] = (cs[27].code xor 0x12).toChar()
                // Second label part, seeded from an Int literal. Slots are written in dependency
                // order, not index order.
                val cs1 = CharArray(8)
                cs1[5] = (0xb37 xor 0xb58).toChar()
                cs1[2] = (cs1[5].code xor 0xa).toChar()
                cs1[7] = (cs1[5].code xor 0x52).toChar()
                cs1[4] = (cs1[7].code xor 0x4f).toChar()
                cs1[6] = (cs1[4].code xor 0).toChar()
                cs1[1] = (cs1[5].code xor 0x4f).toChar()
                cs1[3] = (cs1[2].code xor 0x17).toChar()
                cs1[0] = (cs1[6].code xor 0x5e).toChar()
                // Single-character closing part, converted through toInt because the literals are
                // Long.
                val cs2 = charArrayOf((0xffffde2a xor 0xffffde03).toInt().toChar())
                // Order of output: label part, device, label part, exception, label part.
                return String(cs).intern() + audioOutputDevice + String(cs1).intern() + exception + String(cs2).intern()
            }
        }
    }

    /**
     * Sealed, so an exhaustive when over the nested classes is possible. None of them takes
     * constructor arguments, and every field has a private setter or is private.
     */
    sealed interface CallProviderData {
        /**
         * Carries one stream. Its equals, hashCode and toString all read the lateinit field.
         */
        class StreamReceived : CallProviderData {
            /**
             * lateinit, so reading it before assignment throws
             * UninitializedPropertyAccessException. That includes calls to equals, hashCode and
             * toString.
             */
            lateinit var stream: MobileCallStream
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is StreamReceived) return false

                // Equality rests only on the stream field, compared with MobileCallStream's own
                // equals.
                if (stream != other.stream) return false

                return true
            }

            /**
             * Delegates to the stream's hash, which keeps it consistent with equals since that is
             * the only compared field.
             */
            override fun hashCode(): Int {
                return stream.hashCode()
            }

            /**
             * One built label part, then the stream, then a one-character closing part.
             */
            override fun toString(): String {
                // The label parts are assembled from character codes
                val cs = CharArray(32)
                // Long seed literal, so toInt is applied before toChar. The remaining slots derive
                // from it and from each other.
                cs[16] = (0xffff9406 xor 0xffff9469).toInt().toChar()
                cs[8] = (cs[16].code xor 0xc).toChar()
                cs[26] = (cs[16].code xor 0x1b).toChar()
                cs[28] = (cs[16].code xor 0xa).toChar()
                cs[29] = (cs[8].code xor 2).toChar()
                cs[15] = (cs[8].code xor 0xe).toChar()
                cs[7] = (cs[8].code xor 6).toChar()
                cs[31] = (cs[8].code xor 0x5e).toChar()
                cs[24] = (cs[29].code xor 0xd).toChar()
                cs[0] = (cs[29].code xor 0x32).toChar()
                cs[4] = (cs[0].code xor 0x32).toChar()
                cs[30] = (cs[0].code xor 0x3e).toChar()
                cs[5] = (cs[7].code xor 8).toChar()
                cs[1] = (cs[29].code xor 0x15).toChar()
                cs[14] = (cs[30].code xor 0x45).toChar()
                cs[11] = (cs[28].code xor 0x13).toChar()
                cs[18] = (cs[30].code xor 4).toChar()
                cs[2] = (cs[8].code xor 0x11).toChar()
                cs[19] = (cs[4].code xor 0xd).toChar()
                cs[22] = (cs[4].code xor 0).toChar()
                cs[3] = (cs[8].code xor 6).toChar()
                cs[9] = (cs[31].code xor 0x58).toChar()
                cs[21] = (cs[26].code xor 0x37).toChar()
                cs[20] = (cs[1].code xor 0x11).toChar()
                cs[12] = (cs[18].code xor 0xc).toChar()
                cs[17] = (cs[20].code xor 7).toChar()
                cs[10] = (cs[16].code xor 6).toChar()
                cs[23] = (cs[11].code xor 0x1a).toChar()
                cs[27] = (cs[9].code xor 0x17).toChar()
                cs[6] = (cs[31].code xor 0x6f).toChar()
                cs[25] = (cs[18].code xor 0x3a).toChar()
                cs[13] = (cs[20].code xor 1).toChar()
                // Closing character, from an Int literal xor.
                val cs1 = charArrayOf((0x5eee xor 0x5ec7).toChar())
                // The stream is appended with its own toString between the two label parts.
                return String(cs).intern() + stream + String(cs1).intern()
            }
        }

        /**
         * Does not override equals or hashCode, so two instances for the same streamId are
         * unequal. Set membership or Rx distinctUntilChanged will not collapse them.
         */
        class StreamDropped : CallProviderData {
            /**
             * lateinit, so reading it unassigned throws UninitializedPropertyAccessException.
             */
            lateinit var streamId: String
                private set
        }

        /**
         * Describes a subscribed stream: two ids, an optional View, and audio and video flags that
         * both default to false.
         */
        class StreamSubReceived : CallProviderData {
            lateinit var streamId: String
                private set
            lateinit var connectionId: String
                private set
            /**
             * Nullable, unlike the two lateinit ids. Equality compares it with the View's own
             * equals.
             */
            var view: View? = null
                private set
            /**
             * Starts false. Like videoEnabled, it takes part in equals, hashCode and toString.
             */
            var audioEnabled = false
                private set
            var videoEnabled = false
                private set

            /**
             * Checks streamId, connectionId, view, audioEnabled and videoEnabled in that order,
             * returning false at the first difference. Both lateinit ids must be set on this
             * object and on the other one.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is StreamSubReceived) return false

                if (streamId != other.streamId) return false
                if (connectionId != other.connectionId) return false
                if (view != other.view) return false
                if (audioEnabled != other.audioEnabled) return false
                if (videoEnabled != other.videoEnabled) return false

                return true
            }

            /**
             * Booleans contribute 1 or 0. With id hashes s and c, a null view, audio true and
             * video false, the result is (((s*31+c)*31+0)*31+1)*31+0, wrapping on Int overflow.
             */
            override fun hashCode(): Int {
                var result = streamId.hashCode()
                result = 31 * result + connectionId.hashCode()
                result = 31 * result + (view?.hashCode() ?: 0)
                result = 31 * result + if (audioEnabled) 1 else 0
                result = 31 * result + if (videoEnabled) 1 else 0
                return result
            }

            /**
             * Interleaves six built label parts with the five field values in declaration order. A
             * null view prints as null.
             */
            override fun toString(): String {
                // The label parts are assembled from character codes
                val cs = CharArray(27)
                // Long seed literal, hence toInt before toChar.
                cs[9] = (0xffffa7d5 xor 0xffffa787).toInt().toChar()
                cs[17] = (cs[9].code xor 0x7a).toChar()
                cs[15] = (cs[17].code xor 0x4d).toChar()
                cs[3] = (cs[9].code xor 0x37).toChar()
                cs[11] = (cs[15].code xor 6).toChar()
                cs[1] = (cs[11].code xor 0x17).toChar()
                cs[7] = (cs[9].code xor 0x27).toChar()
                cs[4] = (cs[15].code xor 4).toChar()
                cs[24] = (cs[9].code xor 0x1b).toChar()
                cs[6] = (cs[24].code xor 0x1a).toChar()
                cs[0] = (cs[9].code xor 1).toChar()
                cs[26] = (cs[24].code xor 0x74).toChar()
                cs[18] = (cs[17].code xor 0x58).toChar()
                cs[14] = (cs[0].code xor 0x25).toChar()
                cs[25] = (cs[17].code xor 0x4c).toChar()
                cs[8] = (cs[11].code xor 1).toChar()
                cs[13] = (cs[17].code xor 0x41).toChar()
                cs[16] = (cs[6].code xor 0x37).toChar()
                cs[2] = (cs[17].code xor 0x5a).toChar()
                cs[10] = (cs[25].code xor 1).toChar()
                cs[5] = (cs[4].code xor 0xc).toChar()
                cs[22] = (cs[0].code xor 0x3c).toChar()
                cs[20] = (cs[14].code xor 4).toChar()
                cs[19] = (cs[0].code xor 0x36).toChar()
                cs[23] = (cs[5].code xor 3).toChar()
                cs[21] = (cs[18].code xor 3).toChar()
                cs[12] = (cs[2].code xor 0x17).toChar()
                // Second label part, seeded from an Int literal and written out of index order.
                val cs1 = CharArray(11)
                cs1[6] = (0x571a xor 0x577b).toChar()
                cs1[0] = (cs1[6].code xor 0x4d).toChar()
                cs1[10] = (cs1[6].code xor 0x5c).toChar()
                cs1[1] = (cs1[0].code xor 0xc).toChar()
                cs1[8] = (cs1[1].code xor 0x69).toChar()
                cs1[9] = (cs1[1].code xor 0x44).toChar()
                cs1[7] = (cs1[9].code xor 9).toChar()
                cs1[2] = (cs1[1].code xor 0x53).toChar()
                cs1[5] = (cs1[1].code xor 0x45).toChar()
                cs1[3] = (cs1[8].code xor 0x3d).toChar()
                cs1[4] = (cs1[8].code xor 0x3b).toChar()
                // Third label part. Each slot is derived from one written earlier in this block.
                val cs2 = CharArray(7)
                cs2[2] = (0x9d7 xor 0x9a1).toChar()
                cs2[5] = (cs2[2].code xor 1).toChar()
                cs2[4] = (cs2[2].code xor 0x13).toChar()
                cs2[0] = (cs2[2].code xor 0x5a).toChar()
                cs2[1] = (cs2[0].code xor 0xc).toChar()
                cs2[3] = (cs2[0].code xor 0x45).toChar()
                cs2[6] = (cs2[5].code xor 0x4a).toChar()
                // Fourth label part, placed before audioEnabled in the output.
                val cs3 = CharArray(11)
                cs3[2] = (0x1190 xor 0x11f8).toChar()
                cs3[7] = (cs3[2].code xor 0xc).toChar()
                cs3[9] = (cs3[7].code xor 0xb).toChar()
                cs3[4] = (cs3[7].code xor 0x17).toChar()
                cs3[6] = (cs3[7].code xor 0x11).toChar()
                cs3[5] = (cs3[6].code xor 0x34).toChar()
                cs3[10] = (cs3[9].code xor 0x52).toChar()
                cs3[0] = (cs3[9].code xor 0x43).toChar()
                cs3[8] = (cs3[7].code xor 0xd).toChar()
                cs3[3] = (cs3[2].code xor 9).toChar()
                cs3[1] = (cs3[2].code xor 0x48).toChar()
                // Fifth label part, seeded from Long literals and therefore converted through
                // toInt.
                val cs4 = CharArray(11)
                cs4[1] = (0xfffffa69 xor 0xfffffa49).toInt().toChar()
                cs4[3] = (cs4[1].code xor 0x41).toChar()
                cs4[0] = (cs4[1].code xor 0xc).toChar()
                cs4[4] = (cs4[0].code xor 0x5f).toChar()
                cs4[2] = (cs4[0].code xor 0x44).toChar()
                cs4[8] = (cs4[3].code xor 4).toChar()
                cs4[6] = (cs4[4].code xor 0x1a).toChar()
                cs4[9] = (cs4[4].code xor 0x1c).toChar()
                cs4[10] = (cs4[0].code xor 0x11).toChar()
                cs4[5] = (cs4[3].code xor 0x37).toChar()
                cs4[7] = (cs4[6].code xor 0xd).toChar()
                // One-character closing part.
                val cs5 = charArrayOf((0x5e13 xor 0x5e3a).toChar())
                // Booleans render as true or false. The ids must be initialized, or the
                // concatenation throws.
                return String(cs).intern() + streamId + String(cs1).intern() + connectionId +
                    String(cs2).intern() + view + String(cs3).intern() + audioEnabled +
                    String(cs4).intern() + videoEnabled + String(cs5).intern()
            }
        }

        /**
         * Reports one stream's audio flag. It also holds a connectionId that outside code cannot
         * read.
         */
        class StreamStateAudioChanged : CallProviderData {
            lateinit var streamId: String
                private set
            /**
             * Private with no accessor, so outside code cannot read it. It still takes part in
             * equals and hashCode, so two events with the same streamId and flag but different
             * connectionIds compare unequal.
             */
            private lateinit var connectionId: String
            var audioEnabled = false
                private set

            /**
             * Compares streamId, the private connectionId, then audioEnabled. All lateinit fields
             * must be set on both objects.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is StreamStateAudioChanged) return false

                if (streamId != other.streamId) return false
                if (connectionId != other.connectionId) return false
                if (audioEnabled != other.audioEnabled) return false

                return true
            }

            /**
             * 31-combine of both id hashes and the flag as 1 or 0, consistent with the three
             * fields compared in equals.
             */
            override fun hashCode(): Int {
                var result = streamId.hashCode()
                result = 31 * result + connectionId.hashCode()
                result = 31 * result + if (audioEnabled) 1 else 0
                return result
            }

            /**
             * Prints three label parts around streamId, connectionId and audioEnabled, then a
             * closing character. The private id appears only here.
             */
            override fun toString(): String {
                // The label parts are assembled from character codes
                val cs = CharArray(33)
                // Long seed literal, so toInt is required before toChar.
                cs[6] = (0xffff9301 xor 0xffff9352).toInt().toChar()
                cs[16] = (cs[6].code xor 0x10).toChar()
                cs[26] = (cs[16].code xor 0x31).toChar()
                cs[14] = (cs[6].code xor 0x3a).toChar()
                cs[9] = (cs[14].code xor 0x1d).toChar()
                cs[32] = (cs[6].code xor 0x6e).toChar()
                cs[23] = (cs[32].code xor 0x15).toChar()
                cs[27] = (cs[14].code xor 0x1a).toChar()
                cs[24] = (cs[9].code xor 4).toChar()
                cs[7] = (cs[16].code xor 0x37).toChar()
                cs[1] = (cs[23].code xor 0x5c).toChar()
                cs[4] = (cs[26].code xor 0x13).toChar()
                cs[10] = (cs[32].code xor 0x58).toChar()
                cs[17] = (cs[6].code xor 0x3b).toChar()
                cs[2] = (cs[9].code xor 6).toChar()
                cs[20] = (cs[17].code xor 0xf).toChar()
                cs[29] = (cs[32].code xor 0x53).toChar()
                cs[0] = (cs[6].code xor 0).toChar()
                cs[31] = (cs[26].code xor 0x16).toChar()
                cs[13] = (cs[32].code xor 0x59).toChar()
                cs[30] = (cs[29].code xor 0x27).toChar()
                cs[11] = (cs[0].code xor 0x12).toChar()
                cs[15] = (cs[24].code xor 0x1f).toChar()
                cs[22] = (cs[20].code xor 3).toChar()
                cs[25] = (cs[4].code xor 4).toChar()
                cs[18] = (cs[7].code xor 0x15).toChar()
                cs[12] = (cs[32].code xor 0x48).toChar()
                cs[28] = (cs[18].code xor 0xe).toChar()
                cs[21] = (cs[2].code xor 0x17).toChar()
                cs[5] = (cs[1].code xor 0x19).toChar()
                cs[19] = (cs[0].code xor 0x3d).toChar()
                cs[3] = (cs[9].code xor 0x11).toChar()
                cs[8] = (cs[30].code xor 0x28).toChar()
                // Second label part, seeded from an Int literal.
                val cs1 = CharArray(11)
                cs1[3] = (0x2782 xor 0x27f6).toChar()
                cs1[1] = (cs1[3].code xor 0x54).toChar()
                cs1[4] = (cs1[1].code xor 0x52).toChar()
                cs1[8] = (cs1[1].code xor 0x69).toChar()
                cs1[10] = (cs1[4].code xor 0x4f).toChar()
                cs1[7] = (cs1[3].code xor 0x19).toChar()
                cs1[5] = (cs1[10].code xor 0x58).toChar()
                cs1[6] = (cs1[7].code xor 0xc).toChar()
                cs1[9] = (cs1[7].code xor 9).toChar()
                cs1[0] = (cs1[1].code xor 0xc).toChar()
                cs1[2] = (cs1[10].code xor 0x4e).toChar()
                // Third label part. Its Long seed needs toInt.
                val cs2 = CharArray(11)
                cs2[5] = (0xffff9eb5 xor 0xffff9ef4).toInt().toChar()
                cs2[0] = (cs2[5].code xor 0x6d).toChar()
                cs2[7] = (cs2[0].code xor 0x48).toChar()
                cs2[10] = (cs2[0].code xor 0x11).toChar()
                cs2[4] = (cs2[7].code xor 0x17).toChar()
                cs2[9] = (cs2[7].code xor 0xb).toChar()
                cs2[2] = (cs2[7].code xor 0xc).toChar()
                cs2[6] = (cs2[4].code xor 6).toChar()
                cs2[1] = (cs2[2].code xor 0x48).toChar()
                cs2[8] = (cs2[9].code xor 6).toChar()
                cs2[3] = (cs2[6].code xor 0x14).toChar()
                // Closing character from Long literals.
                val cs3 = charArrayOf((0xfffff0c3 xor 0xfffff0ea).toInt().toChar())
                // Output order: label, streamId, label, connectionId, label, audioEnabled, closing
                // character.
                return String(cs).intern() + streamId + String(cs1).intern() + connectionId +
                    String(cs2).intern() + audioEnabled + String(cs3).intern()
            }
        }

        /**
         * Carries a live stream of Float levels rather than a single value. Consumers subscribe to
         * audioLevels to receive them.
         */
        class StreamStateAudioLevelReceived : CallProviderData {
            lateinit var streamId: String
                private set
            /**
             * Private and lateinit, used only by equals, hashCode and toString.
             */
            private lateinit var connectionId: String
            /**
             * lateinit, so reading it unassigned throws. Subscribing is up to the consumer.
             */
            lateinit var audioLevels: Observable<Float>
                private set

            /**
             * Compares the Observable object with its own equals. The values it emits are not
             * compared.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is StreamStateAudioLevelReceived) return false

                if (streamId != other.streamId) return false
                if (connectionId != other.connectionId) return false
                if (audioLevels != other.audioLevels) return false

                return true
            }

            /**
             * Combines both id hashes with the Observable's hashCode in the 31-combine.
             */
            override fun hashCode(): Int {
                var result = streamId.hashCode()
                result = 31 * result + connectionId.hashCode()
                result = 31 * result + audioLevels.hashCode()
                return result
            }

            /**
             * Three built label parts surround streamId, connectionId and audioLevels. The
             * Observable prints through its own toString, not through its emitted values.
             */
            override fun toString(): String {
                // The label parts are assembled from character codes
                val cs = CharArray(39)
                // Long seed literal, converted through toInt. Many slots below chain through
                // cs[20], cs[35] and cs[37].
                cs[4] = (0xffffcf67 xor 0xffffcf06).toInt().toChar()
                cs[20] = (cs[4].code xor 0xd).toChar()
                cs[36] = (cs[20].code xor 0x25).toChar()
                cs[35] = (cs[20].code xor 2).toChar()
                cs[14] = (cs[20].code xor 5).toChar()
                cs[0] = (cs[20].code xor 0x3f).toChar()
                cs[18] = (cs[4].code xor 0x17).toChar()
                cs[22] = (cs[36].code xor 0x2c).toChar()
                cs[37] = (cs[22].code xor 1).toChar()
                cs[27] = (cs[35].code xor 0xb).toChar()
                cs[28] = (cs[22].code xor 1).toChar()
                cs[3] = (cs[37].code xor 1).toChar()
                cs[17] = (cs[37].code xor 1).toChar()
                cs[19] = (cs[35].code xor 0xb).toChar()
                cs[10] = (cs[4].code xor 4).toChar()
                cs[12] = (cs[35].code xor 0x1b).toChar()
                cs[6] = (cs[27].code xor 0x36).toChar()
                cs[21] = (cs[37].code xor 0x36).toChar()
                cs[11] = (cs[27].code xor 0x24).toChar()
                cs[1] = (cs[18].code xor 2).toChar()
                cs[38] = (cs[1].code xor 0x49).toChar()
                cs[30] = (cs[17].code xor 0x15).toChar()
                cs[32] = (cs[3].code xor 0x17).toChar()
                cs[33] = (cs[11].code xor 0x32).toChar()
                cs[34] = (cs[11].code xor 0x2e).toChar()
                cs[13] = (cs[38].code xor 0x59).toChar()
                cs[24] = (cs[28].code xor 1).toChar()
                cs[2] = (cs[32].code xor 0).toChar()
                cs[25] = (cs[13].code xor 0xd).toChar()
                cs[7] = (cs[36].code xor 0x3d).toChar()
                cs[23] = (cs[37].code xor 7).toChar()
                cs[31] = (cs[18].code xor 0x13).toChar()
                cs[15] = (cs[32].code xor 0x1d).toChar()
                cs[26] = (cs[35].code xor 0x18).toChar()
                cs[8] = (cs[30].code xor 0x11).toChar()
                cs[16] = (cs[28].code xor 0x28).toChar()
                cs[9] = (cs[0].code xor 0x27).toChar()
                cs[29] = (cs[1].code xor 0x5c).toChar()
                cs[5] = (cs[33].code xor 0x1e).toChar()
                // Second label part. Its Long seed needs toInt.
                val cs1 = CharArray(11)
                cs1[10] = (0xffff8183 xor 0xffff81be).toInt().toChar()
                cs1[2] = (cs1[10].code xor 0x4e).toChar()
                cs1[9] = (cs1[10].code xor 0x59).toChar()
                cs1[7] = (cs1[9].code xor 9).toChar()
                cs1[4] = (cs1[2].code xor 1).toChar()
                cs1[3] = (cs1[10].code xor 0x49).toChar()
                cs1[0] = (cs1[2].code xor 0x5f).toChar()
                cs1[6] = (cs1[7].code xor 0xc).toChar()
                cs1[1] = (cs1[6].code xor 0x41).toChar()
                cs1[5] = (cs1[3].code xor 0x11).toChar()
                cs1[8] = (cs1[9].code xor 0x2d).toChar()
                // Third label part, built from an Int literal. At 23 characters it is longer than
                // the others.
                val cs2 = CharArray(23)
                cs2[7] = (0xa59 xor 0xa15).toChar()
                cs2[8] = (cs2[7].code xor 0x29).toChar()
                cs2[16] = (cs2[7].code xor 0x3e).toChar()
                cs2[1] = (cs2[8].code xor 0x45).toChar()
                cs2[2] = (cs2[7].code xor 0x2d).toChar()
                cs2[18] = (cs2[1].code xor 0x41).toChar()
                cs2[0] = (cs2[7].code xor 0x60).toChar()
                cs2[19] = (cs2[8].code xor 7).toChar()
                cs2[6] = (cs2[7].code xor 0x23).toChar()
                cs2[4] = (cs2[2].code xor 5).toChar()
                cs2[13] = (cs2[0].code xor 0x4e).toChar()
                cs2[9] = (cs2[19].code xor 0x14).toChar()
                cs2[14] = (cs2[9].code xor 5).toChar()
                cs2[5] = (cs2[0].code xor 0x45).toChar()
                cs2[10] = (cs2[7].code xor 0x29).toChar()
                cs2[20] = (cs2[18].code xor 0xd).toChar()
                cs2[12] = (cs2[16].code xor 0x3d).toChar()
                cs2[11] = (cs2[1].code xor 0x4c).toChar()
                cs2[15] = (cs2[20].code xor 9).toChar()
                cs2[22] = (cs2[16].code xor 0x4f).toChar()
                cs2[3] = (cs2[20].code xor 0x19).toChar()
                cs2[21] = (cs2[1].code xor 0x45).toChar()
                cs2[17] = (cs2[16].code xor 4).toChar()
                // Closing character from Long literals.
                val cs3 = charArrayOf((0xffff8a03 xor 0xffff8a2a).toInt().toChar())
                // All three lateinit fields must be initialized, or this concatenation throws.
                return String(cs).intern() + streamId + String(cs1).intern() + connectionId +
                    String(cs2).intern() + audioLevels + String(cs3).intern()
            }
        }

        /**
         * Same shape as StreamStateAudioChanged, with a video flag instead of an audio flag.
         */
        class StreamStateVideoChanged : CallProviderData {
            lateinit var streamId: String
                private set
            /**
             * Private and unreadable from outside. Like its audio counterpart, it still affects
             * equality and hashing.
             */
            private lateinit var connectionId: String
            var videoEnabled = false
                private set

            /**
             * Compares streamId, the private connectionId, then videoEnabled, returning early on
             * the first mismatch.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is StreamStateVideoChanged) return false

                if (streamId != other.streamId) return false
                if (connectionId != other.connectionId) return false
                if (videoEnabled != other.videoEnabled) return false

                return true
            }

            /**
             * 31-combine of both id hashes and the video flag as 1 or 0.
             */
            override fun hashCode(): Int {
                var result = streamId.hashCode()
                result = 31 * result + connectionId.hashCode()
                result = 31 * result + if (videoEnabled) 1 else 0
                return result
            }

            /**
             * Three label parts around streamId, connectionId and videoEnabled, then a closing
             * character.
             */
            override fun toString(): String {
                // The label parts are assembled from character codes
                val cs = CharArray(33)
                // This seed uses Int literals, so unlike the Long seeds elsewhere it needs no
                // toInt.
                cs[20] = (0x7c6a xor 0x7c0d).toChar()
                cs[27] = (cs[20].code xor 0x14).toChar()
                cs[12] = (cs[20].code xor 0xe).toChar()
                cs[22] = (cs[12].code xor 0xd).toChar()
                cs[13] = (cs[12].code xor 0xd).toChar()
                cs[32] = (cs[27].code xor 0x4e).toChar()
                cs[15] = (cs[22].code xor 0xb).toChar()
                cs[25] = (cs[15].code xor 0xa).toChar()
                cs[16] = (cs[20].code xor 0x24).toChar()
                cs[0] = (cs[27].code xor 0x20).toChar()
                cs[31] = (cs[32].code xor 0x59).toChar()
                cs[10] = (cs[12].code xor 0xc).toChar()
                cs[5] = (cs[12].code xor 4).toChar()
                cs[3] = (cs[16].code xor 0x26).toChar()
                cs[23] = (cs[27].code xor 0x5b).toChar()
                cs[8] = (cs[32].code xor 0x5c).toChar()
                cs[6] = (cs[16].code xor 0x10).toChar()
                cs[4] = (cs[3].code xor 4).toChar()
                cs[21] = (cs[4].code xor 4).toChar()
                cs[29] = (cs[20].code xor 9).toChar()
                cs[19] = (cs[22].code xor 0xa).toChar()
                cs[14] = (cs[29].code xor 0xb).toChar()
                cs[9] = (cs[21].code xor 0x11).toChar()
                cs[11] = (cs[10].code xor 0x33).toChar()
                cs[24] = (cs[20].code xor 0x17).toChar()
                cs[2] = (cs[16].code xor 0x31).toChar()
                cs[1] = (cs[8].code xor 0x15).toChar()
                cs[17] = (cs[6].code xor 0x3b).toChar()
                cs[18] = (cs[3].code xor 4).toChar()
                cs[28] = (cs[13].code xor 0xb).toChar()
                cs[30] = (cs[21].code xor 0x2c).toChar()
                cs[7] = (cs[27].code xor 7).toChar()
                cs[26] = (cs[14].code xor 0x17).toChar()
                // Second label part, seeded from an Int literal.
                val cs1 = CharArray(11)
                cs1[1] = (0x3916 xor 0x3936).toChar()
                cs1[2] = (cs1[1].code xor 0x53).toChar()
                cs1[0] = (cs1[2].code xor 0x5f).toChar()
                cs1[4] = (cs1[2].code xor 1).toChar()
                cs1[7] = (cs1[2].code xor 0x1e).toChar()
                cs1[10] = (cs1[0].code xor 0x11).toChar()
                cs1[9] = (cs1[1].code xor 0x44).toChar()
                cs1[8] = (cs1[4].code xor 0x3b).toChar()
                cs1[3] = (cs1[0].code xor 0x58).toChar()
                cs1[6] = (cs1[9].code xor 5).toChar()
                cs1[5] = (cs1[8].code xor 0x2c).toChar()
                // Third label part. Its Long seed requires toInt before toChar.
                val cs2 = CharArray(11)
                cs2[9] = (0xffffae76 xor 0xffffae19).toInt().toChar()
                cs2[10] = (cs2[9].code xor 0x52).toChar()
                cs2[6] = (cs2[10].code xor 0x54).toChar()
                cs2[3] = (cs2[9].code xor 0xe).toChar()
                cs2[5] = (cs2[6].code xor 0x3f).toChar()
                cs2[8] = (cs2[6].code xor 0xc).toChar()
                cs2[2] = (cs2[6].code xor 1).toChar()
                cs2[7] = (cs2[9].code xor 0xb).toChar()
                cs2[1] = (cs2[9].code xor 0x4f).toChar()
                cs2[4] = (cs2[8].code xor 0x16).toChar()
                cs2[0] = (cs2[1].code xor 0xc).toChar()
                // Closing character from an Int literal xor.
                val cs3 = charArrayOf((0x3fb3 xor 0x3f9a).toChar())
                // Booleans print as true or false. The uninitialized lateinit ids would throw
                // here.
                return String(cs).intern() + streamId + String(cs1).intern() + connectionId +
                    String(cs2).intern() + videoEnabled + String(cs3).intern()
            }
        }

        /**
         * No equals or hashCode override, so instances compare by identity. Reading publisher
         * before assignment throws UninitializedPropertyAccessException.
         */
        class PublisherCreated : CallProviderData {
            lateinit var publisher: CallPublisher
                private set
        }

        /**
         * Identity equality like PublisherCreated, so repeated events for the same speakerId stay
         * distinct. Reading speakerId unassigned throws.
         */
        class ActiveSpeakerChanged : CallProviderData {
            lateinit var speakerId: String
                private set
        }
    }
}
