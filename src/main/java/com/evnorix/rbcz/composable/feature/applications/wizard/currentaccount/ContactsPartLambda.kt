/*
 * Builds the contact section of a wizard step as a composable function object and wires its three
 * rows to one shared bottom sheet. ContactsPartLambda reads the selected email, phone and address
 * from their State holders at each composition and hands them to ContactsPart together with three
 * click handlers. Each handler writes to the same MutableState<ContactType?> and expands the same
 * sheet state, so the row clicked last decides which picker the sheet shows.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.composable.feature.applications.wizard.rsts.ContactType
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

/**
 * Holds only state passed in by the caller and owns none of it, so a contact type written here
 * through contactTypeBottomSheet is seen by any other code reading that same state.
 */
internal class ContactsPartLambda(
    private val selectedEmail: State<Email?>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val contactTypeBottomSheet: MutableState<ContactType?>,
    private val selectedPhone: State<Phone?>,
    private val selectedAddress: State<Address?>
) : @Composable (Boolean) -> Unit {

    @Composable
    override fun invoke(visible: Boolean) {
        // Reading each State's value inside this composable subscribes the call to it, so a new
        // selection recomposes ContactsPart with the fresh value, and new handler objects are
        // built on every such pass.
        ContactsPart(
            selectedEmail = selectedEmail.value,
            onEmailClick = EmailClickLambda(
                bottomSheetScaffoldState = bottomSheetScaffoldState,
                coroutineScope = coroutineScope,
                contactTypeBottomSheet = contactTypeBottomSheet
            ),
            selectedPhone = selectedPhone.value,
            onPhoneClick = PhoneClickLambda(
                bottomSheetScaffoldState = bottomSheetScaffoldState,
                coroutineScope = coroutineScope,
                contactTypeBottomSheet = contactTypeBottomSheet
            ),
            selectedAddress = selectedAddress.value,
            onAddressClick = AddressClickLambda(
                bottomSheetScaffoldState = bottomSheetScaffoldState,
                coroutineScope = coroutineScope,
                contactTypeBottomSheet = contactTypeBottomSheet
            )
        )
    }


}

/**
 * Click handlers of the three contact rows: each sets the sheet's contact type before expanding it,
 * so the sheet opens on that type's picker.
 */
private class EmailClickLambda(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val contactTypeBottomSheet: MutableState<ContactType?>
) : () -> Unit {
    override fun invoke() {
        contactTypeBottomSheet.value = ContactType.Email
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}

/**
 * Same as EmailClickLambda, but selects the phone picker.
 */
private class PhoneClickLambda(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val contactTypeBottomSheet: MutableState<ContactType?>
) : () -> Unit {
    override fun invoke() {
        contactTypeBottomSheet.value = ContactType.Phone
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}

/**
 * Same as EmailClickLambda, but selects the address picker.
 */
private class AddressClickLambda(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val contactTypeBottomSheet: MutableState<ContactType?>
) : () -> Unit {
    override fun invoke() {
        contactTypeBottomSheet.value = ContactType.Address
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
