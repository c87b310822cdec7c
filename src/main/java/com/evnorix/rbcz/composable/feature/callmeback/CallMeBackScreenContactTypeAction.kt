/*
 * Reacts to a contact-type pick by storing the choice, filling the bottom-sheet list with phone or
 * email entries, and then expanding the sheet. Instances are used directly as
 * (ContactSelectionType) -> Unit callbacks.
 */
package com.evnorix.rbcz.composable.feature.callmeback

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.Phone
import kotlinx.coroutines.CoroutineScope
import com.evnorix.rbcz.utils.expandBottomSheet

internal class CallMeBackScreenContactTypeAction(
    private val contactDataBottomSheet: MutableState<List<GenericCatalogsBottomSheetItem<Any>>>,
    private val phoneList: List<Phone>,
    private val emailList: List<Email>,
    private val coroutineScope: CoroutineScope,
    private val contactTypeBottomSheetState: MutableState<ContactSelectionType>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
) : (ContactSelectionType) -> Unit {
    override fun invoke(selectedType: ContactSelectionType) {
        contactTypeBottomSheetState.value = selectedType

        // Any type other than Phone falls to the email branch. Each item shows a display text and
        // carries the model object as its payload.
        this.contactDataBottomSheet.value = if (contactTypeBottomSheetState.value == ContactSelectionType.Phone) {
            phoneList.map { GenericCatalogsBottomSheetItem(it.formattedContact, it) }
        } else {
            emailList.map { GenericCatalogsBottomSheetItem(it.contact, it) }
        }
        // Expanding comes last so the sheet opens with the new list already in place.
        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }

}
