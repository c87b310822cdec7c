package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.composable.common.components.PageBackgroundColor
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import cz.rb.app.smartphonebanking.R

// Question scaffold: the question body sits in a card, the confirm button is placed in the bottom area.
@Composable
private fun AmlQuestionContent(controller: NavHostController, @StringRes title: Int?, content: @Composable () -> Unit, onConfirm: () -> Unit) = RbScaffold(showToolbar = true, showCloseIcon = false, controller = controller, showBackIcon = true, title = title?.let { stringResource(it) }, bottomContent = {
    ScaffoldMainButton(text = stringResource(R.string.button_confirm), onClick = onConfirm)
}, contentColor = PageBackgroundColor.SurfaceBackground) {
    // The question body goes into the card's scrollContent slot, separate from the confirm button
    // in bottomContent, and the card is drawn without a border on the SurfaceBackground page.
    WidgetUDSCard(border = false, scrollContent = { content() })
}
