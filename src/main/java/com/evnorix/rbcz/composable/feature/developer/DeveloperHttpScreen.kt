/*
 * Shows the developer HTTP log screen: it observes the view model's loading flag, filter flag, log
 * entries and file info through LiveData and rebuilds whenever any of them changes. The top bar
 * offers a back action and a preview action. The preview action hands the model's log file to
 * another app as a read-only content URI. Every fixed text, including the bar title prefix, button
 * labels, provider authority, intent action and MIME type, is assembled at run time by the private
 * helpers at the end of the file, each deriving a char array from a seed by chained XOR.
 */
package com.evnorix.rbcz.composable.feature.developer

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.NavigationBarUDS
import com.evnorix.rbcz.composable.common.components.RbScaffold
import cz.rb.app.smartphonebanking.R

/**
 * The model defaults to hiltViewModel(), so it is scoped to the current ViewModelStoreOwner rather
 * than created anew on each recomposition.
 */
@Composable
fun DeveloperHttpScreen(
    controller: NavController,
    model: DeveloperHttpViewModel = hiltViewModel(),
) {
    // Captured during composition so the click lambda below can use it later to build the URI and
    // start the activity.
    val context = LocalContext.current
    // Each observeAsState gets an initial value, so the first frame renders with defaults before
    // the LiveData emits.
    val isLoading by model.loading.observeAsState(false)
    val isTrtVisible by model.filterEnabled.observeAsState(false)
    val transactions by model.logs.observeAsState(emptyList())
    // With the empty default, the title is only the built prefix until the model publishes file
    // info.
    val fileInfo: String by model.fileInfo.observeAsState("")
    // The seed is Int arithmetic evaluated at run time; the resulting characters change completely
    // if the seed or any XOR constant changes.
    val title = titleChars((0x6f9178cf xor 0xfbeebc) - 126).concatToString() + fileInfo

    // Opens the log file in an external viewer, if there is one.
    val openDocument = {
        model.logFile?.let { file ->
            val uri = FileProvider.getUriForFile(
                context,
                authorityChars(2080402635 - 335672736 - 112).concatToString(),
                file
            )

            // When logFile is null the lambda does nothing. Otherwise the URI comes from
            // FileProvider, which throws IllegalArgumentException if the built authority does not
            // match a provider the app declares.
            val intent = Intent(actionChars((107 - 750661976) xor 0xf1a42d71.toInt()).concatToString()).apply {
                // setDataAndType sets both values in one call, because setData on its own clears
                // any type set earlier. The type string comes from the only helper that takes no
                // seed.
                setDataAndType(uri, typeChars().concatToString())
                // Without this grant the receiving app cannot read the content URI and cannot open
                // the file.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // If no installed app handles the intent, the exception is caught and dropped, so the
            // tap has no visible effect.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    // The title shows the built prefix directly followed by fileInfo.
    val barTitle = BarTitle.TextBarTitle(text = title)
    // The same onClick is also passed as onNavigateUp, so the bar's back button and up navigation
    // both pop one back-stack entry.
    val action = BarAction.IconBarAction(
        icon = R.drawable.ui_ic_back,
        label = backLabelChars(847599367 - 452187265 - 111).concatToString(),
        onClick = {
            controller.popBackStack()
        }
    )
    // The remembered wrapper is rebuilt only when the openDocument reference it is keyed on
    // changes; otherwise it keeps calling the lambda it captured.
    val fileAction = BarAction.IconBarAction(
        icon = R.drawable.ui_ic_doc_preview,
        label = previewLabelChars((101 - 1991058659) xor 0xae1fcd74.toInt()).concatToString(),
        onClick = remember(openDocument) { { openDocument() } }
    )

    // The scaffold receives the nav controller, both bar actions and a lazy list as its content.
    RbScaffold(
        navController = controller,
        titleBar = barTitle,
        onNavigateUp = action.onClick,
        rightAction = fileAction,
        content = {
            LazyColumn {
                // The loading row is emitted before the entries, so it sits at the top of the list
                // while loading is true.
                if (isLoading) {
                    item {
                    }
                }

                // One row per log entry, in list order. The initial empty list produces no rows.
                items(transactions) {
                }
            }
        },
    )
}

// The helpers below each build a string from a seed by chained XOR.
private fun titleChars(i: Int): CharArray {
    // Each helper fills a fixed-size array in which every slot is written exactly once. The first
    // statement derives one character from the seed XOR a constant, and every later one XORs an
    // already-filled slot with a small constant. Statement order is therefore part of the
    // encoding: a slot read before it is written would still hold code 0. Int.toChar keeps only
    // the low 16 bits, so 0x10041 becomes 0x0041.
    val chars = CharArray(14)
    chars[13] = (0xffff95d5.toInt() xor i).toChar()
    chars[10] = (chars[13].code xor 82).toChar()
    chars[11] = (chars[13].code xor 0).toChar()
    chars[9] = (chars[10].code xor 23).toChar()
    chars[8] = (chars[10].code xor 21).toChar()
    chars[2] = (chars[10].code xor 38).toChar()
    chars[3] = (chars[8].code xor 55).toChar()
    chars[1] = (chars[3].code xor 4).toChar()
    chars[4] = (chars[1].code xor 116).toChar()
    chars[6] = (chars[11].code xor 79).toChar()
    chars[5] = (chars[3].code xor 28).toChar()
    chars[7] = (chars[6].code xor 8).toChar()
    chars[0] = (chars[11].code xor 104).toChar()
    chars[12] = (chars[13].code xor 13).toChar()
    return chars
}
/**
 * This helper yields 11 characters, all chained from slot 8.
 */
private fun previewLabelChars(i: Int): CharArray {
    val chars = CharArray(11)
    chars[8] = (0x169f xor i).toChar()
    chars[10] = (chars[8].code xor 30).toChar()
    chars[2] = (chars[10].code xor 20).toChar()
    chars[7] = (chars[8].code xor 31).toChar()
    chars[1] = (chars[2].code xor 12).toChar()
    chars[9] = (chars[7].code xor 19).toChar()
    chars[0] = (chars[10].code xor 19).toChar()
    chars[4] = (chars[0].code xor 20).toChar()
    chars[5] = (chars[10].code xor 5).toChar()
    chars[3] = (chars[0].code xor 59).toChar()
    chars[6] = (chars[2].code xor 6).toChar()
    return chars
}
/**
 * This helper yields 4 characters, all chained from slot 3.
 */
private fun backLabelChars(i: Int): CharArray {
    val chars = CharArray(4)
    chars[3] = (0xffff827c.toInt() xor i).toChar()
    chars[2] = (chars[3].code xor 8).toChar()
    chars[0] = (chars[3].code xor 9).toChar()
    chars[1] = (chars[2].code xor 2).toChar()
    return chars
}
/**
 * This helper yields 49 characters; it must match the FileProvider authority, so changing any
 * constant breaks the URI lookup.
 */
private fun authorityChars(i: Int): CharArray {
    val chars = CharArray(49)
    chars[6] = (0x76da xor i).toChar()
    chars[3] = (chars[6].code xor 19).toChar()
    chars[42] = (chars[6].code xor 19).toChar()
    chars[25] = (chars[6].code xor 15).toChar()
    chars[14] = (chars[3].code xor 6).toChar()
    chars[8] = (chars[42].code xor 2).toChar()
    chars[34] = (chars[14].code xor 17).toChar()
    chars[30] = (chars[8].code xor 31).toChar()
    chars[28] = (chars[6].code xor 17).toChar()
    chars[48] = (chars[14].code xor 6).toChar()
    chars[45] = (chars[8].code xor 25).toChar()
    chars[10] = (chars[8].code xor 3).toChar()
    chars[23] = (chars[45].code xor 2).toChar()
    chars[27] = (chars[28].code xor 94).toChar()
    chars[32] = (chars[25].code xor 7).toChar()
    chars[40] = (chars[34].code xor 0).toChar()
    chars[33] = (chars[6].code xor 5).toChar()
    chars[44] = (chars[14].code xor 2).toChar()
    chars[0] = (chars[45].code xor 10).toChar()
    chars[47] = (chars[42].code xor 23).toChar()
    chars[19] = (chars[44].code xor 19).toChar()
    chars[38] = (chars[0].code xor 10).toChar()
    chars[16] = (chars[25].code xor 6).toChar()
    chars[11] = (chars[38].code xor 4).toChar()
    chars[4] = (chars[40].code xor 7).toChar()
    chars[1] = (chars[3].code xor 8).toChar()
    chars[22] = (chars[8].code xor 30).toChar()
    chars[36] = (chars[6].code xor 79).toChar()
    chars[9] = (chars[10].code xor 93).toChar()
    chars[2] = (chars[48].code xor 92).toChar()
    chars[35] = (chars[30].code xor 29).toChar()
    chars[37] = (chars[19].code xor 3).toChar()
    chars[31] = (chars[44].code xor 0).toChar()
    chars[29] = (chars[11].code xor 31).toChar()
    chars[20] = (chars[36].code xor 76).toChar()
    chars[7] = (chars[33].code xor 20).toChar()
    chars[12] = (chars[31].code xor 23).toChar()
    chars[13] = (chars[16].code xor 26).toChar()
    chars[46] = (chars[45].code xor 13).toChar()
    chars[24] = (chars[48].code xor 27).toChar()
    chars[17] = (chars[6].code xor 14).toChar()
    chars[41] = (chars[3].code xor 2).toChar()
    chars[5] = (chars[48].code xor 92).toChar()
    chars[39] = (chars[40].code xor 9).toChar()
    chars[43] = (chars[16].code xor 7).toChar()
    chars[18] = (chars[11].code xor 3).toChar()
    chars[15] = (chars[24].code xor 25).toChar()
    chars[26] = (chars[10].code xor 20).toChar()
    chars[21] = (chars[14].code xor 21).toChar()
    return chars
}
/**
 * This helper yields 26 characters used as the intent action; its seed constant exceeds Int range,
 * so toInt() reinterprets it as a negative Int.
 */
private fun actionChars(i: Int): CharArray {
    val chars = CharArray(26)
    chars[2] = (0xffffe206.toInt() xor i).toChar()
    chars[11] = (chars[2].code xor 1).toChar()
    chars[12] = (chars[2].code xor 10).toChar()
    chars[15] = (chars[11].code xor 4).toChar()
    chars[22] = (chars[2].code xor 50).toChar()
    chars[8] = (chars[11].code xor 12).toChar()
    chars[0] = (chars[22].code xor 55).toChar()
    chars[20] = (chars[0].code xor 15).toChar()
    chars[24] = (chars[20].code xor 43).toChar()
    chars[1] = (chars[8].code xor 7).toChar()
    chars[4] = (chars[11].code xor 10).toChar()
    chars[19] = (chars[0].code xor 14).toChar()
    chars[25] = (chars[22].code xor 1).toChar()
    chars[23] = (chars[11].code xor 44).toChar()
    chars[10] = (chars[22].code xor 34).toChar()
    chars[21] = (chars[11].code xor 75).toChar()
    chars[9] = (chars[0].code xor 15).toChar()
    chars[14] = (chars[9].code xor 64).toChar()
    chars[5] = (chars[21].code xor 71).toChar()
    chars[13] = (chars[9].code xor 26).toChar()
    chars[6] = (chars[21].code xor 74).toChar()
    chars[3] = (chars[9].code xor 28).toChar()
    chars[16] = (chars[2].code xor 7).toChar()
    chars[17] = (chars[14].code xor 90).toChar()
    chars[18] = (chars[12].code xor 7).toChar()
    chars[7] = (chars[8].code xor 71).toChar()
    return chars
}
/**
 * Both operands of the first XOR are constants, so this helper always returns the same 10
 * characters.
 */
private fun typeChars(): CharArray {
    val chars = CharArray(10)
    chars[5] = (0x50d2 xor 0x50a2).toChar()
    chars[2] = (chars[5].code xor 8).toChar()
    chars[0] = (chars[2].code xor 12).toChar()
    chars[4] = (chars[2].code xor 87).toChar()
    chars[6] = (chars[0].code xor 24).toChar()
    chars[3] = (chars[6].code xor 24).toChar()
    chars[1] = (chars[2].code xor 29).toChar()
    chars[8] = (chars[1].code xor 12).toChar()
    chars[9] = (chars[0].code xor 26).toChar()
    chars[7] = (chars[6].code xor 13).toChar()
    return chars
}
