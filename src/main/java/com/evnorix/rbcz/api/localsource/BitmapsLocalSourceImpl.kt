/*
 * Implements the empty BitmapsLocalSource with a private String-to-Bitmap HashMap as its only
 * state.
 */
package com.evnorix.rbcz.api.localsource

import android.graphics.Bitmap
import java.util.HashMap

class BitmapsLocalSourceImpl: BitmapsLocalSource {

    private val bitmapCache = HashMap<String, Bitmap>()

}
