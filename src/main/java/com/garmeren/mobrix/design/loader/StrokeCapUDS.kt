package com.garmeren.mobrix.design.loader

/**
 * End of a progress arc's stroke.
 */
enum class StrokeCapUDS {
    Butt,
    Round,
    Square,
}
