/*
 * Compound LinearLayout that shows an icon, a text and a loading indicator held by a view binding,
 * with each property setter pushing its value straight into those child views. The init block
 * inflates the binding before applying XML attributes through the same setters, because every
 * setter reads the binding. The icon and text share one color, which comes from the tint resource
 * only while itemEnabled is true and is grey otherwise.
 */
package com.evnorix.rbcz.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import cz.rb.app.smartphonebanking.R

import me.StyleableAttrs

import ne.VerticalIconTextViewBinding

class VerticalIconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until inflateBinding runs, so reading binding earlier throws through the !! in
     * its getter.
     */
    private var _binding: VerticalIconTextViewBinding? = null

    private val binding: VerticalIconTextViewBinding
        get() = _binding!!

    /**
     * Zero clears the text to an empty string instead of being resolved as a string resource.
     */
    var textResource: Int = 0
        set(value) {
            field = value
            binding.textView.text = if (value != 0) resources.getString(value) else ""
        }

    var iconResource: Int = 0
        set(value) {
            field = value
            if (value != 0) {
                binding.iconView.setImageResource(value)
            } else {
                binding.iconView.setImageDrawable(null)
            }
        }

    /**
     * Holds a color resource id rather than a color value, and it is resolved only inside
     * updateColors.
     */
    var tint: Int = R.color.rbYellow
        set(value) {
            field = value

            updateColors()
        }

    var textPixelSize: Int = 0
        set(value) {
            field = value
            // Zero leaves the current text size untouched rather than resetting it.
            if (value != 0) binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
        }

    var loading: Boolean = false
        set(value) {
            field = value
            updateLoadingVisibility()
        }

    var itemEnabled: Boolean = false
        set(value) {
            field = value
            updateColors()
        }

    init {
        inflateBinding()
        applyAttributes(attrs)
    }

    private fun inflateBinding() {
        // Assembles the system service name at runtime, where each index is derived from one set
        // earlier, so the order of these assignments matters.
        val chars = CharArray(15)
        chars[13] = (0xffffaa9e.toInt() xor 0xffffaafb.toInt()).toChar()
        chars[11] = (chars[13].code xor 4).toChar()
        chars[9] = (chars[11].code xor 7).toChar()
        chars[10] = (chars[9].code xor 0xa).toChar()
        chars[1] = (chars[9].code xor 7).toChar()
        chars[3] = (chars[9].code xor 9).toChar()
        chars[7] = (chars[9].code xor 0xf).toChar()
        chars[0] = (chars[7].code xor 5).toChar()
        chars[6] = (chars[10].code xor 0x33).toChar()
        chars[4] = (chars[7].code xor 0x1c).toChar()
        chars[5] = (chars[9].code xor 0x12).toChar()
        chars[12] = (chars[5].code xor 0).toChar()
        chars[8] = (chars[5].code xor 0x1a).toChar()
        chars[14] = (chars[3].code xor 0x1d).toChar()
        chars[2] = (chars[1].code xor 0x18).toChar()
        val inflater = context.getSystemService(String(chars).intern()) as LayoutInflater
        _binding = VerticalIconTextViewBinding.inflate(inflater, this)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // With null attrs no setter runs, so no color is applied until tint or itemEnabled is set.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.VerticalIconTextView)
            try {
                // Styleable indices: 0 icon, 1 text, 2 text size, 3 tint
                textResource = typedArray.getResourceId(1, 0)
                iconResource = typedArray.getResourceId(0, 0)
                tint = typedArray.getResourceId(3, R.color.rbYellow)
                textPixelSize = typedArray.getDimensionPixelSize(2, 0)
            } finally {
                typedArray.recycle()
            }
        }
    }

    private fun updateColors() {
        // For example, with itemEnabled false the grey color is used whatever tint holds, which
        // includes the tint set from XML.
        val color = ContextCompat.getColor(context, if (itemEnabled) tint else R.color.spbGreyNew)

        binding.iconView.setColorFilter(color)
        binding.textView.setTextColor(color)
    }

    private fun updateLoadingVisibility() {
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift while
        // loading.
        binding.iconView.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
