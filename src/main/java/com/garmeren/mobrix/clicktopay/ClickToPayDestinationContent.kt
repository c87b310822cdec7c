/*
 * Provides the composable content for a click-to-pay navigation destination. It obtains a shared
 * CommonViewModel and renders DocumentsScreen with it. invoke picks the ViewModel's owner from the
 * destination's parent graph route: the enclosing composition's store owner when there is none,
 * otherwise the parent graph's back stack entry. The factory builds CommonViewModel from the three
 * use cases held by the class. The controller, localizer and callbacks are passed straight through
 * to the screen.
 */
package com.garmeren.mobrix.clicktopay

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.garmeren.mobrix.clickToPayData.useCases.CertifyDataUseCase
import com.garmeren.mobrix.clickToPayData.useCases.GetCardDataUseCase
import com.garmeren.mobrix.clickToPayData.useCases.GetContactDataUseCase
import com.garmeren.mobrix.clicktopay.common.CommonViewModel
import com.garmeren.mobrix.clicktopay.documentsscreen.DocumentsScreen

/**
 * The three use cases are used only by the ViewModel factories in invoke. navController is used
 * both to find the parent graph entry and to build the back action handed to DocumentsScreen.
 */
class ClickToPayDestinationContent(
    private val navController: NavController,
    private val localizer: ClickToPayLocalizer,
    private val certificateFlow: () -> Unit,
    private val logConsentPage: @Composable () -> Unit,
    private val getCardDataUseCase: GetCardDataUseCase,
    private val getContactDataUseCase: GetContactDataUseCase,
    private val certifyDataUseCase: CertifyDataUseCase
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Null when the destination has no parent graph or that graph has no route; either case
        // selects the first branch below.
        val parentId = entry.destination.parent?.route
        // Both branches request the same class, so whichever owner is chosen, a CommonViewModel
        // already in its store is reused and the factory is skipped.
        val viewModel = if (parentId == null) {
            // checkNotNull fails when no ViewModelStoreOwner is provided to the composition. Its
            // error text is built at runtime by decodeChars64 from a computed key.
            viewModel<CommonViewModel>(checkNotNull(LocalViewModelStoreOwner.current) {
                "${String(decodeChars64(i = (-48 - 2121421339) xor 0xe8f51059.toInt()))}".intern()
            }, factory = object : ViewModelProvider.Factory {
                // Called only when the owner's store has no CommonViewModel yet. The unchecked
                // cast holds because only CommonViewModel is ever requested here.
                override fun <T: ViewModel> create(modelClass: Class<T>): T {
                    return CommonViewModel(
                        getCardDataUseCase, getContactDataUseCase, certifyDataUseCase
                    ) as T
                }
            })
        } else {
            // remember keyed on entry repeats the lookup only when the back stack entry changes.
            // getBackStackEntry throws IllegalArgumentException if the parent route is not on the
            // back stack.
            val parentEntry = remember(entry) {
                navController.getBackStackEntry(parentId)
            }
            // Scoping to the parent graph's entry lets every destination inside that nested graph
            // share one CommonViewModel, which lives until the graph's entry is popped.
            viewModel<CommonViewModel>(parentEntry ?: checkNotNull(LocalViewModelStoreOwner.current) {
                "${String(decodeChars64(i = (-48 - 2121421339) xor 0xe8f51059.toInt()))}".intern()
            }, factory = object : ViewModelProvider.Factory {
                override fun <T: ViewModel> create(modelClass: Class<T>): T {
                    return CommonViewModel(
                        getCardDataUseCase, getContactDataUseCase, certifyDataUseCase
                    ) as T
                }
            })
        }

        // The same viewModel instance goes to the screen whichever branch produced it.
        DocumentsScreen(localizer.documentsScreenLocalizer, PopBackStackAction(navController), certificateFlow, viewModel, logConsentPage)
    }

    // Builds the obfuscated message text character by character from the given key.
    private fun decodeChars64(i: Int): CharArray {
        // Each of the 64 slots is filled exactly once and String(...) uses all of them. Slot 55
        // comes from the key XOR a mask, and each other slot is its source slot's code XOR a small
        // constant. toChar keeps only the low 16 bits of each result.
        val dest = CharArray(64)
        // This is the only line that reads the key, so a different key changes every character.
        // Every later line reads a slot assigned above it, so reordering these lines would read
        // unset zero characters.
        dest[55] = (i xor 0xffffbd98.toInt()).toChar()
        dest[30] = (dest[55].code xor 0x2).toChar()
        dest[7] = (dest[30].code xor 0x3b).toChar()
        dest[0] = (dest[30].code xor 0x38).toChar()
        dest[53] = (dest[7].code xor 0x21).toChar()
        dest[41] = (dest[0].code xor 0x21).toChar()
        dest[21] = (dest[7].code xor 0x3f).toChar()
        dest[25] = (dest[55].code xor 0x7).toChar()
        dest[33] = (dest[53].code xor 0x9).toChar()
        dest[1] = (dest[30].code xor 0x19).toChar()
        dest[45] = (dest[21].code xor 0x24).toChar()
        dest[44] = (dest[53].code xor 0x0).toChar()
        dest[13] = (dest[53].code xor 0x18).toChar()
        dest[31] = (dest[21].code xor 0x1b).toChar()
        dest[61] = (dest[13].code xor 0x1a).toChar()
        dest[40] = (dest[1].code xor 0x23).toChar()
        dest[23] = (dest[61].code xor 0x19).toChar()
        dest[50] = (dest[30].code xor 0x19).toChar()
        dest[52] = (dest[31].code xor 0xc).toChar()
        dest[11] = (dest[61].code xor 0x2).toChar()
        dest[6] = (dest[31].code xor 0x1e).toChar()
        dest[56] = (dest[11].code xor 0x3).toChar()
        dest[49] = (dest[61].code xor 0x23).toChar()
        dest[26] = (dest[13].code xor 0x54).toChar()
        dest[22] = (dest[11].code xor 0x4c).toChar()
        dest[48] = (dest[22].code xor 0x57).toChar()
        dest[32] = (dest[41].code xor 0xb).toChar()
        dest[54] = (dest[1].code xor 0x3c).toChar()
        dest[59] = (dest[49].code xor 0x2).toChar()
        dest[39] = (dest[13].code xor 0x54).toChar()
        dest[24] = (dest[6].code xor 0x16).toChar()
        dest[17] = (dest[25].code xor 0x3c).toChar()
        dest[12] = (dest[45].code xor 0x5).toChar()
        dest[43] = (dest[55].code xor 0x15).toChar()
        dest[57] = (dest[50].code xor 0x1d).toChar()
        dest[42] = (dest[61].code xor 0xd).toChar()
        dest[34] = (dest[0].code xor 0x2a).toChar()
        dest[60] = (dest[17].code xor 0x38).toChar()
        dest[15] = (dest[17].code xor 0x3d).toChar()
        dest[28] = (dest[41].code xor 0x1d).toChar()
        dest[37] = (dest[25].code xor 0x1a).toChar()
        dest[14] = (dest[0].code xor 0x21).toChar()
        dest[36] = (dest[60].code xor 0x1).toChar()
        dest[20] = (dest[14].code xor 0xa).toChar()
        dest[16] = (dest[32].code xor 0x1).toChar()
        dest[18] = (dest[6].code xor 0x0).toChar()
        dest[9] = (dest[41].code xor 0xb).toChar()
        dest[46] = (dest[13].code xor 0x1d).toChar()
        dest[62] = (dest[41].code xor 0xa).toChar()
        dest[8] = (dest[54].code xor 0x3c).toChar()
        dest[29] = (dest[25].code xor 0x1c).toChar()
        dest[4] = (dest[42].code xor 0xa).toChar()
        dest[58] = (dest[45].code xor 0x33).toChar()
        dest[35] = (dest[42].code xor 0x43).toChar()
        dest[5] = (dest[9].code xor 0x1).toChar()
        dest[19] = (dest[56].code xor 0x1).toChar()
        dest[51] = (dest[24].code xor 0x5).toChar()
        dest[2] = (dest[8].code xor 0x4f).toChar()
        dest[38] = (dest[43].code xor 0x0).toChar()
        dest[47] = (dest[2].code xor 0x45).toChar()
        dest[10] = (dest[44].code xor 0x9).toChar()
        dest[27] = (dest[49].code xor 0x3d).toChar()
        dest[63] = (dest[43].code xor 0x13).toChar()
        // Last slot assigned; after it no position in the array is left at its default value.
        dest[3] = (dest[35].code xor 0x76).toChar()
        return dest
    }
}
