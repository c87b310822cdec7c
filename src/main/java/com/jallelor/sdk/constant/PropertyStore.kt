/*
 * Keeps a capture session in step with the client configuration and camera settings, and forwards
 * camera frames to it. Each new pair of configuration and settings is first checked against the
 * display mode. A rejected pair is reported on the errors flow. An accepted pair prepares the
 * client, swaps in a fresh recorder and publishes new parameters. Tracking feeds each frame, while
 * running is true, to the session config and to whatever recorder `job` currently holds.
 * `fetchResults` and `doStop` act on that same shared recorder reference, and coroutine failures
 * reach the errors flow as JalleLor exceptions.
 */
package com.jallelor.sdk.constant

import android.content.Context
import com.jallelor.sdk.ActiveParameters
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.cameray.CameraSettings
import com.jallelor.sdk.client.SessionClient
import com.jallelor.sdk.device.AssuranceType
import com.jallelor.sdk.device.ClientConfig
import com.jallelor.sdk.control.SessionController
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.core.exception.InvalidOptionsException
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.session.EventTracker
import com.jallelor.sdk.session.FrameRecorder
import com.jallelor.sdk.session.SessionConfig
import com.jallelor.sdk.session.Timer2
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.TextUtils2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The errors flow is written only with `tryEmit`, which never suspends. Whether an event is kept
 * when nobody is collecting or the buffer is full depends on how the caller built that flow.
 */
internal class PropertyStore(
    private val context: Context,
    private val client: SessionClient,
    private val view: UiOptions.DisplayMode,
    private val state: StateFlow<ClientConfig?>,
    private val cameraState: StateFlow<CameraSettings>,
    private val events: SharedFlow<CameraFrame>,
    private val errors: MutableSharedFlow<Timer2>,
    private val controller: SessionController,
    private val running: StateFlow<Boolean>,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseCoroutineScope(dispatcher), EventTracker {

    /**
     * Outcome of the option check in `sessionState`. `Idle` lets `startSessionFor` proceed, and
     * `Failure` carries the text used for the `InvalidOptionsException`.
     */
    private sealed class SessionState {
        object Idle : SessionState()

        class Failure(val message: String) : SessionState()
    }

    /**
     * Read once at construction. Every frame from every later session goes to this instance; the
     * client is not asked for its config again.
     */
    private val config: SessionConfig = client.config()

    /**
     * Returns an empty list in three cases: no recorder has been created yet, `doStop` has cleared
     * it, or the recorder yields null. `timeout` and `flag` are passed through unchanged.
     */
    override suspend fun fetchResults(timeout: Long, flag: Boolean): List<CaptureRecord> {
        val recorder = job ?: return emptyList()
        return recorder.collectResults(timeout, flag) ?: emptyList()
    }

    /**
     * Current recorder. It is null until the first accepted option pair and null again after
     * `doStop`. `startSessionFor` replaces it, while the frame collector and `fetchResults` read
     * it.
     */
    private var job: FrameRecorder? = null

    init {
        // Restart the session whenever the client configuration or the camera settings change
        launch {
            // `combine` emits nothing until both flows have produced a non-null value, then emits
            // on every later change to either one. For example, config A then settings S gives (A,
            // S), and a later settings S2 gives (A, S2). `collect` handles emissions one at a
            // time, so `startSessionFor` runs never overlap.
            combine(
                state.filterNotNull(),
                cameraState.filterNotNull()
            ) { clientConfig, cameraSettings ->
                clientConfig to cameraSettings
            }.collect { (clientConfig, cameraSettings) ->
                startSessionFor(clientConfig, cameraSettings)
            }
        }
    }

    /**
     * Starts the controller and then collects frames for the rest of this scope's life.
     */
    override fun startTracking() {
        TextUtils2.tagOf(this)
        controller.start()
        launch {
            // Frames that arrive while `running` is false are dropped, not queued. Before any
            // session exists, `job` is null, so frames reach `config.process` only.
            events.collect { frame ->
                if (running.value) {
                    config.process(frame)
                    job?.record(frame)
                }
            }
        }
    }

    /**
     * Clearing the reference makes `fetchResults` return empty and stops frame recording. The
     * combine collector is still active, so the next configuration or settings change creates a
     * new recorder.
     */
    override fun doStop() {
        job?.stop()
        job = null
    }

    /**
     * The wrapped exception is emitted before the base class handles the original throwable.
     */
    override fun handleCoroutineException(context: CoroutineContext, e: Throwable) {
        // Non-JalleLor exceptions are wrapped so that subscribers only ever receive JalleLorException
        // instances.
        val notifyFatalError = e as? JalleLorException ?: UnexpectedErrorException(this.context, e)
        errors.tryEmit(Timer2.ErrorEvent(notifyFatalError))
        super.handleCoroutineException(context, e)
    }

    /**
     * Check first, and only then touch the client. On failure the method returns early, so the
     * previous recorder and parameters stay in place.
     */
    private suspend fun startSessionFor(clientConfig: ClientConfig, cameraSettings: CameraSettings) {
        // `sessionState` reads `state.value` rather than the `clientConfig` argument. If the state
        // has moved on since this emission, the check sees the newer value.
        when (val sessionState = sessionState()) {
            is SessionState.Idle -> client.prepare(cameraSettings, clientConfig)
            is SessionState.Failure -> {
                errors.tryEmit(Timer2.ErrorEvent(InvalidOptionsException(context, sessionState.message)))
                return
            }
        }

        // The old recorder is stopped before its replacement is created, so at most one recorder
        // from this class is left running.
        job?.stop()
        job = client.createRecorder()
        val parameters = client.parametersFor(clientConfig)
        // The enabled flag is applied before publishing, so whatever reads `ActiveParameters`
        // receives parameters already carrying it.
        parameters.setEnabled(clientConfig.isEnabled())
        ActiveParameters.set(parameters)
    }

    // Rejects option combinations that cannot be used together
    private fun sessionState(): SessionState {
        // The rules are tried in order, and the first match decides the failure message. When the
        // state has no value yet, `assuranceType` is null and this first rule cannot match.
        val assuranceType = state.value?.assuranceType()
        if (assuranceType == AssuranceType.GENUINE_PRESENCE_ASSURANCE && view.filter() is UiOptions.Filter.Styled) {
            // Builds the failure message in a 61-character array. Each slot is set by XOR with
            // either a constant or a slot assigned earlier in the sequence, so reordering these
            // lines changes the result.
            val cs = CharArray(61)
            cs[30] = (0xfffffc74.toInt() xor 0xfffffc54.toInt()).toChar()
            cs[6] = (cs[30].code xor 0x4c).toChar()
            cs[55] = (cs[30].code xor 0x55).toChar()
            cs[29] = (cs[55].code xor 0x10).toChar()
            cs[54] = (cs[30].code xor 0x53).toChar()
            cs[47] = (cs[54].code xor 0x16).toChar()
            cs[2] = (cs[29].code xor 0x11).toChar()
            cs[14] = (cs[30].code xor 0x49).toChar()
            cs[26] = (cs[55].code xor 0x14).toChar()
            cs[27] = (cs[30].code xor 0x42).toChar()
            cs[4] = (cs[6].code xor 0x1e).toChar()
            cs[51] = (cs[55].code xor 0x55).toChar()
            cs[49] = (cs[54].code xor 0x10).toChar()
            cs[35] = (cs[14].code xor 0x2e).toChar()
            cs[41] = (cs[27].code xor 7).toChar()
            cs[42] = (cs[35].code xor 0x67).toChar()
            cs[28] = (cs[47].code xor 9).toChar()
            cs[46] = (cs[54].code xor 0).toChar()
            cs[31] = (cs[35].code xor 0x21).toChar()
            cs[37] = (cs[41].code xor 0xb).toChar()
            cs[12] = (cs[37].code xor 0x1c).toChar()
            cs[20] = (cs[49].code xor 0x43).toChar()
            cs[60] = (cs[51].code xor 0x45).toChar()
            cs[5] = (cs[28].code xor 0xd).toChar()
            cs[23] = (cs[30].code xor 0x41).toChar()
            cs[38] = (cs[60].code xor 0x10).toChar()
            cs[8] = (cs[37].code xor 7).toChar()
            cs[45] = (cs[20].code xor 0x45).toChar()
            cs[16] = (cs[42].code xor 0).toChar()
            cs[32] = (cs[30].code xor 0x4f).toChar()
            cs[10] = (cs[12].code xor 6).toChar()
            cs[39] = (cs[29].code xor 0xc).toChar()
            cs[22] = (cs[28].code xor 0x1a).toChar()
            cs[57] = (cs[49].code xor 2).toChar()
            cs[17] = (cs[32].code xor 1).toChar()
            cs[0] = (cs[35].code xor 9).toChar()
            cs[25] = (cs[28].code xor 0).toChar()
            cs[7] = (cs[51].code xor 0x66).toChar()
            cs[43] = (cs[41].code xor 0x35).toChar()
            cs[11] = (cs[47].code xor 0).toChar()
            cs[18] = (cs[22].code xor 0x19).toChar()
            cs[9] = (cs[17].code xor 2).toChar()
            cs[59] = (cs[7].code xor 0x25).toChar()
            cs[56] = (cs[8].code xor 0x1b).toChar()
            cs[24] = (cs[29].code xor 0xc).toChar()
            cs[34] = (cs[55].code xor 0x55).toChar()
            cs[36] = (cs[23].code xor 4).toChar()
            cs[40] = (cs[30].code xor 0x4e).toChar()
            cs[3] = (cs[34].code xor 0x55).toChar()
            cs[48] = (cs[2].code xor 0x1a).toChar()
            cs[53] = (cs[20].code xor 0x53).toChar()
            cs[21] = (cs[46].code xor 0x12).toChar()
            cs[19] = (cs[14].code xor 0x1d).toChar()
            cs[1] = (cs[12].code xor 0x13).toChar()
            cs[13] = (cs[32].code xor 0x4f).toChar()
            cs[52] = (cs[19].code xor 0x35).toChar()
            cs[58] = (cs[36].code xor 0xb).toChar()
            cs[50] = (cs[43].code xor 0x35).toChar()
            cs[33] = (cs[42].code xor 0x52).toChar()
            cs[15] = (cs[16].code xor 0x53).toChar()
            cs[44] = (cs[13].code xor 0x52).toChar()
            // The assembled characters become the `Failure` message; `intern` returns the pooled
            // copy of equal text.
            return SessionState.Failure(String(cs).intern())
        }

        // The second rule needs all three conditions together: a styled filter, a BLUR style and a
        // restricted view. Thanks to `&&` short-circuiting, the cast runs only after the `is`
        // check has passed.
        if (view.filter() is UiOptions.Filter.Styled &&
            (view.filter() as UiOptions.Filter.Styled).style() == UiOptions.Style.BLUR &&
            view.isRestricted()
        ) {
            // Assembled the same way as the first message: each slot is derived from a constant or
            // from a slot set before it.
            val cs = CharArray(61)
            cs[59] = (0x448d xor 0x44e8).toChar()
            cs[35] = (cs[59].code xor 0).toChar()
            cs[18] = (cs[35].code xor 0x45).toChar()
            cs[23] = (cs[18].code xor 0x53).toChar()
            cs[50] = (cs[23].code xor 1).toChar()
            cs[36] = (cs[23].code xor 1).toChar()
            cs[41] = (cs[23].code xor 0x16).toChar()
            cs[47] = (cs[35].code xor 0x16).toChar()
            cs[26] = (cs[23].code xor 0x53).toChar()
            cs[57] = (cs[18].code xor 0x42).toChar()
            cs[4] = (cs[18].code xor 0).toChar()
            cs[58] = (cs[41].code xor 9).toChar()
            cs[24] = (cs[58].code xor 9).toChar()
            cs[39] = (cs[58].code xor 0x1e).toChar()
            cs[22] = (cs[59].code xor 0x10).toChar()
            cs[52] = (cs[26].code xor 0).toChar()
            cs[12] = (cs[36].code xor 0x11).toChar()
            cs[51] = (cs[39].code xor 0x17).toChar()
            cs[9] = (cs[24].code xor 0).toChar()
            cs[19] = (cs[36].code xor 0x10).toChar()
            cs[7] = (cs[4].code xor 0x4c).toChar()
            cs[16] = (cs[7].code xor 3).toChar()
            cs[31] = (cs[57].code xor 0x42).toChar()
            cs[13] = (cs[4].code xor 0x41).toChar()
            cs[49] = (cs[47].code xor 0x12).toChar()
            cs[32] = (cs[41].code xor 0).toChar()
            cs[48] = (cs[32].code xor 0x45).toChar()
            cs[40] = (cs[52].code xor 0).toChar()
            cs[44] = (cs[32].code xor 0).toChar()
            cs[15] = (cs[41].code xor 0xb).toChar()
            cs[21] = (cs[7].code xor 0x4c).toChar()
            cs[2] = (cs[44].code xor 0x10).toChar()
            cs[34] = (cs[2].code xor 1).toChar()
            cs[20] = (cs[13].code xor 4).toChar()
            cs[55] = (cs[50].code xor 1).toChar()
            cs[38] = (cs[35].code xor 0xa).toChar()
            cs[45] = (cs[41].code xor 6).toChar()
            cs[30] = (cs[55].code xor 0x1d).toChar()
            cs[6] = (cs[40].code xor 0x49).toChar()
            cs[33] = (cs[24].code xor 0x1d).toChar()
            cs[5] = (cs[20].code xor 3).toChar()
            cs[8] = (cs[45].code xor 0x17).toChar()
            cs[60] = (cs[2].code xor 0x11).toChar()
            cs[53] = (cs[13].code xor 5).toChar()
            cs[29] = (cs[31].code xor 0x45).toChar()
            cs[27] = (cs[4].code xor 0x57).toChar()
            cs[0] = (cs[41].code xor 0x27).toChar()
            cs[10] = (cs[26].code xor 0x52).toChar()
            cs[54] = (cs[8].code xor 0x1d).toChar()
            cs[11] = (cs[36].code xor 0x52).toChar()
            cs[1] = (cs[12].code xor 0xf).toChar()
            cs[3] = (cs[55].code xor 1).toChar()
            cs[56] = (cs[21].code xor 0x41).toChar()
            cs[42] = (cs[32].code xor 3).toChar()
            cs[28] = (cs[15].code xor 6).toChar()
            cs[46] = (cs[48].code xor 0x54).toChar()
            cs[17] = (cs[16].code xor 0x1b).toChar()
            cs[43] = (cs[0].code xor 0x24).toChar()
            cs[14] = (cs[13].code xor 0xf).toChar()
            cs[25] = (cs[39].code xor 0x16).toChar()
            cs[37] = (cs[56].code xor 8).toChar()
            return SessionState.Failure(String(cs).intern())
        }

        // Reached when neither rule matches, including when no client configuration is available
        // yet.
        return SessionState.Idle
    }

}
