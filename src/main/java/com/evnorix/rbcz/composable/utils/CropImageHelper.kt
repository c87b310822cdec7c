/*
 * Single shared holder of a cropped-image Uri LiveData and a selected index.
 */
package com.evnorix.rbcz.composable.utils

import android.net.Uri
import androidx.lifecycle.MutableLiveData

object CropImageHelper {
    val croppedUri = MutableLiveData<Uri>()
    var selectedIndex: Int = 0
}
