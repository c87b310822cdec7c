package com.garmeren.mobrix.design.tables.swipe

/**
 * Enum class representing the direction of a swipe action.
 */
enum class SwipeDirection { StartToEnd, EndToStart }
