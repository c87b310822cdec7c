/*
 * Callback that opens the phone picker bottom sheet only when the contact data holds more than one
 * phone.
 */
package com.garmeren.mobrix.clicktopay.formscreen

import androidx.compose.runtime.MutableState

import com.garmeren.mobrix.clicktopay.common.CommonViewModel
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class ShowPhoneSheet(
    private val screenState: CommonViewModel.ScreenState,
    private val bottomSheetType: MutableState<FormBottomSheetType>,
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldStateUDS,
) : () -> Unit {
    override fun invoke() {
        // The screen state must be Success or the cast throws; zero or one phone makes the call a
        // no-op.
        if ((screenState as CommonViewModel.ScreenState.Success).contactData.phones.size > 1) {
            bottomSheetType.value = FormBottomSheetType.Phone
            // expand() suspends, so it is launched in the given scope after the sheet type is set
            // to Phone.
            coroutineScope.launch {
                scaffoldState.sheetState.expand()
            }
        }
    }
}
