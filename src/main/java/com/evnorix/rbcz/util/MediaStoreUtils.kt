/*
 * Turns image uris into bitmap thumbnails and registers image files with the media store.
 * getImageThumbnail is the entry point. On API levels above P it hands the uri to
 * loadThumbnailApi29. On older levels it parses an image id from the uri, fetches a MINI_KIND
 * thumbnail, reads the EXIF orientation through readExifOrientation and straightens the bitmap
 * with rotateBitmap, so only the older path applies rotation. Lookups wrapped in try turn
 * exceptions into null or zero results, and the object holds no fields, so calls share no state
 * and need no set-up order.
 */
package com.evnorix.rbcz.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.annotation.RequiresApi
import androidx.core.net.toFile
import androidx.exifinterface.media.ExifInterface

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MediaStoreUtils {

    /**
     * Returns the rotation in degrees (0, 90, 180 or 270) recorded in the image's EXIF data, read
     * through a file descriptor from the content resolver. Any exception, whether from opening the
     * uri or parsing EXIF, is caught and its message is passed to DebugLog.error. The result is
     * then 0, so the value can go straight to rotateBitmap.
     */
    private fun readExifOrientation(context: Context, contentUri: Uri): Int {
        // Tag passed to both DebugLog calls in this method, assembled at runtime. Each slot is
        // derived by xor from a constant or an earlier slot, so a slot must be set before another
        // slot reads it.
        val tag = run {
            val cs = CharArray(10)
            cs[3] = (0xffff9d3f xor 0xffff9d56).toInt().toChar()
            cs[2] = (cs[3].code xor 0xd).toChar()
            cs[6] = (cs[2].code xor 0x10).toChar()
            cs[1] = (cs[2].code xor 1).toChar()
            cs[9] = (cs[3].code xor 0xc).toChar()
            cs[5] = (cs[9].code xor 0x36).toChar()
            cs[8] = (cs[3].code xor 0x1b).toChar()
            cs[0] = (cs[9].code xor 0x28).toChar()
            cs[7] = (cs[9].code xor 0xa).toChar()
            cs[4] = (cs[9].code xor 4).toChar()
            String(cs).intern()
        }
        return try {
            // Open mode for the descriptor, also built at runtime from a single xor-derived
            // character.
            val mode = String(charArrayOf((0xffffe574 xor 0xffffe506).toInt().toChar())).intern()
            // A null descriptor from the resolver returns 0 at once, skipping both log calls.
            val pfd = context.contentResolver.openFileDescriptor(contentUri, mode) ?: return 0
            // use closes the descriptor when the block finishes or throws, so the EXIF data must
            // be read inside it.
            pfd.use { parcelFileDescriptor ->
                val fd = parcelFileDescriptor.fileDescriptor
                // ExifInterface parses the metadata from the open descriptor when it is
                // constructed. A parse failure throws and lands in the catch below.
                val exif = ExifInterface(fd!!)
                val orientationTag = run {
                    val cs = CharArray(11)
                    cs[0] = (0x274f xor 0x2700).toChar()
                    cs[5] = (cs[0].code xor 0x3b).toChar()
                    cs[10] = (cs[5].code xor 0x1a).toChar()
                    cs[4] = (cs[5].code xor 0x1a).toChar()
                    cs[1] = (cs[4].code xor 0x1c).toChar()
                    cs[2] = (cs[4].code xor 7).toChar()
                    cs[6] = (cs[2].code xor 8).toChar()
                    cs[7] = (cs[1].code xor 6).toChar()
                    cs[9] = (cs[6].code xor 0xe).toChar()
                    cs[8] = (cs[9].code xor 6).toChar()
                    cs[3] = (cs[0].code xor 0x2a).toChar()
                    String(cs).intern()
                }
                // A missing orientation attribute yields ORIENTATION_NORMAL, which the mapping
                // below turns into 0.
                val orientation = exif.getAttributeInt(
                    orientationTag,
                    ExifInterface.ORIENTATION_NORMAL
                )
                val prefix = run {
                    val cs = CharArray(5)
                    cs[4] = (0xffff845a xor 0xffff847a).toInt().toChar()
                    cs[2] = (cs[4].code xor 0x69).toChar()
                    cs[1] = (cs[2].code xor 0x1b).toChar()
                    cs[0] = (cs[1].code xor 7).toChar()
                    cs[3] = (cs[0].code xor 0x6f).toChar()
                    String(cs).intern()
                }
                val middle = run {
                    val cs = CharArray(19)
                    cs[6] = (0xffffeaee xor 0xffffeaa1).toInt().toChar()
                    cs[12] = (cs[6].code xor 0x2e).toChar()
                    cs[3] = (cs[6].code xor 0x37).toChar()
                    cs[15] = (cs[3].code xor 0x17).toChar()
                    cs[5] = (cs[15].code xor 9).toChar()
                    cs[4] = (cs[5].code xor 0xf).toChar()
                    cs[11] = (cs[4].code xor 0x1d).toChar()
                    cs[13] = (cs[3].code xor 0xc).toChar()
                    cs[9] = (cs[12].code xor 4).toChar()
                    cs[18] = (cs[13].code xor 0x54).toChar()
                    cs[0] = (cs[15].code xor 0x43).toChar()
                    cs[10] = (cs[18].code xor 0x4e).toChar()
                    cs[7] = (cs[12].code xor 0x13).toChar()
                    cs[16] = (cs[4].code xor 7).toChar()
                    cs[1] = (cs[4].code xor 0x49).toChar()
                    cs[8] = (cs[5].code xor 0xf).toChar()
                    cs[17] = (cs[9].code xor 0x5f).toChar()
                    cs[14] = (cs[10].code xor 7).toChar()
                    cs[2] = (cs[5].code xor 3).toChar()
                    String(cs).intern()
                }
                // Passes the uri and the raw EXIF value, framed by two runtime-built text pieces,
                // to DebugLog.debug before mapping.
                DebugLog.debug(
                    tag,
                    prefix + contentUri + middle + orientation
                )
                // Only the three pure rotations are mapped. NORMAL, undefined and the flip or
                // transpose values all become 0, so mirrored images are left unmirrored. For
                // example, a ROTATE_270 value gives 270.
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            }
        } catch (e: Exception) {
            // The exception message may be null; string concatenation then appends it as text
            // rather than failing.
            val message = e.message
            val errorPrefix = run {
                val cs = CharArray(26)
                cs[0] = (0xffff95db xor 0xffff95bc).toInt().toChar()
                cs[5] = (cs[0].code xor 0xe).toChar()
                cs[15] = (cs[0].code xor 2).toChar()
                cs[6] = (cs[0].code xor 2).toChar()
                cs[11] = (cs[6].code xor 0xc).toChar()
                cs[14] = (cs[0].code xor 0x47).toChar()
                cs[8] = (cs[6].code xor 0x11).toChar()
                cs[16] = (cs[14].code xor 0x58).toChar()
                cs[1] = (cs[6].code xor 0).toChar()
                cs[21] = (cs[8].code xor 0x1d).toChar()
                cs[23] = (cs[5].code xor 7).toChar()
                cs[2] = (cs[14].code xor 0x54).toChar()
                cs[18] = (cs[11].code xor 0xc).toChar()
                cs[20] = (cs[0].code xor 0x13).toChar()
                cs[25] = (cs[21].code xor 0x49).toChar()
                cs[13] = (cs[1].code xor 0xb).toChar()
                cs[3] = (cs[2].code xor 0x3b).toChar()
                cs[9] = (cs[16].code xor 0x19).toChar()
                cs[12] = (cs[6].code xor 0xa).toChar()
                cs[19] = (cs[12].code xor 0x1f).toChar()
                cs[17] = (cs[14].code xor 0x43).toChar()
                cs[22] = (cs[18].code xor 0xa).toChar()
                cs[24] = (cs[20].code xor 0x4e).toChar()
                cs[7] = (cs[18].code xor 0xb).toChar()
                cs[4] = (cs[17].code xor 0x11).toChar()
                cs[10] = (cs[6].code xor 0x11).toChar()
                String(cs).intern()
            }
            DebugLog.error(
                tag,
                errorPrefix + message
            )
            // 0 means no rotation, the same result as an image without an orientation tag.
            0
        }
    }

    /**
     * Requires API 29 because ContentResolver.loadThumbnail exists only from there.
     * getImageThumbnail calls it only when SDK_INT is above P.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun loadThumbnailApi29(context: Context, contentUri: Uri): Bitmap? {
        // Requested thumbnail size of 512 by 384 pixels. No EXIF rotation is applied to the result
        // on this path.
        val size = android.util.Size(512, 384)
        // The null third argument is the CancellationSignal, so the load cannot be cancelled from
        // here and blocks the calling thread, which getImageThumbnail puts on Dispatchers.IO.
        return try {
            context.contentResolver.loadThumbnail(contentUri, size, null)
        } catch (e: Exception) {
            // Separate runtime-built tag for this method's error line. The raw exception message
            // is passed without a prefix.
            val tag = run {
                val cs = CharArray(23)
                cs[11] = (0xffffe19b xor 0xffffe1f2).toInt().toChar()
                cs[8] = (cs[11].code xor 0xb).toChar()
                cs[21] = (cs[11].code xor 6).toChar()
                cs[7] = (cs[11].code xor 4).toChar()
                cs[4] = (cs[7].code xor 0x39).toChar()
                cs[14] = (cs[21].code xor 0xa).toChar()
                cs[16] = (cs[8].code xor 1).toChar()
                cs[6] = (cs[21].code xor 0x1a).toChar()
                cs[10] = (cs[21].code xor 0xe).toChar()
                cs[19] = (cs[21].code xor 0x1b).toChar()
                cs[13] = (cs[19].code xor 0x54).toChar()
                cs[12] = (cs[6].code xor 0x19).toChar()
                cs[17] = (cs[19].code xor 0x11).toChar()
                cs[0] = (cs[17].code xor 0x29).toChar()
                cs[20] = (cs[8].code xor 0xb).toChar()
                cs[22] = (cs[19].code xor 0x1a).toChar()
                cs[2] = (cs[8].code xor 3).toChar()
                cs[15] = (cs[7].code xor 0x15).toChar()
                cs[18] = (cs[0].code xor 0x3c).toChar()
                cs[3] = (cs[7].code xor 9).toChar()
                cs[5] = (cs[8].code xor 0xa).toChar()
                cs[1] = (cs[17].code xor 0xa).toChar()
                cs[9] = (cs[7].code xor 3).toChar()
                String(cs).intern()
            }
            DebugLog.error(
                tag,
                e.message
            )
            // A failed load returns null, which getImageThumbnail passes on unchanged.
            null
        }
    }

    /**
     * Suspends and returns a thumbnail for uri, or null when context or uri is null, when the id
     * cannot be parsed, or when the platform returns no thumbnail. Work starts on
     * Dispatchers.Default, and the blocking resolver calls for the thumbnail are moved to
     * Dispatchers.IO.
     */
    suspend fun getImageThumbnail(context: Context?, uri: Uri?): Bitmap? {
        val tag = run {
            val cs = CharArray(10)
            cs[6] = (0x2798 xor 0x27ec).toChar()
            cs[0] = (cs[6].code xor 0x39).toChar()
            cs[5] = (cs[0].code xor 0x1e).toChar()
            cs[7] = (cs[0].code xor 0x22).toChar()
            cs[9] = (cs[6].code xor 0x11).toChar()
            cs[2] = (cs[6].code xor 0x10).toChar()
            cs[3] = (cs[9].code xor 0xc).toChar()
            cs[1] = (cs[7].code xor 0xa).toChar()
            cs[4] = (cs[0].code xor 0x2c).toChar()
            cs[8] = (cs[5].code xor 0x21).toChar()
            String(cs).intern()
        }
        // The return@withContext statements inside exit only this block, and their value becomes
        // the function's result.
        return withContext(Dispatchers.Default) {
            if (uri == null || context == null)
                return@withContext null

            // SDK_INT above P means API 29 or later. There loadThumbnailApi29 is used and the id
            // lookup below is skipped entirely.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                return@withContext withContext(Dispatchers.IO) {
                    loadThumbnailApi29(context, uri)
                }
            }

            // Older platforms: the thumbnail is looked up by the MediaStore image id taken from the uri
            val imageId: Long = try {
                val separator = String(charArrayOf((0xffff885a xor 0xffff8860).toInt().toChar())).intern()
                // The last path segment is split on a one-character separator built at runtime,
                // and the second piece is parsed as a Long. For example, a segment of text,
                // separator, 42 yields 42, and any third piece is ignored. Several cases throw and
                // land in the catch: a null segment through !!, a segment without the separator
                // through get(1), and a non-numeric piece through toLong.
                uri.lastPathSegment?.split(separator)?.get(1)?.toLong()!!
            } catch (e: Exception) {
                val message = e.message
                val errorPrefix = run {
                    val cs = CharArray(29)
                    cs[26] = (0xffffa933 xor 0xffffa95d).toInt().toChar()
                    cs[17] = (cs[26].code xor 0x4e).toChar()
                    cs[12] = (cs[17].code xor 0x42).toChar()
                    cs[23] = (cs[12].code xor 0x16).toChar()
                    cs[4] = (cs[23].code xor 0x19).toChar()
                    cs[15] = (cs[12].code xor 0xb).toChar()
                    cs[13] = (cs[12].code xor 0xc).toChar()
                    cs[0] = (cs[15].code xor 0xe).toChar()
                    cs[27] = (cs[4].code xor 0x57).toChar()
                    cs[22] = (cs[13].code xor 0x1e).toChar()
                    cs[9] = (cs[22].code xor 0x18).toChar()
                    cs[16] = (cs[13].code xor 2).toChar()
                    cs[24] = (cs[26].code xor 7).toChar()
                    cs[10] = (cs[12].code xor 0x17).toChar()
                    cs[21] = (cs[16].code xor 9).toChar()
                    cs[19] = (cs[17].code xor 0x58).toChar()
                    cs[20] = (cs[27].code xor 0x59).toChar()
                    cs[14] = (cs[0].code xor 6).toChar()
                    cs[6] = (cs[14].code xor 6).toChar()
                    cs[11] = (cs[16].code xor 1).toChar()
                    cs[7] = (cs[14].code xor 4).toChar()
                    cs[18] = (cs[7].code xor 0).toChar()
                    cs[28] = (cs[6].code xor 0x47).toChar()
                    cs[8] = (cs[20].code xor 0x37).toChar()
                    cs[5] = (cs[17].code xor 0x41).toChar()
                    cs[1] = (cs[17].code xor 0x45).toChar()
                    cs[25] = (cs[11].code xor 2).toChar()
                    cs[3] = (cs[18].code xor 0x2c).toChar()
                    cs[2] = (cs[18].code xor 0x11).toChar()
                    String(cs).intern()
                }
                DebugLog.error(tag, errorPrefix + message)
                // Parse failures return null without touching the thumbnail store.
                return@withContext null
            }

            // MINI_KIND selects the legacy mini thumbnail, and the null options argument uses
            // default decoding. This call sits outside any try, so an exception from it reaches
            // the caller.
            val thumbnail = withContext(Dispatchers.IO) {
                MediaStore.Images.Thumbnails.getThumbnail(
                    context.contentResolver,
                    imageId,
                    MediaStore.Images.Thumbnails.MINI_KIND,
                    null
                )
            }

            // Orientation is read from the original uri, because the decoded thumbnail bitmap
            // carries no EXIF data.
            val orientation = readExifOrientation(context, uri)
            val prefix = run {
                val cs = CharArray(5)
                cs[1] = (0xffffe9af xor 0xffffe9fd).toInt().toChar()
                cs[4] = (cs[1].code xor 0x72).toChar()
                cs[2] = (cs[1].code xor 0x1b).toChar()
                cs[3] = (cs[1].code xor 0x68).toChar()
                cs[0] = (cs[3].code xor 0x6f).toChar()
                String(cs).intern()
            }
            val middle = run {
                val cs = CharArray(15)
                cs[13] = (0xffffaac0 xor 0xffffaafa).toInt().toChar()
                cs[5] = (cs[13].code xor 0x5f).toChar()
                cs[4] = (cs[5].code xor 0xc).toChar()
                cs[8] = (cs[13].code xor 0x5b).toChar()
                cs[3] = (cs[8].code xor 0x13).toChar()
                cs[14] = (cs[8].code xor 0x41).toChar()
                cs[6] = (cs[3].code xor 0x1c).toChar()
                cs[9] = (cs[14].code xor 0x54).toChar()
                cs[12] = (cs[8].code xor 0xf).toChar()
                cs[10] = (cs[4].code xor 0).toChar()
                cs[1] = (cs[10].code xor 0x49).toChar()
                cs[2] = (cs[1].code xor 0x4f).toChar()
                cs[7] = (cs[3].code xor 6).toChar()
                cs[0] = (cs[12].code xor 0x42).toChar()
                cs[11] = (cs[2].code xor 0).toChar()
                String(cs).intern()
            }
            // Passes the uri and the mapped degrees, framed by two runtime-built pieces, to
            // DebugLog.debug.
            DebugLog.debug(
                tag,
                prefix + uri + middle + orientation
            )

            // A null thumbnail stays null. Otherwise the bitmap is rotated; for example, a 400 by
            // 300 thumbnail with orientation 90 comes back 300 by 400.
            thumbnail?.let { rotateBitmap(it, orientation) }
        }
    }

    /**
     * Copies the file behind contentUri into the images collection and returns the entry's uri, or
     * null when insertImage returns null. contentUri must use the file scheme, because toFile
     * throws for any other scheme. Nothing here catches that or errors from insertImage.
     */
    fun insertIntoMediaStore(context: Context, contentUri: Uri): Uri? {
        val filePath = contentUri.toFile().absolutePath
        // The two nulls are the title and description. The returned string is the new entry's uri,
        // parsed back into a Uri.
        return MediaStore.Images.Media.insertImage(
            context.contentResolver,
            filePath,
            null,
            null
        )?.let { Uri.parse(it) }
    }

    /**
     * Returns a bitmap of the whole source turned by angle degrees through Matrix.postRotate. For
     * 90 or 270, width and height swap.
     */
    fun rotateBitmap(source: Bitmap, angle: Int): Bitmap {
        val matrix = Matrix()
        // Zero leaves the matrix as identity, so the result keeps the source's size and
        // orientation.
        if (angle != 0) {
            matrix.postRotate(angle.toFloat())
        }
        // The trailing true requests filtered sampling when the matrix transforms the pixels.
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }
}
