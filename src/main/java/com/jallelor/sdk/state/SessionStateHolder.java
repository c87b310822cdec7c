/*
 * Pairs a session's writable capture state flow with a toggle state, both declared non-null.
 */
package com.jallelor.sdk.state;

import com.jallelor.sdk.abstract_.ToggleState;
import com.jallelor.sdk.utils.CaptureState;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface SessionStateHolder {
   @NotNull
   MutableStateFlow<CaptureState> sessionState();

   @NotNull
   ToggleState sessionController();
}
