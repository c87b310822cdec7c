/*
 * Defines a sealed event hierarchy for a draggable element: a click carrying animation data for a
 * modal, a long press, and three drag phases, each holding a point and relative position data, so
 * a when over these types can be exhaustive.
 */
package com.ralderel.sdk.core.internal.ui.dragabble

import android.graphics.Point
import com.ralderel.sdk.core.ui.RalderelAnimationData

public sealed class DraggableEvent {
    public sealed class Click : DraggableEvent() {
        public class GoModal(public val animationData: RalderelAnimationData) : Click()
    }

    public object LongPress : DraggableEvent()

    /**
     * Because relativeData is private, callers can read only point from these events.
     */
    public sealed class WithRelativeData(
        public val point: Point,
        private val relativeData: RelativeWidgetPositionData
    ) : DraggableEvent() {

        public class DragStarted(
            point: Point,
            relativeData: RelativeWidgetPositionData
        ) : WithRelativeData(point, relativeData)

        public class Dragging(
            point: Point,
            relativeData: RelativeWidgetPositionData
        ) : WithRelativeData(point, relativeData)

        public class DragEnded(
            point: Point,
            relativeData: RelativeWidgetPositionData
        ) : WithRelativeData(point, relativeData)
    }


}
