package com.garmeren.mobrix.design.location

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.garmeren.mobrix.design.annotation.DeprecatedUdsVersion

/**
 * Draws a map pin into a bitmap, for map markers that take bitmaps: a round head in
 * [pinBackgroundColor] with a [pinBorderColor] border and a point at its bottom, the content of
 * [type] in its middle (tinted with [pinIconColor] unless [manualAdjustMode] keeps the type's own
 * colours), and, when [badgeText] is given, a small badge at the top right in [badgeTextColor].
 */
@OptIn(DeprecatedUdsVersion::class)
fun createPinBitmapWithBadgeDefault(
    context: Context,
    pinBackgroundColor: Color,
    pinBorderColor: Color,
    pinIconColor: Color,
    badgeTextColor: Color,
    badgeText: String?,
    manualAdjustMode: Boolean,
    type: LocationPinType,
    size: LocationPinSize = LocationPinSize.Big,
): Bitmap {
    val border = dpToPx(context, 2f)
    val padding = dpToPx(context, 4f)
    val content = dpToPx(context, type.getDimension(size))
    val head = content + 2 * padding + 2 * border
    val pointer = head / 4f
    val badge = if (badgeText != null) dpToPx(context, 16f) else 0f

    val width = (head + badge / 2f).toInt()
    val height = (head + pointer + badge / 2f).toInt()
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val top = badge / 2f
    val centerX = head / 2f
    val centerY = top + head / 2f
    val radius = head / 2f

    // The head and its point are one path, filled first and stroked with the border after.
    val pin = Path().apply {
        addCircle(centerX, centerY, radius - border / 2f, Path.Direction.CW)
        moveTo(centerX - pointer, centerY + radius - pointer)
        lineTo(centerX, top + head + pointer - border / 2f)
        lineTo(centerX + pointer, centerY + radius - pointer)
        close()
    }
    canvas.drawPath(pin, Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = pinBackgroundColor.toArgb()
    })
    canvas.drawPath(pin, Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = border
        color = pinBorderColor.toArgb()
    })

    // The content is drawn on a square canvas of the head's size, which the pin types centre on.
    val headBitmap = Bitmap.createBitmap(head.toInt(), head.toInt(), Bitmap.Config.ARGB_8888)
    type.draw(context, Canvas(headBitmap), size, if (manualAdjustMode) null else pinIconColor, true)
    canvas.drawBitmap(headBitmap, 0f, top, null)

    if (badgeText != null) {
        val badgeCenterX = width - badge / 2f
        val badgeCenterY = badge / 2f
        canvas.drawCircle(badgeCenterX, badgeCenterY, badge / 2f, Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = pinBorderColor.toArgb()
        })
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = badgeTextColor.toArgb()
            textSize = badge * 0.6f
            textAlign = Paint.Align.CENTER
        }
        val metrics = textPaint.fontMetrics
        canvas.drawText(badgeText, badgeCenterX, badgeCenterY - (metrics.ascent + metrics.descent) / 2f, textPaint)
    }
    return bitmap
}
