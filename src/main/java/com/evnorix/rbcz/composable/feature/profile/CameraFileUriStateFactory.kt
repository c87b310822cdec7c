/*
 * Supplies a fresh Compose state holding a nullable Uri, starting at null, on each call.
 */
package com.evnorix.rbcz.composable.feature.profile

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object CameraFileUriStateFactory : () -> MutableState<Uri?> {
    override fun invoke(): MutableState<Uri?> = mutableStateOf<Uri?>(null)
}
