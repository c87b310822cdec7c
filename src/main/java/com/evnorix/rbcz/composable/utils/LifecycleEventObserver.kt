/*
 * Ties a lifecycle observer to a composable's time in composition. The lambda overload wraps the
 * callback in a LifecycleEventObserver and passes it to the observer overload. That overload adds
 * a forwarding observer to the owner's lifecycle and removes it when the composable leaves
 * composition. The three named wrappers all use the current LocalLifecycleOwner.
 */
package com.evnorix.rbcz.composable.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun initLifecycleEventObserver(
  lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
  onEvent: (event: Lifecycle.Event) -> Unit,
) {
  // The source argument is dropped, so the callback gets only the event.
  initLifecycleEventObserver(lifecycleOwner, LifecycleEventObserver { _, event -> onEvent(event) })
}

/**
 * Registers the observer on the owner's lifecycle while this is in composition.
 */
@Composable
fun initLifecycleEventObserver(
  lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
  lifecycleEventObserver: LifecycleEventObserver,
) {
  // Through this state the registered observer always calls the newest observer passed in, so
  // recomposing with a new lambda needs no re-registration.
  val currentObserver by rememberUpdatedState(lifecycleEventObserver)
  // The effect is keyed on the owner, so a new owner removes the observer from the old lifecycle
  // and adds one to the new lifecycle.
  DisposableEffect(lifecycleOwner) {
    val observer = LifecycleEventObserver { source, event -> currentObserver.onStateChanged(source, event) }
    lifecycleOwner.lifecycle.addObserver(observer)
    onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
  }
}

@Composable
fun OnLifecycleEvent(onEvent: (event: Lifecycle.Event) -> Unit) = initLifecycleEventObserver(onEvent = onEvent)

@Composable
fun ObserveLifecycleEvents(onEvent: (event: Lifecycle.Event) -> Unit) = initLifecycleEventObserver(onEvent = onEvent)

@Composable
fun LifecycleEventObserver(onEvent: (event: Lifecycle.Event) -> Unit) = initLifecycleEventObserver(onEvent = onEvent)
