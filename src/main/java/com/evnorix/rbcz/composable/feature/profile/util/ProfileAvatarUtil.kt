/*
 * Handles the files behind the profile avatar. A fixed file under the app's files directory can be
 * found as a Uri or deleted. Uris for new time-stamped files come from getFileUri. Cache-directory
 * files whose names contain a set fragment can be removed. Every name is rebuilt on each call from
 * character arrays filled by xor steps, and no state is kept between calls.
 */
package com.evnorix.rbcz.composable.feature.profile.util

import android.content.Context
import android.net.Uri
import com.evnorix.rbcz.composable.feature.documents.getFileUri
import java.io.File
import java.util.Calendar

object ProfileAvatarUtil {

    /**
     * Does nothing when no file exists at getAvatarFilePath.
     */
    fun deleteAvatarFile(context: Context) {
        File(getAvatarFilePath(context)).let {
            if (it.exists()) {
                it.delete()
            }
        }
    }

    /**
     * Deletes only regular files directly inside the cache directory whose names contain the
     * cachedFileNameChars fragment. Subdirectories are neither deleted nor searched, and a null
     * listing deletes nothing.
     */
    fun deleteCachedFiles(context: Context) {
        context.cacheDir.path.let { path ->
            File(path).listFiles()?.let { list ->
                list.filter {
                    it.isFile && it.name.contains(String(cachedFileNameChars()).intern())
                }.forEach {
                    it.delete()
                }
            }
        }
    }

    /**
     * The name is prefix, then epoch milliseconds, then suffix, so a clock value of 1234 gives
     * prefix + "1234" + suffix. Two calls in the same millisecond yield the same name.
     */
    fun createAvatarUri(context: Context): Uri {
        val timeInMillis = Calendar.getInstance().timeInMillis
        return getFileUri(
            context,
            String(newFilePrefixChars()).intern() + timeInMillis + String(newFileSuffixChars()).intern()
        )
    }

    fun getAvatarUri(context: Context): Uri? {
        // Any exception while building the File or Uri gives null, the same result as a missing
        // file.
        return try {
            val file = File(getAvatarFilePath(context))
            if (file.exists()) {
                return Uri.fromFile(file)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * deleteAvatarFile and getAvatarUri both resolve the avatar through this path, so changing it
     * moves the file both of them act on.
     */
    fun getAvatarFilePath(context: Context): String =
        "${context.filesDir.path}${File.separatorChar}${String(decodeChars((0x74b7c60e xor 0xdf3173c) + 2)).intern()}"

    // Part of the name of cached files removed by deleteCachedFiles.
    private fun cachedFileNameChars(): CharArray {
        val cs = CharArray(21)
        cs[13] = (0x3d2d xor 0x3d72).toChar()
        cs[17] = (cs[13].code xor 0x3a).toChar()
        cs[20] = (cs[13].code xor 0).toChar()
        cs[18] = (cs[13].code xor 0x2d).toChar()
        cs[1] = (cs[17].code xor 0x17).toChar()
        cs[12] = (cs[17].code xor 0xa).toChar()
        cs[16] = (cs[17].code xor 8).toChar()
        cs[8] = (cs[13].code xor 0x2f).toChar()
        cs[2] = (cs[16].code xor 2).toChar()
        cs[14] = (cs[8].code xor 0x13).toChar()
        cs[15] = (cs[13].code xor 0x3e).toChar()
        cs[7] = (cs[15].code xor 0x3e).toChar()
        cs[9] = (cs[17].code xor 0xd).toChar()
        cs[19] = (cs[20].code xor 0x3e).toChar()
        cs[0] = (cs[17].code xor 0x15).toChar()
        cs[6] = (cs[19].code xor 4).toChar()
        cs[10] = (cs[13].code xor 0x30).toChar()
        cs[11] = (cs[19].code xor 0x15).toChar()
        cs[4] = (cs[8].code xor 0x19).toChar()
        cs[3] = (cs[17].code xor 3).toChar()
        cs[5] = (cs[20].code xor 0x33).toChar()
        return cs
    }

    // Text placed before the timestamp in a new file name.
    private fun newFilePrefixChars(): CharArray {
        // Same scheme with cs[8] as the seed: all 21 slots are filled, each from a slot assigned
        // earlier.
        val cs = CharArray(21)
        cs[8] = (0xffffd3c5.toInt() xor 0xffffd3b5.toInt()).toChar()
        cs[12] = (cs[8].code xor 0x1f).toChar()
        cs[15] = (cs[8].code xor 0x11).toChar()
        cs[18] = (cs[8].code xor 2).toChar()
        cs[6] = (cs[18].code xor 0x17).toChar()
        cs[1] = (cs[6].code xor 0x17).toChar()
        cs[4] = (cs[18].code xor 0x1b).toChar()
        cs[14] = (cs[4].code xor 0xa).toChar()
        cs[7] = (cs[1].code xor 0x2d).toChar()
        cs[19] = (cs[1].code xor 0x13).toChar()
        cs[10] = (cs[8].code xor 0x1f).toChar()
        cs[17] = (cs[14].code xor 6).toChar()
        cs[0] = (cs[19].code xor 0x11).toChar()
        cs[9] = (cs[0].code xor 0x18).toChar()
        cs[11] = (cs[4].code xor 0x1d).toChar()
        cs[5] = (cs[19].code xor 0xd).toChar()
        cs[13] = (cs[14].code xor 0x3c).toChar()
        cs[2] = (cs[9].code xor 7).toChar()
        cs[16] = (cs[4].code xor 4).toChar()
        cs[3] = (cs[16].code xor 0xb).toChar()
        cs[20] = (cs[16].code xor 0x32).toChar()
        return cs
    }

    // Text placed after the timestamp in a new file name.
    private fun newFileSuffixChars(): CharArray {
        // Five slots, seeded at cs[1], with the other four derived through cs[2].
        val cs = CharArray(5)
        cs[1] = (0xffffb0fd.toInt() xor 0xffffb097.toInt()).toChar()
        cs[2] = (cs[1].code xor 0x1a).toChar()
        cs[4] = (cs[2].code xor 0x17).toChar()
        cs[0] = (cs[2].code xor 0x5e).toChar()
        cs[3] = (cs[2].code xor 0x15).toChar()
        return cs
    }

    // Characters of the stored avatar file name, derived from the given key.
    private fun decodeChars(i: Int): CharArray {
        // Only cs[3] reads i, and the other 18 slots follow from it by fixed xors. A different key
        // therefore changes every character by the same xor amount.
        val cs = CharArray(19)
        cs[3] = (0xffffd152.toInt() xor i).toChar()
        cs[8] = (cs[3].code xor 7).toChar()
        cs[5] = (cs[3].code xor 0xa).toChar()
        cs[16] = (cs[5].code xor 0x1c).toChar()
        cs[4] = (cs[16].code xor 0x19).toChar()
        cs[17] = (cs[3].code xor 3).toChar()
        cs[15] = (cs[8].code xor 0xb).toChar()
        cs[7] = (cs[3].code xor 0x39).toChar()
        cs[10] = (cs[3].code xor 7).toChar()
        cs[13] = (cs[16].code xor 2).toChar()
        cs[12] = (cs[5].code xor 0xd).toChar()
        cs[14] = (cs[17].code xor 0x4b).toChar()
        cs[0] = (cs[16].code xor 0).toChar()
        cs[2] = (cs[12].code xor 0xe).toChar()
        cs[11] = (cs[3].code xor 0x12).toChar()
        cs[6] = (cs[12].code xor 4).toChar()
        cs[1] = (cs[0].code xor 2).toChar()
        cs[9] = (cs[7].code xor 0x29).toChar()
        cs[18] = (cs[0].code xor 0x17).toChar()
        return cs
    }
}
