/*
 * Sets the optional background color, stroke color and stroke width on a ShapeableImageView, and a
 * null argument leaves that property unchanged.
 */
package com.ralderel.sdk.core.internal.ui.utils

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import com.google.android.material.imageview.ShapeableImageView

internal object ShapeableUtil {
    fun applyShape(view: ShapeableImageView, @ColorInt backgroundColor: Int?, @ColorInt strokeColor: Int?, strokeWidth: Float?) {
        backgroundColor?.let {
            view.setBackgroundColor(it)
        }
        strokeColor?.let {
            // valueOf gives one stroke color for every view state.
            view.strokeColor = ColorStateList.valueOf(it)
        }
        strokeWidth?.let {
            view.strokeWidth = it
        }
    }
}
