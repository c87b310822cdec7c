/*
 * Holds one composable lambda that draws the go-right drawable as a Material 3 icon.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cz.rb.app.smartphonebanking.R

internal object GoRightIconLambda {
  /**
   * A null content description leaves the icon without a spoken label.
   */
  val instance: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ui_ic_go_right), contentDescription = null)
  }
}
