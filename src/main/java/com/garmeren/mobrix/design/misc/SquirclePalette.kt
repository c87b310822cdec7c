/*
 * Selects which container and content colors a SquircleStyle returns.
 */
package com.garmeren.mobrix.design.misc

enum class SquirclePalette {
    Subtle,
    Solid,
}
