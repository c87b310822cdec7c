/*
 * Groups a component's primary and secondary capture state flows with a timestamped flag, a toggle
 * and a ratio tracker. Code that holds a returned flow can both read and set its value.
 */
package com.jallelor.sdk.state;

import com.jallelor.sdk.abstract_.RatioTracker;
import com.jallelor.sdk.abstract_.TimestampedFlag;
import com.jallelor.sdk.abstract_.ToggleState;
import com.jallelor.sdk.utils.CaptureState;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface ComponentStateHolder {
   @NotNull
   TimestampedFlag configurator();

   @NotNull
   MutableStateFlow<CaptureState> primaryState();

   @NotNull
   ToggleState controller();

   @NotNull
   MutableStateFlow<CaptureState> secondaryState();

   @NotNull
   RatioTracker recorder();
}
