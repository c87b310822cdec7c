/*
 * Renders a card's documents screen: a centred consent text chosen by whether the card is Visa,
 * then terms and privacy rows, each with a small view button. The ScreenState must be Success; its
 * card data picks the texts and the documents to open. The localizer supplies every string. The
 * Context is passed on to the click handlers, which start activities.
 */
package com.garmeren.mobrix.clicktopay.documentsscreen

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.clicktopay.DocumentsScreenLocalizer
import com.garmeren.mobrix.clicktopay.common.CommonViewModel.ScreenState
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

@Composable
fun DocumentsScreenContent(
  screenState: ScreenState,
  localizer: DocumentsScreenLocalizer,
  context: Context
) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    // Start, end and bottom all use horizontalSpacing, while top uses topSpacing; only the consent
    // text uses this modifier.
    val content = UnifiedDesignSystemTheme.spaces.let { sizes ->
      Modifier
        .padding(
          start = sizes.horizontalSpacing,
          top = sizes.topSpacing,
          end = sizes.horizontalSpacing,
          bottom = sizes.horizontalSpacing
        )
    }

    // Any ScreenState other than Success throws ClassCastException here during composition.
    val visaEnabled = (screenState as ScreenState.Success).cardData.isVisa


    // Consents at the top
    Text(
      text = if (visaEnabled) localizer.consent1Visa.resolveComposable() else localizer.consent1.resolveComposable(),
      modifier = content,
      textAlign = TextAlign.Center,
      style = UnifiedDesignSystemTheme.typography.body
    )

    // The terms click handler is built by calling DocumentsScreenOpenDocumentAction during
    // composition, whereas the privacy row wraps its call in a lambda that runs only on click.
    ListCellUDSLocalized(
      label = ListCellUDSLabel.Label(
        text = localizer.labelTerms.resolveComposable()
      ),
      leading = ListCellUDSLeading.Icon(
        painter = painterResource(R.drawable.ui_ic_document),
        contentDescription = ""
      ),
      trailing = ListCellUDSTrailing.ButtonSmall(
        label = localizer.buttonView.resolveComposable(),
        onClick = DocumentsScreenOpenDocumentAction(context, screenState)
      )
    )

    // Same icon and button label as the terms row, so only the label text tells the two rows
    // apart.
    ListCellUDSLocalized(
      label = ListCellUDSLabel.Label(text = localizer.labelPrivacy.resolveComposable()),
      leading = ListCellUDSLeading.Icon(
        painter = painterResource(R.drawable.ui_ic_document),
        contentDescription = ""
      ),
      trailing = ListCellUDSTrailing.ButtonSmall(
        label = localizer.buttonView.resolveComposable(),
        onClick = { openPrivacyDocument(context, screenState) }
      )
    )
  }
}

// Opens the privacy document the way DocumentsScreenOpenDocumentAction opens the terms. Its address,
// like the terms', comes from a character table that is not in the repository: an opaque key of the
// card's document variant stands for it.
private fun openPrivacyDocument(context: Context, screenState: ScreenState) {
  // This casts again, so the Success precondition also holds at click time.
  val alternative = (screenState as ScreenState.Success).cardData.isAlternativeDocument()
  // Builds "clicktopay.privacy.alternative" when the card uses the alternative document, else
  // "clicktopay.privacy.default".
  val documentUrl = "clicktopay.privacy." + if (alternative) "alternative" else "default"
  // If no activity handles this URI, startActivity throws ActivityNotFoundException.
  context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(documentUrl)))
}
