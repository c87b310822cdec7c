/*
 * A Hilt view model that keeps no state of its own and delegates to CropImageHelper. It exposes
 * the helper's cropped-image LiveData, reads and writes the helper's selected index, and nulls the
 * cropped Uri. Every other user of that helper shares this state.
 */
package com.evnorix.rbcz.composable.feature.documents

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.composable.utils.CropImageHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject

@HiltViewModel
class DocumentsUploadEditViewModel @Inject constructor() : ViewModel() {
    /**
     * Holds the LiveData object the helper exposes when this view model is built, so croppedImages
     * and clearUri work on that same object.
     */
    val croppedImages: MutableLiveData<Uri> = CropImageHelper.croppedUri

    companion object

    fun getCurrentPosition(): Int {
        return CropImageHelper.selectedIndex
    }

    // Builds a unique file name from the current time
    fun createFileName(): String {

        val calendar = Calendar.getInstance()
        // The result is a six-character prefix, then the current epoch milliseconds (a 13-digit
        // count), then a five-character suffix, with both fixed parts assembled by XOR steps.
        return CharArray(6).apply {
            this[2] = (0xffffa235.toInt() xor 0xffffa25a.toInt()).toChar()
            this[1] = this[2].code.xor(0x7).toChar()
            this[3] = this[2].code.xor(0x1b).toChar()
            this[0] = this[1].code.xor(0x18).toChar()
            this[5] = this[0].code.xor(0x2f).toChar()
            this[4] = this[0].code.xor(0x1f).toChar()
        }
            .concatToString()
            .intern() + calendar.timeInMillis +
                CharArray(5).apply {
                    this[3] = (0xeb6 xor 0xed3).toChar()
                    this[1] = this[3].code.xor(0xf).toChar()
                    this[0] = this[1].code.xor(0x44).toChar()
                    this[2] = this[1].code.xor(0x1a).toChar()
                    this[4] = this[1].code.xor(0xd).toChar()
                }.concatToString()
                    .intern()

    }

    fun updateCurrentPosition(position: Int) {
        // getCurrentPosition reads this same field, so it returns this index.
        CropImageHelper.selectedIndex = position
    }

    fun clearUri() {
        // Observers of croppedImages receive null, so they must handle an empty value. setValue
        // must run on the main thread.
        CropImageHelper.croppedUri.value = null
    }
}
