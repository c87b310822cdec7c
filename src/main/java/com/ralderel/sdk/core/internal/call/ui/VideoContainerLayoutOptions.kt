/*
 * Bundles twenty layout settings into one immutable object: ratios, default and maximum sizes,
 * alignments, and a position for big items. Fifteen are public read-only properties and five stay
 * private. The constructor is private, so instances come only from the nested Builder. It starts
 * from fixed defaults and lets callers change six Float values through chained setters, each of
 * which returns the same Builder. build() then copies the current values into a new instance.
 */
package com.ralderel.sdk.core.internal.call.ui

class VideoContainerLayoutOptions private constructor(
    val aspectRatio: Float,
    val verticalRatio: Float,
    val fitWidth: Boolean,
    val defaultWidth: Float,
    val defaultHeight: Float,
    val maxWidth: Int,
    val maxHeight: Int,
    val centered: Boolean,
    val alignment: EItemAlignment,
    private val bigScale: Float,
    val bigAspectRatio: Float,
    val bigVerticalRatio: Float,
    val fitHeight: Boolean,
    private val bigPosition: EBigPosition,
    val maxBigWidth: Int,
    val maxBigHeight: Int,
    val bigAlignment: EItemAlignment,
    private val maxSmallWidth: Int,
    private val maxSmallHeight: Int,
    private val smallAlignment: EItemAlignment
) {

    class Builder {
        private var fitWidth = false
        private var fitHeight = false

        /**
         * 3/2 gives 1.5 and 9/16 gives 0.5625, and the big-item ratios below start with the same
         * values.
         */
        private var aspectRatio = 3f / 2f
        private var verticalRatio = 9f / 16f

        private var defaultWidth = 640f
        private var defaultHeight = 480f

        /**
         * Int.MAX_VALUE is the largest Int, so a size only exceeds these defaults if it is larger
         * than that. No setter changes them.
         */
        private var maxWidth = Int.MAX_VALUE
        private var maxHeight = Int.MAX_VALUE

        private var centered = true
        private var alignment =  EItemAlignment.CENTER

        private var bigScale = 0.8f
        private var bigAspectRatio = 3f / 2f
        private var bigVerticalRatio = 9f / 16f
        private var bigPosition = EBigPosition.FIRST
        private var maxBigWidth = Int.MAX_VALUE
        private var maxBigHeight = Int.MAX_VALUE
        /**
         * Copied once, when the Builder is created, so it stays CENTER. smallAlignment likewise
         * copies this value, giving CENTER too.
         */
        private var bigAlignment =  alignment

        private var maxSmallWidth = Int.MAX_VALUE
        private var maxSmallHeight = Int.MAX_VALUE
        private var smallAlignment =  bigAlignment

        /**
         * Arguments are positional and must follow the constructor order. For example, fitHeight
         * goes in the thirteenth slot, not next to fitWidth. Swapping two values of the same type
         * would still compile.
         */
        fun build() = VideoContainerLayoutOptions(
            aspectRatio,
            verticalRatio,
            fitWidth,
            defaultWidth,
            defaultHeight,
            maxWidth,
            maxHeight,
            centered,
            alignment,
            bigScale,
            bigAspectRatio,
            bigVerticalRatio,
            fitHeight,
            bigPosition,
            maxBigWidth,
            maxBigHeight,
            bigAlignment,
            maxSmallWidth,
            maxSmallHeight,
            smallAlignment
        )

        /**
         * Each setter assigns one field and returns this Builder through apply, so calls can chain
         * before build().
         */
        fun setBigAspectRatio(bigAspectRatio: Float) = apply { this.bigAspectRatio = bigAspectRatio }
        fun setBigVerticalRatio(bigVerticalRatio: Float) = apply { this.bigVerticalRatio = bigVerticalRatio }
        fun setDefaultHeight(defaultHeight: Float) = apply { this.defaultHeight = defaultHeight }
        fun setDefaultWidth(defaultWidth: Float) = apply { this.defaultWidth = defaultWidth }
        fun setAspectRatio(aspectRatio: Float) = apply { this.aspectRatio = aspectRatio }
        fun setVerticalRatio(verticalRatio: Float) = apply { this.verticalRatio = verticalRatio }

    }

    enum class EBigPosition {
        FIRST, LAST, FIRST_IF_COLUMN, FIRST_IF_ROW
    }

    enum class EItemAlignment {
        CENTER, START, END
    }
}
