/*
 * Turns a JSON snippet describing a map point of interest into a filled-in info-window view. The
 * snippet is parsed with Gson into PoiMarkerData, and a fresh layout binding is inflated. Each
 * field is then written to its view, with colors taken from InfoViewColors. Both combined labels
 * use one two-argument pattern, LABEL_FORMAT, which labelFormatChars builds when the object is
 * first initialized.
 */
package com.evnorix.rbcz.composable.feature.branch

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View

import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.evnorix.rbcz.data.mch.model.PoiMarkerData

import cz.rb.app.smartphonebanking.R
import cz.rb.app.smartphonebanking.databinding.WindowInfoPoiNewBinding

/**
 * Holds logic of info window for pois in map.
 * Parses data input and creates dynamic view for info window.
 */
object BranchesInfoWindowAdapterHelper {

    /**
     * Creates special info window for poi-marker.
     * @return View content inside infoWindow
     */
    fun createInfoWindow(
        context: Context,
        snippet: String?,
        infoViewColors: InfoViewColors
    ): View {
        // If the snippet is null, Gson returns null and the caller gets an empty View instead of
        // the info window. Malformed JSON makes Gson throw.
        val poiData: PoiMarkerData = Gson().fromJson<PoiMarkerData?>(snippet, PoiMarkerData::class.java)
            ?: return View(context)
        val binding = WindowInfoPoiNewBinding.inflate(LayoutInflater.from(context), null, false)
        // The minimum width is the device's full screen width from system resources, not from the
        // given context.
        binding.root.minWidth = Resources.getSystem().displayMetrics.widthPixels
        binding.container.backgroundTintList =
            ColorStateList.valueOf(infoViewColors.containerColor.toArgb())

        // A resource id of 0 means there is no type name, so only the name is shown. Otherwise the
        // type name and the name fill the two slots of LABEL_FORMAT.
        binding.txtName.text = if (poiData.typeNameResId != 0) {
            val typeName = context.getString(poiData.typeNameResId)
            String.format(LABEL_FORMAT, typeName, poiData.name)
        } else {
            poiData.name
        }
        binding.txtName.setTextColor(infoViewColors.contentColor.toArgb())

        binding.txtAddress.text = poiData.address
        binding.txtAddress.setTextColor(infoViewColors.borderColor.toArgb())

        binding.txtDistance.text = poiData.distance
        binding.txtDistance.setTextColor(infoViewColors.borderColor.toArgb())

        // If the drawable cannot be loaded, the distance label ends up with no background.
        val drawable = ContextCompat.getDrawable(context, R.drawable.pill_background)
        drawable?.setTint(infoViewColors.textColor.toArgb())
        binding.txtDistance.background = drawable

        // The binding is inflated fresh on each call, so hiding the label here never has to be
        // undone later.
        if (poiData.openUntil.isNullOrEmpty()) {
            binding.txtOpen.visibility = View.GONE
        } else {
            val text = context.getString(R.string.map_label_open_until)
            binding.txtOpen.text = String.format(LABEL_FORMAT, text, poiData.openUntil)
            binding.txtOpen.setTextColor(infoViewColors.iconColor.toArgb())
        }

        binding.ivRight.setColorFilter(infoViewColors.titleColor.toArgb())

        return binding.root
    }

    // Two-argument format pattern, decoded at runtime
    private val LABEL_FORMAT = String(labelFormatChars((-104 - 2140756532) xor 0xc5eae10f.toInt())).intern()

    /**
     * Only position 3 comes directly from the key. Every other position is derived by XOR from a
     * character already set, so the assignment order must stay as it is.
     */
    private fun labelFormatChars(key: Int): CharArray {
        val chars = CharArray(5)
        chars[3] = (0x444e xor key).toChar()
        chars[1] = (chars[3].code xor 0x56).toChar()
        chars[2] = (chars[3].code xor 5).toChar()
        chars[4] = (chars[3].code xor 0x56).toChar()
        chars[0] = (chars[1].code xor 0x56).toChar()
        return chars
    }
}
