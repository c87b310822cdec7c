/*
 * Each call creates a new Compose state that holds a nullable Uri and starts as null.
 */
package com.evnorix.rbcz.composable.feature.documents

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SelectedImageState : () -> MutableState<Uri?> {
    override fun invoke(): MutableState<Uri?> = mutableStateOf(null)
}
