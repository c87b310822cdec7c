/*
 * Asks an activity-result launcher to pick a file, then hides the bottom sheet. The scope, the
 * scaffold state and the close callback are held only so they can be forwarded to hideBottomSheet
 * afterwards.
 */
package com.garmeren.mobrix.qrcode.scanner

import android.content.ActivityNotFoundException
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.ExperimentalMaterial3Api

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class GetFileBottomSheetImageAction(
	private val imageLauncher: ManagedActivityResultLauncher<String, Uri?>,
	private val coroutineScope: CoroutineScope,
	private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
	private val closeSheet: () -> Unit,
): () -> Unit {
	override fun invoke() {
		// The launcher's input string is built character by character on each call. Only chars[3]
		// comes from constants; every other slot is derived from a slot set earlier, so reordering
		// these assignments changes the result.
		val chars = CharArray(7)
		chars[3] = (0x1538 xor 0x155f).toChar()
		chars[5] = (chars[3].code xor 0x48).toChar()
		chars[4] = (chars[3].code xor 2).toChar()
		chars[0] = (chars[3].code xor 0xe).toChar()
		chars[6] = (chars[5].code xor 5).toChar()
		chars[2] = (chars[4].code xor 4).toChar()
		chars[1] = (chars[5].code xor 0x42).toChar()
		// If no activity can handle the request, launch throws ActivityNotFoundException. The
		// exception is swallowed, so the sheet is still hidden below.
		try {
			imageLauncher.launch(String(chars).intern())
		} catch (e: ActivityNotFoundException) {
		}
		// Runs whether the launch succeeded or failed.
		hideBottomSheet(coroutineScope, bottomSheetScaffoldState, closeSheet)
	}
}
