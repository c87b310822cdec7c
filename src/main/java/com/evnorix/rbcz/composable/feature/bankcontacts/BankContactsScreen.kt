package com.evnorix.rbcz.composable.feature.bankcontacts

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * The client's adviser (name, phone, e-mail, branch address) and, for building savings clients,
 * the sales representative. A phone opens the dialer, an e-mail the mail app.
 */
@Composable
fun BankContactsScreen(
    navController: NavController,
    viewModel: BankContactsScreenViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val loading = viewModel.loading.observeAsState(true)
    val fullName = viewModel.fullName.observeAsState()
    val phone = viewModel.phone.observeAsState()
    val address = viewModel.address.observeAsState()
    val email = viewModel.email.observeAsState()
    val repName = viewModel.salesRepresentativeName.observeAsState()
    val repPhone = viewModel.salesRepresentativePhone.observeAsState()
    val repEmail = viewModel.salesRepresentativeEmail.observeAsState()

    val dial: (String) -> Unit = { number ->
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:$number")))
    }
    val mail: (String) -> Unit = { to ->
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:$to")))
    }

    RbScaffold(
        navController = navController,
        title = stringResource(R.string.bank_contacts_title),
        loading = loading.value,
        pageId = PageId.APP_CONTACTS,
    ) {
        Column {
            ListSubHeaderUDS(title = stringResource(R.string.bank_contacts_label_adviser))
            fullName.value?.let { ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.bank_contacts_label_name), it), showDivider = true) }
            phone.value?.let { ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.bank_contacts_label_phone), it), showDivider = true, onClick = { dial(it) }) }
            email.value?.let { ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.bank_contacts_label_email), it), showDivider = true, onClick = { mail(it) }) }
            address.value?.let { ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.bank_contacts_label_address), it)) }
            // The sales representative section is there only when the client detail names one.
            if (repName.value != null || repPhone.value != null || repEmail.value != null) {
                ListSubHeaderUDS(title = stringResource(R.string.bank_contacts_label_sales_representative))
                repName.value?.let { ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.bank_contacts_label_name), it), showDivider = true) }
                repPhone.value?.let { ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.bank_contacts_label_phone), it), showDivider = true, onClick = { dial(it) }) }
                repEmail.value?.let { ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.bank_contacts_label_email), it), onClick = { mail(it) }) }
            }
        }
    }
    logPageView(PageId.APP_CONTACTS)
}
