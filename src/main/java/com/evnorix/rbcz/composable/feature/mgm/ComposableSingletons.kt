/*
 * Defines a composable lambda, held in a reassignable property of nested singleton objects, that
 * lays out a full-width background image followed by MgmContent in a single column.
 */
package com.evnorix.rbcz.composable.feature.mgm

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import cz.rb.app.smartphonebanking.R

object ComposableSingletons {
  object MgmScreenKt {
    // Background image stacked above the intro content, filling the available width
    var introBackground: @Composable BoxScope.(ScrollState?) -> Unit = { _ ->
      Column(modifier = Modifier.fillMaxWidth()) {
        // The null content description marks the image as decorative, so accessibility services
        // skip it.
        Image(
          painter = painterResource(R.drawable.bg_mgm),
          contentDescription = null,
          modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally)
        )
        // Column places children top to bottom in call order, so MgmContent renders beneath the
        // image.
        MgmContent()
      }
    }
  }
}
