/*
 * Shows a Rive animation, loaded from a raw resource, inside Compose by wrapping a
 * RiveAnimationView in AndroidView. The factory builds the view once and loads the resource with
 * the given playback options. On later recompositions the existing view is only passed to the
 * optional onUpdate callback.
 */
package com.garmeren.mobrix.design.animation

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Loop

@Composable
fun ComposableRiveAnimationView(
    @RawRes animation: Int,
    modifier: Modifier = Modifier,
    stateMachineName: String? = null,
    animationName: String? = null,
    loop: Loop = Loop.ONESHOT,
    autoplay: Boolean = true,
    alignment: Alignment = Alignment.CENTER,
    fit: Fit = Fit.CONTAIN,
    onUpdate: ((RiveAnimationView) -> Unit)? = null
) {
    AndroidView(
        factory = { context ->
            RiveAnimationView(context).apply {
                // The resource and options are read only here, when the view is created, so
                // changing them on later recompositions does not reload the view.
                setRiveResource(
                    animation,
                    stateMachineName = stateMachineName,
                    animationName = animationName,
                    autoplay = autoplay,
                    alignment = alignment,
                    fit = fit,
                    loop = loop,
                )
            }
        },
        modifier = modifier,
        update = { view ->
            onUpdate?.invoke(view)
        }
    )
}
