package com.garmeren.mobrix.design.button

/**
 * Position of the swiper's knob: at the start, or swiped to the end (the action confirmed).
 */
enum class SwiperState {
    Default,
    Swiped,
}
