package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/**
 * Detail of one insurance offered with the debit card being applied for (the one step 4 stored in
 * [CardScreenData]): its type, variant and company, price and description, and the insurer's
 * web page.
 */
@Composable
fun DebitCardApplicationInsuranceDetailScreen(navController: NavHostController) {
    val context = LocalContext.current
    val insurance = CardScreenData.insurance
    RbScaffold(
        navController = navController,
        title = insurance?.typeText ?: stringResource(R.string.creditcards_insurance_label_price),
    ) {
        if (insurance != null) {
            Column {
                insurance.formatVariantAndCompany()?.let {
                    ListCellUDS(label = ListCellUDSLabel.Label(it), showDivider = true)
                }
                insurance.price?.let {
                    ListCellUDS(
                        label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.creditcards_insurance_label_price), FormattingUtils.formatAmount(it)),
                        showDivider = true,
                    )
                }
                insurance.detailText?.let { ListCellUDS(label = ListCellUDSLabel.Text(it), showDivider = true) }
                insurance.publicWebUrl?.let { url ->
                    ListCellUDS(
                        label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step04_DK_link_insurance_web)),
                        trailing = ListCellUDSTrailing.Picker(),
                        onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
                    )
                }
            }
        }
    }
}
