package com.garmeren.mobrix.design.loader

/**
 * Colours of a spinner: the theme's spinner colours, or the on-accent colour on accent surfaces.
 */
enum class SpinnerStyle {
    Default,
    OnAccent,
}
