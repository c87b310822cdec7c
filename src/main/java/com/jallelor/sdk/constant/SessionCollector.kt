/*
 * Collects a flow of nullable Payload values for one session and routes each one to the session or
 * to its native counterpart. Every value is first handed to collectEvent, then a when on its
 * subtype picks the action. Most branches read fields through the subtype's dispatch and pass
 * them, with the native session, to NativeSession.dispatch. Failure also records the exception,
 * Captured first invokes a handler found by reflection, Response and Log call the session
 * directly, and a null value stops the session. The native session is fetched again in each
 * branch, so the collector holds no state besides its constructor arguments.
 */
package com.jallelor.sdk.constant

import android.graphics.Color
import android.graphics.RectF
import android.os.Process
import android.view.ViewConfiguration
import com.jallelor.sdk.SessionOutcome
import com.jallelor.sdk.bridge.NativeSession
import com.jallelor.sdk.core.EventCode
import com.jallelor.sdk.core.ReflectionCache
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.for_.Payload
import com.jallelor.sdk.for_.SessionData2
import com.jallelor.sdk.event.SessionState
import com.jallelor.sdk.logging.LogRecord
import com.jallelor.sdk.utils.ByteStrings
import com.jallelor.sdk.utils.CoroutineNames
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Terminal collector for Payload flows; scope is only handed to CoroutineNames.dispatch inside
 * emit, while session receives every event, state change and stop request.
 */
class SessionCollector(private val scope: CoroutineScope, private val session: JalleLorSessionScope) :
    FlowCollector<Payload?> {

    /**
     * Helpers that build character arrays from an integer seed by chained xor; emit turns their
     * results into interned strings.
     */
    private companion object {
        /**
         * Returns two chars: the first is the seed xor a fixed constant, cut to 16 bits by toChar,
         * and the second is derived from the first, so the output depends on the seed alone.
         */
        fun charsFromSeedShort(seed: Int): CharArray {
            val c0 = (0xFFFFA206.toInt() xor seed).toChar()
            val c1 = (c0.code xor 0xB).toChar()
            return charArrayOf(c0, c1)
        }


        /**
         * Returns seventeen chars, all derived by xor from the one char computed from the seed;
         * the order of computation differs from the order of the returned array, because each char
         * must exist before any char that xors against it.
         */
        fun charsFromSeedLong(seed: Int): CharArray {
            val c15 = (0x41AB xor seed).toChar()
            val c0 = (c15.code xor 0x69).toChar()
            val c4 = (c0.code xor 0x32).toChar()
            val c7 = (c0.code xor 0x21).toChar()
            val c14 = (c0.code xor 0x3D).toChar()
            val c10 = (c14.code xor 0xD).toChar()
            val c2 = (c7.code xor 0).toChar()
            val c3 = (c7.code xor 0x17).toChar()
            val c12 = (c3.code xor 0xC).toChar()
            val c11 = (c10.code xor 0x17).toChar()
            val c5 = (c12.code xor 4).toChar()
            val c9 = (c12.code xor 0x28).toChar()
            val c13 = (c10.code xor 0xC).toChar()
            val c16 = (c7.code xor 0x52).toChar()
            val c8 = (c3.code xor 0x45).toChar()
            val c1 = (c2.code xor 6).toChar()
            val c6 = (c16.code xor 0x45).toChar()
            return charArrayOf(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16)
        }

        /**
         * Ignores its seed and returns a zero-length array on every call.
         */
        fun emptyChars(seed: Int): CharArray {
            return CharArray(0)
        }

    }

    /**
     * Handles one flow value; an exception from any branch propagates out of emit, except a
     * JalleLorException in the Captured forwarding step, which becomes an error state.
     */
    override suspend fun emit(value: Payload?) {
        val logPrefix = String(charsFromSeedLong((55 - 618671223) xor 0x9CC79251.toInt())).intern()
        val scopeName = CoroutineNames.dispatch(
            arrayOf<Any?>(scope), 24511552, -24511552,
            System.currentTimeMillis().toInt()
        ) as String?
        val message = logPrefix + value
        // The event is recorded before any branch runs, so it is kept even when the branch later
        // throws.
        session.collectEvent(value)
        // A value whose subtype is not listed here matches no branch and is only recorded by
        // collectEvent above.
        when (value) {
            is Payload.Connecting -> {
                val nativeSession = session.getNativeSession()
                NativeSession.dispatch(
                    arrayOf<Any?>(nativeSession), 50467507, -50467486,
                    System.identityHashCode(nativeSession)
                )
            }

            is Payload.Progress -> {
                val nativeSession = session.getNativeSession()
                // The progress value is read from the payload first, then forwarded together with
                // the native session in a single call.
                NativeSession.dispatch(
                    arrayOf<Any?>(
                        nativeSession,
                        Payload.Progress.dispatch(
                            arrayOf<Any?>(value), -988890803, 988890805,
                            System.identityHashCode(value)
                        )
                    ), 1575663846, -1575663814, System.identityHashCode(nativeSession)
                )
            }

            is Payload.Streaming -> {
                val nativeSession = session.getNativeSession()
                NativeSession.dispatch(
                    arrayOf<Any?>(
                        nativeSession,
                        Payload.Streaming.dispatch(
                            arrayOf<Any?>(value), -2014878601, 2014878604,
                            System.identityHashCode(value)
                        )
                    ), -1967663132, 1967663159, System.identityHashCode(nativeSession)
                )
            }

            is Payload.Failure -> {
                // The exception is recorded on the session before the native side is told, so a
                // failure in the native forwarding below still leaves it recorded.
                session.recordException(
                    Payload.Failure.dispatch(
                        arrayOf<Any?>(value), -899938768, 899938771,
                        System.identityHashCode(value)
                    ) as JalleLorException
                )
                val nativeSession = session.getNativeSession()
                // The exception is read again with the same dispatch arguments as above and turned
                // into a reason by reasonFromException before forwarding.
                NativeSession.dispatch(
                    arrayOf<Any?>(
                        nativeSession,
                        JalleLorSessionScope.reasonFromException(
                            Payload.Failure.dispatch(
                                arrayOf<Any?>(value), -899938768, 899938771,
                                System.identityHashCode(value)
                            ) as JalleLorException
                        )
                    ), 1448933517, -1448933492, System.identityHashCode(nativeSession)
                )
            }

            is Payload.Cancelled -> {
                val nativeSession = session.getNativeSession()
                // Uses the same NativeSession.dispatch arguments as the Failure branch, but the
                // reason is built from the SessionOutcome by reasonFromOutcome instead of from an
                // exception.
                NativeSession.dispatch(
                    arrayOf<Any?>(
                        nativeSession,
                        JalleLorSessionScope.reasonFromOutcome(
                            Payload.Cancelled.dispatch(
                                arrayOf<Any?>(value), -1092422559, 1092422562,
                                System.identityHashCode(value)
                            ) as SessionOutcome
                        )
                    ), 1448933517, -1448933492, System.identityHashCode(nativeSession)
                )
            }

            is Payload.CameraReady -> {
                val nativeSession = session.getNativeSession()
                val camera = Payload.CameraReady.dispatch(
                    arrayOf<Any?>(value), -370141224, 370141224,
                    System.identityHashCode(value)
                )
                // camera is passed on untyped while index is cast to Int, which throws if dispatch
                // returns anything else; the same index is also the last dispatch argument.
                val index = Payload.CameraReady.dispatch(
                    arrayOf<Any?>(value), 1312380028, -1312380025,
                    System.identityHashCode(value)
                ) as Int
                NativeSession.dispatch(arrayOf<Any?>(nativeSession, camera, index), -1119192707, 1119192721, index)
            }

            is Payload.Captured -> {
                var decodedValue = String(emptyChars((0x763968a1 xor 0x19afe2a1) + 74)).intern()
                // data is cast to SessionData2 once, and every later field read goes through
                // SessionData2.dispatch on this same object.
                val data = Payload.Captured.dispatch(
                    arrayOf<Any?>(value), -1538966154, 1538966155,
                    System.identityHashCode(value)
                ) as SessionData2
                val code = EventCode.AND5
                // The handler method is looked up once and cached under its key.
                try {
                    var method = ReflectionCache.methodCache.get(1936232862)
                    if (method == null) {
                        // The class comes from ReflectionCache.loadClass with three values
                        // computed at run time; a null result fails the cast and lands in the
                        // catch below.
                        val handlerClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 31,
                            (-16714740 - Color.rgb(0, 0, 0)).toChar(),
                            154 - (Process.myPid() shr 22)
                        ) as Class<*>
                        // getMethod finds only a public method taking a single EventCode
                        // parameter, and invoke with a null receiver needs that method to be
                        // static.
                        method = handlerClass.getMethod(
                            String(charsFromSeedShort((0x2e4f91ae xor 0x472e33f5) + 7)).intern(),
                            EventCode::class.java
                        )
                        // The method is cached only after getMethod succeeds, so a failed lookup
                        // is tried again on the next Captured payload.
                        ReflectionCache.methodCache.put(1936232862, method)
                    }
                    (method as Method).invoke(null, code)
                } catch (e: Throwable) {
                    // The cause of the invocation wrapper is rethrown, so callers see the
                    // handler's own exception. This try sits outside the JalleLorException catch
                    // below, so any failure here leaves emit without moving the session to an
                    // error state.
                    throw e.cause ?: e
                }
                // Only JalleLorException thrown while reading or forwarding the captured data
                // becomes SessionState.Error. Any other exception propagates out of emit.
                try {
                    // The native session is fetched inside the try, so a JalleLorException from
                    // getNativeSession also becomes an error state.
                    val nativeSession = session.getNativeSession()
                    // Frame bytes, the item list and both rectangles may be null and are forwarded
                    // as they are; only the timestamp is cast to a non-null Long, which throws on
                    // null outside the JalleLorException handling.
                    val frameBytes = SessionData2.dispatch(
                        arrayOf<Any?>(data), -2004804879, 2004804887,
                        System.identityHashCode(data)
                    ) as ByteArray?
                    val timestamp = SessionData2.dispatch(
                        arrayOf<Any?>(data), 1141114498, -1141114488,
                        System.identityHashCode(data)
                    ) as Long
                    val items = SessionData2.dispatch(
                        arrayOf<Any?>(data), -127553407, 127553407,
                        System.identityHashCode(data)
                    ) as List<*>?
                    val firstRect = SessionData2.dispatch(
                        arrayOf<Any?>(data), 193156372, -193156366,
                        System.identityHashCode(data)
                    ) as RectF?
                    val secondRect = SessionData2.dispatch(
                        arrayOf<Any?>(data), 1779427974, -1779427971,
                        System.identityHashCode(data)
                    ) as RectF?
                    // The extra bytes, when present and convertible, replace the empty default text.
                    if (SessionData2.dispatch(
                            arrayOf<Any?>(data), -1800760644, 1800760646,
                            System.identityHashCode(data)
                        ) as ByteArray? != null
                    ) {
                        // The extra bytes are read twice, once for the null check and once for
                        // conversion; a null result from ByteStrings.dispatch keeps the earlier
                        // text.
                        val text = ByteStrings.dispatch(
                            arrayOf<Any?>(
                                SessionData2.dispatch(
                                    arrayOf<Any?>(data), -1800760644, 1800760646,
                                    System.identityHashCode(data)
                                ) as ByteArray?
                            ), -1533143241, 1533143245, System.currentTimeMillis().toInt()
                        ) as String?
                        if (text != null) {
                            decodedValue = text
                        }
                    }
                    // Ten arguments reach the native call: the native session, the five values
                    // read above, the text, two further fields passed uncast, and a last field
                    // cast to Boolean, which throws if it is null.
                    NativeSession.dispatch(
                        arrayOf<Any?>(
                            nativeSession, frameBytes, timestamp, items, firstRect, secondRect, decodedValue,
                            SessionData2.dispatch(
                                arrayOf<Any?>(data), -1732121630, 1732121634,
                                System.identityHashCode(data)
                            ),
                            SessionData2.dispatch(
                                arrayOf<Any?>(data), 514599089, -514599088,
                                System.identityHashCode(data)
                            ),
                            SessionData2.dispatch(
                                arrayOf<Any?>(data), -50388398, 50388407,
                                System.identityHashCode(data)
                            ) as Boolean
                        ), -582039591, 582039601, System.identityHashCode(nativeSession)
                    )
                } catch (e: JalleLorException) {
                    // Here the error becomes a state change instead of propagating, so emit
                    // returns normally and collection goes on with the next value.
                    session.updateState(SessionState.Error(e))
                }
            }

            is Payload.Response -> {
                // Response skips NativeSession.dispatch and calls handleResponse directly with the
                // JSONObject read from the payload; the cast throws if dispatch returns another
                // type.
                session.getNativeSession().handleResponse(
                    Payload.Response.dispatch(
                        arrayOf<Any?>(value), -601198160, 601198161,
                        System.identityHashCode(value)
                    ) as JSONObject
                )
            }

            is Payload.Configured -> {
                val nativeSession = session.getNativeSession()
                // The configuration value is read from the payload and forwarded uncast, alongside
                // the native session.
                NativeSession.dispatch(
                    arrayOf<Any?>(
                        nativeSession,
                        Payload.Configured.dispatch(
                            arrayOf<Any?>(value), 1450998486, -1450998483,
                            System.identityHashCode(value)
                        )
                    ), -441040510, 441040530, System.identityHashCode(nativeSession)
                )
            }

            is Payload.Log -> {
                // Log records go back to the session through emitEvent rather than to the native
                // side.
                session.emitEvent(
                    Payload.Log.dispatch(
                        arrayOf<Any?>(value), 277312302, -277312302,
                        System.identityHashCode(value)
                    ) as LogRecord
                )
            }

            // A null payload means stop: collectEvent has already received it above, and only then
            // is stop called on the session.
            null -> {
                session.stop()
            }
        }
    }
}
