package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import cz.rb.app.smartphonebanking.R

/**
 * The club's questions and answers, each question opening its answer.
 */
@Composable
fun RbClubFaqScreen(navController: NavHostController) {
    RbScaffold(
        navController = navController,
        scrollable = true,
        title = stringResource(R.string.rbclub_faq_title),
    ) { scrollState ->
        ComposableSingletonsRbClubFaqScreenKt1.composeFaqContent(this, scrollState)
    }
}
