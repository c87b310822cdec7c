/*
 * Describes a button attached to an info row: string resource ids for its text, an ActionType
 * identifier, and button colors supplied by a composable.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults

interface InfoDescriptionItemAction {

    @get:StringRes
    val value: Int

    @get:StringRes
    val title: Int

    val actionId: ActionType

    val colors: @Composable () -> ButtonSmallUDSDefaults.ButtonSmallColorsUDS
}
