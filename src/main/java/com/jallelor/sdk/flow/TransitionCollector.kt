/*
 * Routes the result of one state-machine transition to the session scope that owns it. The
 * collector holds the owner, the resulting Result2 state and the transition. When it is invoked,
 * it matches the state's subtype and either calls the owner's handlers or emits onto owner.flows.
 * States that are null or unmatched have no effect.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.JalleLorState
import com.jallelor.sdk.for_.Payload
import com.jallelor.sdk.private_frames.ConnectionState
import com.tinder.StateMachine
import kotlinx.coroutines.CoroutineScope

internal class TransitionCollector(
    private val owner: SessionScope,
    private val state: SessionScope.Result2?,
    private val transition: StateMachine.Transition<SessionScope.SessionInput, SessionScope.Event2, SessionScope.Result2>,
) {

    suspend operator fun CoroutineScope.invoke() {
        when (state) {
            is SessionScope.Result2.SentinelState -> owner.flows.sessionFlow.emit(Payload.Sentinel)
            is SessionScope.Result2.ConnectedState -> {
                // The connection state is recorded through processResult before either flow is
                // told about the connection. The session flow then carries the owner's connection
                // details.
                owner.processResult(ConnectionState.Connected)
                owner.flows.stateFlow.emit(JalleLorState.Connected)
                owner.flows.sessionFlow.emit(Payload.Connected(owner.connectionDetails))
            }
            is SessionScope.Result2.StateChange -> owner.postState(transition.a())
            is SessionScope.Result2.StopState -> owner.frameController.stop()
            is SessionScope.Result2.ProgressState -> owner.handleStop(state)
            is SessionScope.Result2.ReadyState -> {
                // ReadyState differs from VerifyingState only in calling startScope first. Both
                // then pass the same controller to handleStart and then handleUpdate.
                owner.startScope()
                owner.handleStart(state.controller)
                owner.handleUpdate(state.controller)
            }
            is SessionScope.Result2.VerifyingState -> {
                owner.handleStart(state.controller)
                owner.handleUpdate(state.controller)
            }
            is SessionScope.Result2.CaseAction -> owner.onError(state.failure)
            is SessionScope.Result2.Failure -> {
                // The same error goes to handleError first and then to onError.
                owner.handleError(state.error)
                owner.onError(state.error)
            }
            is SessionScope.Result2.CancelledState -> {
                // CancelledState repeats the Failure steps, but calls startScope before them.
                owner.startScope()
                owner.handleError(state.exception)
                owner.onError(state.exception)
            }
            is SessionScope.Result2.StreamingState -> {
                // The Streaming status is recorded before startStreaming is called.
                owner.processResult(ConnectionState.Streaming)
                owner.startStreaming()
            }
            is SessionScope.Result2.IdleState -> owner.processResult(ConnectionState.Streamed)
            is SessionScope.Result2.Success -> owner.startSession(state)
            is SessionScope.Result2.ControllerState -> owner.handleUpdate(state.controller)
            is SessionScope.Result2.FailedState -> owner.handleFailure(state)
            // A null result needs no handling.
            null -> Unit
            else -> Unit
        }
    }
}
