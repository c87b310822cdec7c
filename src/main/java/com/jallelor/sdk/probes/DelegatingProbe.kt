package com.jallelor.sdk.probes

import com.jallelor.sdk.abstract_.ValueHolder
import com.jallelor.sdk.private_frames.ConnectionState

/**
 * Subclasses of this class report values which are delegated to some different object.
 */
internal abstract class DelegatingProbe<T>(
	name: String,
	val delegate: ValueHolder<T>,
	states: Set<ConnectionState> = ConnectionState.values().toSet()
) : BatteryAttribute(name, states)
