package com.garmeren.mobrix.design.message

/**
 * Visual styles of a static message.
 */
enum class StaticMessageStyle {
    /**
     * Every entry needs its own warning color in StaticMessageWarningColor.
     */
    Subtle,

    Solid,
}
