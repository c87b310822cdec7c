package com.evnorix.rbcz.composable.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun InitLifecycleEventObserver(
  lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
  onLifecycleEvent: (event: Lifecycle.Event) -> Unit,
) {
  // Keyed on the owner, so a new owner disposes the old registration before observing the new
  // lifecycle.
  DisposableEffect(lifecycleOwner) {
    val observer = LifecycleEventObserver { _, event -> onLifecycleEvent(event) }
    // A newly added observer is replayed the events up to the owner's current state.
    lifecycleOwner.lifecycle.addObserver(observer)
    // Removing on dispose stops callbacks once this leaves composition.
    onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
  }
}
