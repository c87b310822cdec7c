/*
 * Maps each pill color choice to a composable lambda that builds its PillStyle from
 * PillUDSDefaults.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.pill.PillStyle
import com.garmeren.mobrix.design.pill.PillUDSDefaults

enum class PillColorStyle(
    val style: @Composable () -> PillStyle
) {
    /**
     * Callers must invoke style during composition, since it is a composable lambda.
     */
    Default(style = { PillUDSDefaults.defaultStyle() }),
    Info(style = { PillUDSDefaults.primaryPillStyle() })
}
