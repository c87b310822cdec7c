/*
 * Checks whether the app holds two runtime permissions, named audio and video here, and reports
 * the result as one PermissionData through an RxJava Single. checkPermissions defers the work into
 * Single.create. resolvePermissions then either emits at once or passes the denied names to
 * requestPermissions, which waits for an activity from the application state provider and asks
 * PermissionRequestUtil to prompt. The prompt's callback re-reads both permissions and completes
 * the same emitter. Each permission name is rebuilt as a char array by a private helper from a
 * computed seed before every check.
 */
package com.ralderel.sdk.module.callInterface.internal

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.ralderel.sdk.core.internal.ui.utils.PermissionRequestUtil
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

internal object PermissionHandler {

    /**
     * Both flags always reflect checkSelfPermission at the moment of emission; in the early-return
     * paths the forced true is the value that was just checked.
     */
    data class PermissionData(
        val audioGranted: Boolean,
        val videoGranted: Boolean,
    )

    /**
     * Parameters arrive video-first but are passed on audio-first. Nothing is checked until
     * subscription, and each subscriber runs its own check and possibly its own prompt.
     */
    fun checkPermissions(
        context: Context,
        videoRequested: Boolean,
        audioRequested: Boolean
    ): Single<PermissionData> {
        return Single.create { emitter ->
            resolvePermissions(context, audioRequested, videoRequested, emitter)
        }
    }

    private fun resolvePermissions(
        context: Context,
        audioRequested: Boolean,
        videoRequested: Boolean,
        emitter: SingleEmitter<PermissionData>
    ) {
        // The seed is a constant expression evaluated here; changing it or any mask in the helper
        // changes the name that is checked. intern() makes equal names share one instance.
        val audioPermission = String(firstPermissionChars(1114064919 - 155416064 - 5)).intern()
        val audioGranted =
            ContextCompat.checkSelfPermission(context, audioPermission) == PackageManager.PERMISSION_GRANTED

        val videoPermission = String(secondPermissionChars(935122141 - -49660872 - 113)).intern()
        val videoGranted =
            ContextCompat.checkSelfPermission(context, videoPermission) == PackageManager.PERMISSION_GRANTED

        // Example: audio granted and video not requested emits (true, videoGranted) without
        // prompting, even when video is denied.
        if (audioGranted && !videoRequested) {
            emitter.onSuccess(PermissionData(true, videoGranted))
            return
        }

        // Reached only when the audio shortcut did not apply. With video granted and audio not
        // requested, it emits (audioGranted, true) without prompting.
        if (videoGranted && !audioRequested) {
            emitter.onSuccess(PermissionData(audioGranted, true))
            return
        }

        // Only denied permissions are added, whatever was requested. Example:
        // audioRequested=false, videoRequested=true and both denied passes both shortcuts, so both
        // names are requested.
        val permissionsToRequest = mutableListOf<String>()

        if (!audioGranted) {
            permissionsToRequest.add(audioPermission)
        }

        if (!videoGranted) {
            permissionsToRequest.add(videoPermission)
        }

        // Empty only when both are granted but neither shortcut fired, for instance when both were
        // requested; the result is then (true, true).
        if (permissionsToRequest.isEmpty()) {
            emitter.onSuccess(
                PermissionData(
                    audioGranted,
                    videoGranted
                )
            )
        } else {
            requestPermissions(context, emitter, permissionsToRequest.toTypedArray())
        }
    }

    /**
     * The Single stays pending until PermissionRequestUtil invokes the callback, because only
     * onPermissionResult completes the emitter on this path.
     */
    private fun requestPermissions(
        context: Context,
        emitter: SingleEmitter<PermissionData>,
        permissions: Array<String>
    ) {
        // The lambdas keep values whose isPresent is true and unwrap them with get(). The final
        // lambda receives the activity that hosts the prompt.
        ApplicationProviderUtil.getApplicationStateProvider().isForeground()
            .B { it.isPresent }
            .M { it.get() }
            .j0(1L)
            .b0 { activity ->
                PermissionRequestUtil.getInstance()
                    .requestPermissions(
                        activity,
                        permissions,
                        PERMISSION_REQUEST_CODE,
                        { requestCode: Int, permissions1: Array<out String?>, grantResults: IntArray? ->
                            onPermissionResult(
                                context,
                                emitter,
                                requestCode,
                                permissions1,
                                grantResults
                            )
                        }
                    )
            }
    }

    /**
     * Outcome is read again from checkSelfPermission with freshly built names, not from
     * grantResults. A partial grant, such as audio allowed and video denied, emits (true, false).
     * A denial still emits success, never an error.
     */
    private fun onPermissionResult(
        context: Context,
        emitter: SingleEmitter<PermissionData>,
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray?
    ) {
        val audioGranted = ContextCompat.checkSelfPermission(
            context,
            String(resultFirstPermissionChars(1906710602 - 985169516 - 61)).intern()
        ) == PackageManager.PERMISSION_GRANTED

        val videoGranted = ContextCompat.checkSelfPermission(
            context,
            String(resultSecondPermissionChars(425651738 - 90230181 - 7)).intern()
        ) == PackageManager.PERMISSION_GRANTED

        emitter.onSuccess(
            PermissionData(audioGranted, videoGranted)
        )
    }

    // The permission names are assembled at runtime from the given seed.
    private fun firstPermissionChars(seed: Int): CharArray {
        // Every slot is an XOR of the seed or of a slot filled earlier, so order matters. A line
        // moved above the assignment of its source slot would read the zero char. The array length
        // must cover the highest index written, 30.
        val cs = CharArray(31)
        cs[1] = (0xffffd27c.toInt() xor seed).toChar()
        cs[23] = (cs[1].code xor 0x3c).toChar()
        cs[29] = (cs[23].code xor 0x1b).toChar()
        cs[15] = (cs[1].code xor 7).toChar()
        cs[14] = (cs[29].code xor 0x3a).toChar()
        cs[20] = (cs[1].code xor 0x2b).toChar()
        cs[22] = (cs[20].code xor 0xa).toChar()
        cs[16] = (cs[1].code xor 1).toChar()
        cs[21] = (cs[29].code xor 0xa).toChar()
        cs[13] = (cs[22].code xor 0x3c).toChar()
        cs[30] = (cs[15].code xor 0x26).toChar()
        cs[11] = (cs[30].code xor 0x22).toChar()
        cs[9] = (cs[16].code xor 0xa).toChar()
        cs[18] = (cs[29].code xor 0x67).toChar()
        cs[8] = (cs[13].code xor 3).toChar()
        cs[24] = (cs[23].code xor 0x16).toChar()
        cs[17] = (cs[20].code xor 0x2b).toChar()
        cs[7] = (cs[9].code xor 0x4b).toChar()
        cs[0] = (cs[20].code xor 0x24).toChar()
        cs[19] = (cs[24].code xor 0x16).toChar()
        cs[6] = (cs[7].code xor 0x4a).toChar()
        cs[3] = (cs[13].code xor 1).toChar()
        cs[2] = (cs[23].code xor 0x36).toChar()
        cs[27] = (cs[11].code xor 0x38).toChar()
        cs[25] = (cs[16].code xor 0x30).toChar()
        cs[10] = (cs[24].code xor 0x36).toChar()
        cs[4] = (cs[20].code xor 0x2a).toChar()
        cs[12] = (cs[8].code xor 0x19).toChar()
        cs[26] = (cs[25].code xor 0x1e).toChar()
        cs[5] = (cs[22].code xor 0x26).toChar()
        cs[28] = (cs[7].code xor 0x6a).toChar()
        return cs
    }

    /**
     * Builds the 25-char name used for videoGranted in resolvePermissions. It starts from slot 12,
     * and every later slot depends on slots filled before it, so the same ordering rule applies.
     */
    private fun secondPermissionChars(seed: Int): CharArray {
        val cs = CharArray(25)
        cs[12] = (0xffff985d.toInt() xor seed).toChar()
        cs[8] = (cs[12].code xor 0x19).toChar()
        cs[17] = (cs[8].code xor 0x1e).toChar()
        cs[22] = (cs[8].code xor 0x35).toChar()
        cs[14] = (cs[8].code xor 3).toChar()
        cs[24] = (cs[22].code xor 4).toChar()
        cs[5] = (cs[14].code xor 0x1a).toChar()
        cs[0] = (cs[5].code xor 8).toChar()
        cs[2] = (cs[12].code xor 0xd).toChar()
        cs[1] = (cs[5].code xor 7).toChar()
        cs[16] = (cs[12].code xor 6).toChar()
        cs[20] = (cs[17].code xor 0x2f).toChar()
        cs[11] = (cs[5].code xor 4).toChar()
        cs[15] = (cs[12].code xor 0).toChar()
        cs[18] = (cs[2].code xor 0x4a).toChar()
        cs[21] = (cs[16].code xor 0x22).toChar()
        cs[19] = (cs[15].code xor 0x2a).toChar()
        cs[9] = (cs[17].code xor 0xb).toChar()
        cs[10] = (cs[8].code xor 2).toChar()
        cs[13] = (cs[22].code xor 0x36).toChar()
        cs[7] = (cs[18].code xor 0).toChar()
        cs[4] = (cs[19].code xor 0x2c).toChar()
        cs[23] = (cs[20].code xor 0x13).toChar()
        cs[6] = (cs[24].code xor 0x25).toChar()
        cs[3] = (cs[6].code xor 0x16).toChar()
        return cs
    }

    /**
     * Builds the 31-char name for onPermissionResult's audio check, with its own seed and masks,
     * starting from slot 30. Edits must keep each source slot assigned before it is read.
     */
    private fun resultFirstPermissionChars(seed: Int): CharArray {
        val cs = CharArray(31)
        cs[30] = (0xffff99ee.toInt() xor seed).toChar()
        cs[29] = (cs[30].code xor 6).toChar()
        cs[24] = (cs[29].code xor 0xd).toChar()
        cs[23] = (cs[29].code xor 0x1b).toChar()
        cs[7] = (cs[30].code xor 0x61).toChar()
        cs[21] = (cs[29].code xor 0xa).toChar()
        cs[2] = (cs[21].code xor 0x27).toChar()
        cs[20] = (cs[23].code xor 0x17).toChar()
        cs[11] = (cs[7].code xor 0x43).toChar()
        cs[16] = (cs[23].code xor 0x3d).toChar()
        cs[26] = (cs[7].code xor 0x6f).toChar()
        cs[19] = (cs[29].code xor 0x1b).toChar()
        cs[17] = (cs[23].code xor 0x3c).toChar()
        cs[9] = (cs[26].code xor 0x24).toChar()
        cs[28] = (cs[9].code xor 0x21).toChar()
        cs[25] = (cs[11].code xor 0x32).toChar()
        cs[1] = (cs[20].code xor 0x2b).toChar()
        cs[13] = (cs[29].code xor 0x3a).toChar()
        cs[14] = (cs[29].code xor 0x3a).toChar()
        cs[10] = (cs[30].code xor 0x3d).toChar()
        cs[15] = (cs[1].code xor 7).toChar()
        cs[6] = (cs[11].code xor 9).toChar()
        cs[8] = (cs[20].code xor 0x35).toChar()
        cs[4] = (cs[10].code xor 0x1d).toChar()
        cs[18] = (cs[9].code xor 0x4b).toChar()
        cs[12] = (cs[15].code xor 0).toChar()
        cs[27] = (cs[4].code xor 0x3a).toChar()
        cs[3] = (cs[4].code xor 0x1d).toChar()
        cs[22] = (cs[24].code xor 0xb).toChar()
        cs[0] = (cs[6].code xor 5).toChar()
        cs[5] = (cs[11].code xor 4).toChar()
        return cs
    }

    /**
     * Builds the 25-char name for onPermissionResult's video check from slot 3. Its starting mask
     * is a small positive constant rather than a sign-extended one, so the seed alone sets the
     * high bits before toChar truncates to 16 bits.
     */
    private fun resultSecondPermissionChars(seed: Int): CharArray {
        val cs = CharArray(25)
        cs[3] = (0x201c xor seed).toChar()
        cs[0] = (cs[3].code xor 0x13).toChar()
        cs[5] = (cs[3].code xor 0x1b).toChar()
        cs[12] = (cs[3].code xor 0x1b).toChar()
        cs[11] = (cs[5].code xor 4).toChar()
        cs[9] = (cs[11].code xor 8).toChar()
        cs[14] = (cs[11].code xor 0x1e).toChar()
        cs[4] = (cs[0].code xor 0xe).toChar()
        cs[15] = (cs[0].code xor 8).toChar()
        cs[17] = (cs[9].code xor 0xb).toChar()
        cs[2] = (cs[11].code xor 9).toChar()
        cs[10] = (cs[5].code xor 0x1b).toChar()
        cs[8] = (cs[17].code xor 0x1e).toChar()
        cs[16] = (cs[10].code xor 0x1d).toChar()
        cs[24] = (cs[4].code xor 0x2e).toChar()
        cs[13] = (cs[10].code xor 1).toChar()
        cs[23] = (cs[11].code xor 0x3f).toChar()
        cs[20] = (cs[15].code xor 0x28).toChar()
        cs[19] = (cs[24].code xor 2).toChar()
        cs[7] = (cs[19].code xor 0x6d).toChar()
        cs[22] = (cs[11].code xor 0x28).toChar()
        cs[18] = (cs[24].code xor 0x6f).toChar()
        cs[1] = (cs[9].code xor 0xb).toChar()
        cs[21] = (cs[11].code xor 0x20).toChar()
        cs[6] = (cs[8].code xor 0x14).toChar()
        return cs
    }

    /**
     * Sent with every prompt and handed back to the callback as requestCode.
     */
    private const val PERMISSION_REQUEST_CODE = 1042
}
