/*
 * Publishes a single phase as a writable capture state flow.
 */
package com.jallelor.sdk.state;

import com.jallelor.sdk.utils.CaptureState;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface PhaseStateHolder {
   @NotNull
   MutableStateFlow<CaptureState> phaseState();
}
