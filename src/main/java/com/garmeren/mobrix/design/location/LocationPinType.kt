/*
 * Defines the kinds of content a location pin can show and how each one paints itself onto a
 * Canvas and reports its size. Callers pick a subtype, call getDimension with a LocationPinSize to
 * size the pin, then call draw with the same size, an optional override color and a border flag.
 * Icon and Text paint with the override color when one is given and their own color otherwise.
 * Logo ignores the color and clips to a circle, going grayscale when there is no border. Empty
 * paints nothing.
 */
package com.garmeren.mobrix.design.location

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.ResourceFont
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.garmeren.mobrix.design.annotation.DeprecatedUdsVersion

/**
 * Being sealed, every pin kind is one of the subclasses below, so a `when` over LocationPinType
 * can cover all of them with no else branch.
 */
sealed class LocationPinType {

    /**
     * Each subtype reads only the arguments it needs, and none of the subtypes shown here
     * allocates the canvas or clears it, so whatever the caller already painted stays underneath.
     */
    @DeprecatedUdsVersion
    abstract fun draw(context: Context, canvas: Canvas, size: LocationPinSize, color: Color?, withBorder: Boolean)

    /**
     * Gives the content's size for a given pin size. Icon, Logo and Text return contentDimension,
     * and Empty returns emptyDimension.
     */
    abstract fun getDimension(size: LocationPinSize): Float

    /**
     * A tinted drawable resource drawn as a square in the middle of the canvas. equals and
     * hashCode use both the resource id and the tint, so two Icons with the same drawable and
     * different tints are not equal.
     */
    class Icon(
        @param:DrawableRes
        private val drawableRes: Int,
        private val tint: Color,
    ) : LocationPinType() {

        @DeprecatedUdsVersion
        override fun draw(
            context: Context,
            canvas: Canvas,
            size: LocationPinSize,
            overrideColor: Color?,
            withBorder: Boolean,
        ) {
            // The lambda only runs when getDrawable returns null, and checkNotNull then throws
            // IllegalStateException with its result as the message. An unresolvable resource
            // therefore fails loudly instead of drawing nothing.
            val drawable = checkNotNull(ContextCompat.getDrawable(context, drawableRes)) {
                // The message is assembled from encoded characters
                val messageChars = CharArray(24)
                // Only this first slot is seeded from a constant pair. Each later line reads a
                // slot that an earlier line has already filled, so the statements must stay in
                // this order or they will read the zero char.
                messageChars[2] = (0xffff8b7c xor 0xffff8b0d).toInt().toChar()
                messageChars[6] = (messageChars[2].code xor 0x14).toChar()
                messageChars[7] = (messageChars[6].code xor 1).toChar()
                messageChars[19] = (messageChars[2].code xor 0x1f).toChar()
                messageChars[10] = (messageChars[6].code xor 4).toChar()
                messageChars[9] = (messageChars[7].code xor 0x12).toChar()
                messageChars[21] = (messageChars[19].code xor 2).toChar()
                messageChars[23] = (messageChars[7].code xor 0x4a).toChar()
                messageChars[11] = (messageChars[21].code xor 0).toChar()
                messageChars[15] = (messageChars[9].code xor 1).toChar()
                messageChars[13] = (messageChars[6].code xor 0).toChar()
                messageChars[12] = (messageChars[15].code xor 2).toChar()
                messageChars[18] = (messageChars[12].code xor 0x55).toChar()
                messageChars[22] = (messageChars[11].code xor 0).toChar()
                messageChars[16] = (messageChars[11].code xor 0xd).toChar()
                messageChars[1] = (messageChars[7].code xor 1).toChar()
                messageChars[4] = (messageChars[22].code xor 5).toChar()
                messageChars[5] = (messageChars[18].code xor 0x52).toChar()
                messageChars[3] = (messageChars[9].code xor 3).toChar()
                messageChars[0] = (messageChars[5].code xor 0x20).toChar()
                messageChars[14] = (messageChars[12].code xor 0x55).toChar()
                messageChars[17] = (messageChars[23].code xor 0x5d).toChar()
                messageChars[8] = (messageChars[16].code xor 0x41).toChar()
                messageChars[20] = (messageChars[0].code xor 0x27).toChar()
                String(messageChars).intern()
            }

            // Apply tint as a color int
            drawable.setTint(overrideColor?.toArgb() ?: tint.toArgb())

            // The icon side comes from iconDimension, not contentDimension, so the drawn icon can
            // be smaller than the size getDimension reports. toInt truncates any fractional pixel.
            val iconSizePx = dpToPx(context, size.iconDimension()).toInt()

            // Example: with a canvas width of 100 px and an icon of 24 px, left = (100 - 24) / 2 =
            // 38 and right = 62. The division is integer division, so an odd leftover is rounded
            // down.
            val iconLeft = (canvas.width - iconSizePx) / 2
            // The top reuses the horizontal inset, so the icon sits the same distance from the top
            // as from the left. Canvas height is not read.
            val iconTop = iconLeft

            val iconRight = iconLeft + iconSizePx
            val iconBottom = iconTop + iconSizePx

            // Bounds must be set before draw. A Drawable renders into its bounds rectangle, and
            // without them it has an empty area.
            drawable.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            drawable.draw(canvas)
        }

        /**
         * Reports the full content size, even though draw paints at the icon size.
         */
        override fun getDimension(size: LocationPinSize): Float = size.contentDimension()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Icon) return false

            if (drawableRes != other.drawableRes) return false
            if (tint != other.tint) return false

            return true
        }

        /**
         * Uses the usual 31-multiplier mix over the same fields that equals compares, so equal
         * Icons always hash alike. Example: drawableRes 5 with a tint hash of h gives 155 + h.
         */
        override fun hashCode(): Int {
            var result = drawableRes
            result = 31 * result + tint.hashCode()
            return result
        }

        /**
         * Builds a readable label from fixed text pieces placed around drawableRes and tint. The
         * pieces are rebuilt on every call.
         */
        override fun toString(): String {
            // The label parts are assembled from encoded characters
            val firstChars = CharArray(10)
            // The same seeded XOR chain as in draw. Every slot depends on slots assigned before
            // it, so the order of these lines matters.
            firstChars[5] = (0x1556 xor 0x153f).toChar()
            firstChars[0] = (firstChars[5].code xor 0x20).toChar()
            firstChars[8] = (firstChars[0].code xor 0x27).toChar()
            firstChars[3] = (firstChars[5].code xor 7).toChar()
            firstChars[7] = (firstChars[8].code xor 1).toChar()
            firstChars[9] = (firstChars[3].code xor 0x53).toChar()
            firstChars[6] = (firstChars[9].code xor 0x5e).toChar()
            firstChars[2] = (firstChars[5].code xor 6).toChar()
            firstChars[4] = (firstChars[3].code xor 0x46).toChar()
            firstChars[1] = (firstChars[8].code xor 0xd).toChar()
            val firstPart = String(firstChars).intern()
            val secondChars = CharArray(7)
            secondChars[4] = (0xffff9881 xor 0xffff98ef).toInt().toChar()
            secondChars[1] = (secondChars[4].code xor 0x4e).toChar()
            secondChars[6] = (secondChars[4].code xor 0x53).toChar()
            secondChars[5] = (secondChars[4].code xor 0x1a).toChar()
            secondChars[2] = (secondChars[6].code xor 0x49).toChar()
            secondChars[3] = (secondChars[1].code xor 0x49).toChar()
            secondChars[0] = (secondChars[6].code xor 0x11).toChar()
            val secondPart = String(secondChars).intern()
            val lastChars = charArrayOf((0xffffdd97 xor 0xffffddbe).toInt().toChar())
            // Int and Color are turned into text through string concatenation, so the output shows
            // the raw resource id and Color's own toString.
            return firstPart + drawableRes + secondPart + tint + String(lastChars).intern()
        }
    }

    /**
     * A drawable resource drawn inside a circular clip. Identity depends on the resource alone,
     * because Logo has no color of its own.
     */
    class Logo(
        @param:DrawableRes
        private val drawableRes: Int,
    ) : LocationPinType() {

        @DeprecatedUdsVersion
        override fun draw(
            context: Context,
            canvas: Canvas,
            size: LocationPinSize,
            color: Color?,
            withBorder: Boolean,
        ) {
            // As in Icon, the message lambda only runs on a missing drawable, right before
            // checkNotNull throws IllegalStateException.
            val drawable = checkNotNull(ContextCompat.getDrawable(context, drawableRes)) {
                // The message is assembled from encoded characters
                val messageChars = CharArray(24)
                // This is the only constant seed. Each following slot XORs a slot filled above it,
                // so reordering these lines breaks the result.
                messageChars[16] = (0x41be xor 0x41df).toChar()
                messageChars[15] = (messageChars[16].code xor 0x16).toChar()
                messageChars[14] = (messageChars[16].code xor 0x41).toChar()
                messageChars[11] = (messageChars[14].code xor 0x4c).toChar()
                messageChars[7] = (messageChars[14].code xor 0x44).toChar()
                messageChars[1] = (messageChars[16].code xor 4).toChar()
                messageChars[20] = (messageChars[14].code xor 0x55).toChar()
                messageChars[22] = (messageChars[16].code xor 0xd).toChar()
                messageChars[18] = (messageChars[14].code xor 0).toChar()
                messageChars[17] = (messageChars[15].code xor 4).toChar()
                messageChars[0] = (messageChars[7].code xor 0x36).toChar()
                messageChars[23] = (messageChars[11].code xor 0x42).toChar()
                messageChars[12] = (messageChars[18].code xor 0x55).toChar()
                messageChars[8] = (messageChars[14].code xor 0).toChar()
                messageChars[13] = (messageChars[17].code xor 0x16).toChar()
                messageChars[9] = (messageChars[14].code xor 0x56).toChar()
                messageChars[2] = (messageChars[7].code xor 0x15).toChar()
                messageChars[21] = (messageChars[14].code xor 0x4c).toChar()
                messageChars[6] = (messageChars[0].code xor 0x37).toChar()
                messageChars[10] = (messageChars[0].code xor 0x33).toChar()
                messageChars[4] = (messageChars[10].code xor 8).toChar()
                messageChars[5] = (messageChars[7].code xor 0x16).toChar()
                messageChars[3] = (messageChars[7].code xor 0x11).toChar()
                messageChars[19] = (messageChars[7].code xor 0xa).toChar()
                String(messageChars).intern()
            }

            // Unlike Icon, the logo is drawn at the full contentDimension, matching what
            // getDimension reports.
            val logoSize = dpToPx(context, size.contentDimension())

            // Center of the circular clip
            val centerX = canvas.width / 2f
            // The vertical center reuses the horizontal one, so the circle sits as far from the
            // top as its center is from the left edge.
            val centerY = centerX

            val iconRadius = logoSize / 2f
            // Example: with a canvas width of 100 px and logoSize 40 px, centerX = centerY = 50
            // and radius = 20, so the oval spans 30..70 on both axes.
            val clipPath = Path().apply {
                addOval(
                    centerX - iconRadius,
                    centerY - iconRadius,
                    centerX + iconRadius,
                    centerY + iconRadius,
                    Path.Direction.CW,
                )
            }
            // The clip is applied before the drawable is drawn, so the square drawable shows only
            // inside the circle.
            canvas.clipPath(clipPath)

            // Draw icon
            val iconLeft = (centerX - iconRadius).toInt()
            // The float edges are truncated to ints, and the right and bottom edges come from
            // adding the truncated size. In the example above the bounds become 30, 30, 70, 70.
            val iconTop = (centerY - iconRadius).toInt()

            val iconRight = iconLeft + logoSize.toInt()
            val iconBottom = iconTop + logoSize.toInt()

            drawable.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            drawable.setTintMode(PorterDuff.Mode.SRC_OUT)
            // Without a border, a saturation of 0 maps each pixel to its gray level. With a
            // border, the drawable's colors are left as they are.
            if (!withBorder) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f) // convert to grayscale
                val filter = ColorMatrixColorFilter(matrix)
                drawable.colorFilter = filter
            }
            drawable.draw(canvas)
        }

        /**
         * The reported size equals the drawn logo diameter.
         */
        override fun getDimension(size: LocationPinSize) = size.contentDimension()

        /**
         * Only drawableRes is compared, and hashCode returns that same id, so the two stay
         * consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Logo) return false

            if (drawableRes != other.drawableRes) return false

            return true
        }

        override fun hashCode(): Int {
            return drawableRes
        }

        /**
         * Builds its label from a fixed prefix, the resource id and a closing piece, following the
         * same seeded XOR scheme as the other toString methods.
         */
        override fun toString(): String {
            // The label parts are assembled from encoded characters
            val firstChars = CharArray(13)
            // Seed for the chain. Later slots XOR earlier ones, so the assignment order must be
            // kept.
            firstChars[8] = (0x576a xor 0x5705).toChar()
            firstChars[6] = (firstChars[8].code xor 0).toChar()
            firstChars[7] = (firstChars[8].code xor 8).toChar()
            firstChars[9] = (firstChars[7].code xor 0x35).toChar()
            firstChars[10] = (firstChars[7].code xor 2).toChar()
            firstChars[4] = (firstChars[10].code xor 0x4d).toChar()
            firstChars[0] = (firstChars[4].code xor 0x64).toChar()
            firstChars[2] = (firstChars[4].code xor 0x4f).toChar()
            firstChars[12] = (firstChars[7].code xor 0x5a).toChar()
            firstChars[1] = (firstChars[9].code xor 0x3d).toChar()
            firstChars[11] = (firstChars[2].code xor 0x14).toChar()
            firstChars[5] = (firstChars[6].code xor 3).toChar()
            firstChars[3] = (firstChars[4].code xor 0x47).toChar()
            val firstPart = String(firstChars).intern()
            val lastChars = charArrayOf((0xb98 xor 0xbb1).toChar())
            return firstPart + drawableRes + String(lastChars).intern()
        }
    }

    /**
     * A data object, so equals, hashCode and toString come from the language and there is only one
     * instance.
     */
    data object Empty : LocationPinType() {

        @DeprecatedUdsVersion
        override fun draw(
            context: Context,
            canvas: Canvas,
            size: LocationPinSize,
            color: Color?,
            withBorder: Boolean,
        ) {
            // do nothing
        }

        /**
         * The only subtype that uses emptyDimension, so an empty pin can be sized differently from
         * pins with content.
         */
        override fun getDimension(size: LocationPinSize) = size.emptyDimension()
    }

    /**
     * A string drawn centered with a Paint built from a Compose TextStyle and a color.
     */
    class Text(
        private val text: String,
        private val textStyle: TextStyle,
        private val color: Color,
    ) : LocationPinType() {

        @DeprecatedUdsVersion
        override fun draw(
            context: Context,
            canvas: Canvas,
            size: LocationPinSize,
            overrideColor: Color?,
            withBorder: Boolean,
        ) {
            // The raw TextUnit value is read without checking its unit. Below it is scaled as sp,
            // by density and font scale.
            val textSize = textStyle.fontSize.value
            // Precondition: the style's font family must be a FontListFontFamily whose first font
            // is a ResourceFont. Any other family, or an empty list, makes these casts throw.
            val fontFamily = textStyle.fontFamily as FontListFontFamily
            val fontRes = (fontFamily.fonts.firstOrNull() as ResourceFont).resId
            val letterSpacing = textStyle.letterSpacing.value

            val scale = context.resources.configuration.fontScale
            // Example: a fontSize of 16 at density 2 and font scale 1 gives 32 px. A letter
            // spacing of 0.5 gives 1 px.
            val textSizePx = textSize * context.resources.displayMetrics.density * scale
            val letterSpacingPx = letterSpacing * context.resources.displayMetrics.density * scale

            val paint = Paint().apply {
                typeface = ResourcesCompat.getFont(context, fontRes)
                this.textSize = textSizePx
                this.color = overrideColor?.toArgb() ?: this@Text.color.toArgb()
                // Paint.letterSpacing is measured in ems, so the pixel spacing is divided by the
                // text size. In the example, 1 / 32 = 0.03125 em.
                this.letterSpacing = letterSpacingPx / textSizePx
            }

            // Only the canvas width is passed, so centering is worked out from the width alone.
            canvas.drawCenteredText(paint, text, canvas.width)
        }

        override fun getDimension(size: LocationPinSize) = size.contentDimension()

        /**
         * All three fields take part, so the same text with another style or color is a different
         * pin. hashCode mixes the same three fields with 31.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Text) return false

            if (text != other.text) return false
            if (textStyle != other.textStyle) return false
            if (color != other.color) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + textStyle.hashCode()
            result = 31 * result + color.hashCode()
            return result
        }

        /**
         * Builds a label from three fixed pieces placed between text, textStyle and color, plus a
         * closing piece, each built from its own seeded XOR chain.
         */
        override fun toString(): String {
            // The label parts are assembled from encoded characters
            val firstChars = CharArray(10)
            // Each array's first assignment is its only constant seed. Every following slot is
            // derived from one already set, so the order within each chain matters.
            firstChars[3] = (0x5dd2 xor 0x5da6).toChar()
            firstChars[2] = (firstChars[3].code xor 0xc).toChar()
            firstChars[4] = (firstChars[3].code xor 0x5c).toChar()
            firstChars[7] = (firstChars[4].code xor 0x50).toChar()
            firstChars[9] = (firstChars[3].code xor 0x49).toChar()
            firstChars[8] = (firstChars[4].code xor 0x5c).toChar()
            firstChars[5] = (firstChars[7].code xor 0xc).toChar()
            firstChars[0] = (firstChars[4].code xor 0x7c).toChar()
            firstChars[6] = (firstChars[5].code xor 0x11).toChar()
            firstChars[1] = (firstChars[7].code xor 0x1d).toChar()
            val firstPart = String(firstChars).intern()
            val secondChars = CharArray(12)
            secondChars[5] = (0x4381 xor 0x43f5).toChar()
            secondChars[8] = (secondChars[5].code xor 0xd).toChar()
            secondChars[2] = (secondChars[8].code xor 0xd).toChar()
            secondChars[3] = (secondChars[5].code xor 0x11).toChar()
            secondChars[1] = (secondChars[8].code xor 0x59).toChar()
            secondChars[0] = (secondChars[5].code xor 0x58).toChar()
            secondChars[6] = (secondChars[5].code xor 0x27).toChar()
            secondChars[10] = (secondChars[0].code xor 0x49).toChar()
            secondChars[4] = (secondChars[3].code xor 0x1d).toChar()
            secondChars[7] = (secondChars[0].code xor 0x58).toChar()
            secondChars[11] = (secondChars[6].code xor 0x6e).toChar()
            secondChars[9] = (secondChars[11].code xor 0x51).toChar()
            val secondPart = String(secondChars).intern()
            val thirdChars = CharArray(7)
            thirdChars[2] = (0xffff91e9 xor 0xffff919d).toInt().toChar()
            thirdChars[4] = (thirdChars[2].code xor 0x1a).toChar()
            thirdChars[0] = (thirdChars[4].code xor 0x42).toChar()
            thirdChars[6] = (thirdChars[4].code xor 0x53).toChar()
            thirdChars[3] = (thirdChars[0].code xor 0x45).toChar()
            thirdChars[5] = (thirdChars[4].code xor 0x1a).toChar()
            thirdChars[1] = (thirdChars[2].code xor 0x54).toChar()
            val thirdPart = String(thirdChars).intern()
            val lastChars = charArrayOf((0xffffaa53 xor 0xffffaa7a).toInt().toChar())
            // TextStyle and Color are embedded through their own toString, so the label can be
            // long for styles with many attributes set.
            return firstPart + text + secondPart + textStyle + thirdPart + color + String(lastChars).intern()
        }
    }
}
