package com.garmeren.mobrix.design.location

/**
 * The sizes of a map location pin, in dp: the side of its content, of an icon inside it, and of
 * an empty pin.
 */
enum class LocationPinSize(
    private val content: Float,
    private val icon: Float,
    private val empty: Float,
) {
    Small(24f, 16f, 12f),
    Big(32f, 24f, 16f);

    fun contentDimension(): Float = content

    fun iconDimension(): Float = icon

    fun emptyDimension(): Float = empty
}
