package com.ralderel.sdk.core.internal.ui.dragabble

import android.view.WindowManager
import io.reactivex.rxjava3.core.Observable

/**
 * The representation of a draggable overlay.
 *
 * @property layoutParams the view layout params.
 * @property events the draggable events.
 * @property minimizeEvents the minimize events.
 */
public data class DraggableOverlay(
    public val layoutParams: WindowManager.LayoutParams,
    public val events: Observable<DraggableEvent>,
    public val minimizeEvents: Observable<MinimizeEvent>
)
