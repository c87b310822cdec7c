/*
 * Launches a picker through the given activity-result launcher, then hides the bottom sheet. This
 * follows the same pattern as the image action, with a longer request string.
 */
package com.garmeren.mobrix.qrcode.scanner

import android.content.ActivityNotFoundException
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.ExperimentalMaterial3Api

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class GetFileBottomSheetPdfAction(
	private val pdfLauncher: ManagedActivityResultLauncher<String, Uri?>,
	private val coroutineScope: CoroutineScope,
	private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
	private val closeSheet: () -> Unit,
): () -> Unit {
	override fun invoke() {
		// The 15 characters are filled in dependency order. chars[3] comes from constants, and
		// each later assignment reads a slot already written. For example, chars[13] needs
		// chars[14], which needs chars[3], so chars[13] cannot be moved above chars[14].
		val chars = CharArray(15)
		chars[3] = (0x4799 xor 0x47f5).toChar()
		chars[10] = (chars[3].code xor 2).toChar()
		chars[14] = (chars[3].code xor 0xa).toChar()
		chars[13] = (chars[14].code xor 2).toChar()
		chars[4] = (chars[14].code xor 0xf).toChar()
		chars[8] = (chars[13].code xor 0xd).toChar()
		chars[6] = (chars[10].code xor 0xf).toChar()
		chars[0] = (chars[13].code xor 5).toChar()
		chars[1] = (chars[3].code xor 0x1c).toChar()
		chars[9] = (chars[0].code xor 0xe).toChar()
		chars[2] = (chars[9].code xor 0x1f).toChar()
		chars[7] = (chars[2].code xor 4).toChar()
		chars[11] = (chars[8].code xor 0x46).toChar()
		chars[5] = (chars[7].code xor 0x17).toChar()
		chars[12] = (chars[10].code xor 0x1e).toChar()
		// ActivityNotFoundException is caught and ignored so that a missing handler neither
		// crashes the caller nor leaves the sheet open.
		try {
			pdfLauncher.launch(String(chars).intern())
		} catch (e: ActivityNotFoundException) {
		}
		// Always reached after the launch attempt, so the sheet closes on both success and
		// failure.
		hideBottomSheet(coroutineScope, bottomSheetScaffoldState, closeSheet)
	}
}
