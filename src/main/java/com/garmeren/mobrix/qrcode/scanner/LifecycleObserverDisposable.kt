/*
 * Disposal result for a Compose DisposableEffect. When the effect leaves composition or restarts,
 * it detaches the given observer from the owner's lifecycle.
 */
package com.garmeren.mobrix.qrcode.scanner

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
	private val owner: LifecycleOwner,
	private val observer: LifecycleEventObserver,
): DisposableEffectResult {
	override fun dispose() = owner.lifecycle.removeObserver(observer)
}
