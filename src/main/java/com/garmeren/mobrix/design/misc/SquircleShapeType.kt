/*
 * Maps each shape kind to a Compose Shape, with Rounded taking its corner radius from the style
 * for the given size.
 */
package com.garmeren.mobrix.design.misc

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

enum class SquircleShapeType {

    Circle {
        @Composable
        override fun createShape(style: SquircleStyle, size: SquircleSize): RoundedCornerShape {
            return CircleShape
        }
    },

    Rounded {
        @Composable
        override fun createShape(style: SquircleStyle, size: SquircleSize): Shape {
            // Reads the State once, applying the position offset as one radius to all four
            // corners.
            return RoundedCornerShape(style.getPositionOffset(size).value)
        }
    };

    @Composable
    abstract fun createShape(style: SquircleStyle, size: SquircleSize): Shape
}
