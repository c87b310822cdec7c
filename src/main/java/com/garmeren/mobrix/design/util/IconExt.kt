/*
 * Composable extensions that turn icon models into Compose painters by loading the drawable
 * resource each model supplies.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.icons.base.UdsIcon
import com.garmeren.mobrix.icons.logo.UdsIconLogo

@Composable
fun UdsIcon.painter(): Painter = painterResource(this.drawableRes())

@Composable
fun UdsIconLogo.logoPainter(): Painter = painterResource(this.asset)
