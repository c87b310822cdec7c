package com.evnorix.rbcz.composable.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.location.LocationPinType
import com.garmeren.mobrix.design.location.createPinBitmapWithBadgeDefault

object MapUtil {
  /**
   * Composes the location pin bitmap with the given icon drawable and colors.
   */
  fun createLocationPinBitmap(context: Context, drawableRes: Int, borderColor: Color, iconColor: Color, pinColor: Color): Bitmap {
    // No badge text and no content description are passed. The drawable reaches the pin only
    // through LocationPinType.Icon, together with iconColor.
    return createPinBitmapWithBadgeDefault(
      context,
      pinBackgroundColor = pinColor,
      pinBorderColor = borderColor,
      pinIconColor = borderColor,
      badgeTextColor = iconColor,
      badgeText = null,
      manualAdjustMode = true,
      type = LocationPinType.Icon(
        drawableRes = drawableRes,
        iconColor = iconColor,
        contentDescription = null
      )
    )
  }
}
