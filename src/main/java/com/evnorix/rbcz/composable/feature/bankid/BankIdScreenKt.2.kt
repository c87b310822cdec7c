package com.evnorix.rbcz.composable.feature.bankid

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.icons.AppearanceUDSIcons
import com.garmeren.mobrix.design.icons.Icon
import com.garmeren.mobrix.design.tables.AccordionListCellUDS
import com.garmeren.mobrix.design.tables.AccordionUDS
import com.garmeren.mobrix.design.tables.ListCellUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.util.getFragmentActivity
import cz.rb.app.smartphonebanking.R

/**
 * Does nothing when no FragmentActivity was found for the context, so the button click is then
 * ignored.
 */
private fun BankIdFaqLinkClick(activity: FragmentActivity?, link: String) {
  activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
}

object BankIdScreenKt {
  /**
   * Shows an up chevron while the row is expanded and a down chevron while collapsed. Kept as
   * object properties so each recomposition passes the same lambda instance.
   */
  val faq1Lambda: @Composable (Boolean) -> Unit = { expanded ->
    Icon(if (expanded) AppearanceUDSIcons.ChevronUpS else AppearanceUDSIcons.ChevronDownS, null, null, ListCellUDSDefaults.colors().getLabelPrimaryArrow(expanded), null)
  }
  val faq2Lambda: @Composable (Boolean) -> Unit = { expanded ->
    Icon(if (expanded) AppearanceUDSIcons.ChevronUpS else AppearanceUDSIcons.ChevronDownS, null, null, ListCellUDSDefaults.colors().getLabelPrimaryArrow(expanded), null)
  }

  val faq3Lambda: @Composable (Boolean) -> Unit = { expanded ->
    Icon(if (expanded) AppearanceUDSIcons.ChevronUpS else AppearanceUDSIcons.ChevronDownS, null, null, ListCellUDSDefaults.colors().getLabelPrimaryArrow(expanded), null)
  }

  // FAQ section: three accordion rows followed by a button opening the FAQ link
  val screenLambda: @Composable () -> Unit = {
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ){
      // Rows appear in the order q1, q2, q3, each with its own expand icon lambda.
      AccordionUDS(
        AccordionListCellUDS(
          label = ListCellUDSLabel.Label(androidx.compose.ui.res.stringResource(R.string.bankid_faq_q1))
          ),
          expandIcon = faq1Lambda
      )
      AccordionUDS(
        AccordionListCellUDS(
          label = ListCellUDSLabel.Label(androidx.compose.ui.res.stringResource(R.string.bankid_faq_q2))
        ),
        expandIcon = faq2Lambda
      )
      AccordionUDS(
        AccordionListCellUDS(
          label = ListCellUDSLabel.Label(androidx.compose.ui.res.stringResource(R.string.bankid_faq_q3))
        ),
        expandIcon = faq3Lambda
      )
      // Context, activity and link are resolved here during composition because LocalContext and
      // stringResource can only be read from composable code, not from the onClick callback.
      val context = androidx.compose.ui.platform.LocalContext.current
      val activity = getFragmentActivity(context)
      val link = androidx.compose.ui.res.stringResource(R.string.bankid_faq_link)
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .padding(UnifiedDesignSystemTheme.spaces.contentPadding),
        contentAlignment = Alignment.Center
      ){
        ButtonSmallUDS(
          text = androidx.compose.ui.res.stringResource(R.string.bankid_faq_label_link),
          colors = ButtonSmallUDSDefaults.disabledColors(),
          onClick = {BankIdFaqLinkClick(activity, link)}
        )
      }
    }
  }
}
