/*
 * Crops a chosen photo into a square avatar for the profile screen. At construction it reads the
 * image's bounds and EXIF orientation, and stores an upright original size and a rotation.
 * computeScale turns these into a default zoom and a display size for a given box. clampOffset and
 * saveCroppedAvatar both read that display size, so computeScale must run before either.
 * clampOffset and clampScale keep pan and pinch gestures within limits, and saveCroppedAvatar maps
 * the final offset and scale back to bitmap pixels, writes the square crop as a JPEG and records a
 * tracking page.
 */
package com.evnorix.rbcz.composable.feature.profile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.composable.common.dialog.profile.ProfileMenuScreenData
import com.evnorix.rbcz.composable.feature.profile.util.ProfileAvatarUtil
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.MediaStoreUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

@HiltViewModel
class ProfileAvatarAdjustViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val trtManager: TrtManager
) : ViewModel() {

    //region live data
    val saving = MutableLiveData(false)
    val error = MutableLiveData(false)
    //endregion

    //region image size
    private var originalSize: IntSize = IntSize.Zero
    /**
     * Set only by computeScale and IntSize.Zero until then, so pan limits and save ratios depend
     * on that call happening first.
     */
    private var displaySize: IntSize = IntSize.Zero
    /**
     * Degrees the stored pixels must turn to appear upright, always one of 0, 90, 180 or 270.
     */
    private var rotationDegrees: Int = 0
    //endregion


    val imageUri: Uri

    /**
     * The photo URI is read once from ProfileMenuScreenData, so it must be set before this
     * ViewModel is created.
     */
    init {
        imageUri = ProfileMenuScreenData.photoUri
        // Besides the size, this call sets rotationDegrees, which isRotated and saveCroppedAvatar
        // rely on later.
        originalSize = readImageSize()
        val logPrefix = CharArray(9)
        logPrefix[1] = (0xffffb823.toInt() xor 0xffffb870.toInt()).toChar()
        logPrefix[6] = (logPrefix[1].code xor 9).toChar()
        logPrefix[3] = (logPrefix[6].code xor 0x19).toChar()
        logPrefix[0] = (logPrefix[6].code xor 0x79).toChar()
        logPrefix[8] = (logPrefix[6].code xor 0x7a).toChar()
        logPrefix[5] = (logPrefix[3].code xor 0xa).toChar()
        logPrefix[2] = (logPrefix[3].code xor 0x11).toChar()
        logPrefix[7] = (logPrefix[2].code xor 0x17).toChar()
        logPrefix[4] = (logPrefix[7].code xor 0x16).toChar()
        DebugLog.debug(String(logPrefix).intern() + originalSize)
    }

    // some portrait images carry a non-zero EXIF orientation; this returns the image size with that orientation applied
    private fun readImageSize(): IntSize {
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(imageUri)?.use { input ->
            BitmapFactory.decodeStream(input, null, options)
        }
        // A second stream is opened because decoding the bounds consumed the first one.
        context.contentResolver.openInputStream(imageUri)?.use { stream ->
            val exif = ExifInterface(stream)
            val orientationTag = CharArray(11)
            orientationTag[0] = (0x419d xor 0x41d2).toChar()
            orientationTag[8] = (orientationTag[0].code xor 0x26).toChar()
            orientationTag[10] = (orientationTag[0].code xor 0x21).toChar()
            orientationTag[2] = (orientationTag[10].code xor 7).toChar()
            orientationTag[1] = (orientationTag[2].code xor 0x1b).toChar()
            orientationTag[7] = (orientationTag[1].code xor 6).toChar()
            orientationTag[3] = (orientationTag[10].code xor 0xb).toChar()
            orientationTag[4] = (orientationTag[8].code xor 7).toChar()
            orientationTag[9] = (orientationTag[4].code xor 1).toChar()
            orientationTag[5] = (orientationTag[4].code xor 0x1a).toChar()
            orientationTag[6] = (orientationTag[2].code xor 8).toChar()
            // A missing tag falls back to ORIENTATION_NORMAL and so to a rotation of 0.
            val orientation = exif.getAttributeInt(
                String(orientationTag).intern(),
                ExifInterface.ORIENTATION_NORMAL
            )
            // Mirrored or transposed orientations are not matched here and leave the rotation at
            // 0.
            rotationDegrees = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        }

        // For 90 or 270 degrees the sides swap, so a 4000x3000 stored image becomes IntSize(3000,
        // 4000).
        val size = if (isRotated()) IntSize(options.outHeight, options.outWidth) else IntSize(
            options.outWidth,
            options.outHeight
        )

        return size
    }

    private fun isRotated(): Boolean = rotationDegrees in listOf(90, 270)

    // calculate DEFAULT scale of the photo
    fun computeScale(size: IntSize): Float {
        val ow = originalSize.width.toFloat()
        val oh = originalSize.height.toFloat()
        val boxW = size.width.toFloat()

        val smaller = ow < boxW && oh < boxW
        val largerSide = max(ow, oh)
        val smallerSide = min(ow, oh)

        var scale = largerSide / smallerSide

        var dw = ow
        var dh = oh

        if (largerSide == ow) {
            val ratio = min(oh, boxW) / max(oh, boxW)
            dw = ow * ratio
        }

        if (largerSide == oh) {
            val ratio = min(ow, boxW) / max(ow, boxW)
            dh = oh * ratio
        }

        // An image under the box on both sides overrides the above. For 500x400 in a 1000 box,
        // scale = max(2, 2.5) = 2.5 and both display sides become 1000.
        if (smaller) {
            scale = max(boxW / ow, boxW / oh)
            dw = ow * (boxW / ow)
            dh = oh * (boxW / oh)
        }

        displaySize = IntSize(dw.toInt(), dh.toInt())

        return scale
    }


    /**
     * Portrait images take their width from the box and their height from displaySize, and
     * landscape images the reverse. The limit on each axis is half of how far the scaled side
     * overshoots the box. Example: a landscape displaySize width of 1333, scale 1.33 and a 1000
     * box give scaledW ≈ 1777 and maxX ≈ 389.
     */
    fun clampOffset(offset: Offset, delta: Offset, scale: Float, size: IntSize): Offset {
        val orientation = originalSize.height > originalSize.width

        val scaledW = (if (orientation) size.width else displaySize.width) * scale
        val scaledH = (if (orientation) displaySize.height else size.height) * scale

        val maxX = (scaledW - size.width) / 2f
        val maxY = (scaledH - size.height) / 2f

        val dx = delta.x * scale
        val dy = delta.y * scale

        return Offset(
            (offset.x + dx).coerceIn(-maxX, maxX),
            (offset.y + dy).coerceIn(-maxY, maxY)
        )
    }

    /**
     * The result never drops below value and never exceeds 3.5 × value. Example: value 1.33,
     * unbounded 2 and zoomChange 1.5 give 3, which stays under the 4.67 cap.
     */
    fun clampScale(
        value: Float,
        unbounded: Float,
        zoomChange: Float,
        maxAbsoluteZoom: Float = 3.5f
    ): Float = max(value, min(unbounded * zoomChange, maxAbsoluteZoom * value))


    fun saveCroppedAvatar(offset: Offset, scale: Float, cropSize: IntSize) {
        try {
            saving.value = true

            var originalBitmap =
                BitmapFactory.decodeStream(context.contentResolver.openInputStream(imageUri))

            if (isRotated()) {
                originalBitmap =
                    MediaStoreUtils.rotateBitmap(originalBitmap!!, rotationDegrees)
            }

            // Width and height are taken after the rotation, so they match the upright size used
            // on screen.
            val (bw, bh) = originalBitmap.run { width to height }

            val orientation = bh > bw
            val smallerSide = min(bw, bh)

            // True only when the bitmap is smaller than the crop box on both sides.
            val boundedCrop = bw < cropSize.width && bh < cropSize.height

            // rw and rh convert on-screen offsets into bitmap pixels, pairing each axis with the
            // same box or display side that clampOffset used for it.
            var rw = if (orientation) {
                bw.toFloat() / cropSize.width
            } else {
                bw.toFloat() / displaySize.width
            }

            var rh = if (orientation) {
                bh.toFloat() / displaySize.height
            } else {
                bh.toFloat() / cropSize.height
            }

            if (boundedCrop) {
                if (orientation) {
                    rh = bw.toFloat() / displaySize.height
                } else {
                    rw = bh.toFloat() / displaySize.width
                }
            }

            // The crop is a square whose side shrinks as scale grows. Example: 3000x4000 at scale
            // 1.33 gives 2250, so the centred corner is (375, 875).
            val cropped = smallerSide / scale

            // default position of the crop box (top-left corner) in natural coordinates
            // (zero offset)
            val defaultCropX = (bw - cropped) / 2f
            val defaultCropY = (bh - cropped) / 2f

            val offsetX = offset.x * rw / scale
            val offsetY = offset.y * rh / scale

            // The offset is subtracted, so dragging the image right moves the crop window left in
            // the bitmap.
            val croppedX = (defaultCropX - offsetX).toInt()
            val croppedY = (defaultCropY - offsetY).toInt()

            // createBitmap needs this square to lie inside the bitmap, and an out-of-range
            // rectangle ends in the catch block.
            val croppedBitmap = Bitmap.createBitmap(
                originalBitmap,
                croppedX,
                croppedY,
                cropped.toInt(),
                cropped.toInt()
            )

            val file = File(ProfileAvatarUtil.getAvatarFilePath(context))
            if (!file.exists()) file.createNewFile()

            FileOutputStream(file).use { out ->
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
                out.close()
            }
            // Tracking runs only after the JPEG has been written without an exception.
            trtManager.trackPage(PageId.PROFILE_AVATAR_SAVE)
        } catch (ignore: Exception) {
            //TODO handle error
        } finally {
            error.value = true
        }

    }

}
