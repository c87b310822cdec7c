package com.garmeren.mobrix.design.text

/**
 * Horizontal alignment of a headline group's heading and caption.
 */
enum class HeadlineGroupAlignment {
    Start,
    Center,
}
