package com.garmeren.mobrix.design.button

/**
 * Three swiper statuses; their declaration order sets each ordinal.
 */
enum class SwiperStatus {
    Disabled,
    Default,
    Loading,
}
