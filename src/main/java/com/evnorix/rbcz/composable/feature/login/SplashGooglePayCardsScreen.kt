package com.evnorix.rbcz.composable.feature.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.googlepay.EnrollmentCardWithTokenStatus
import com.evnorix.rbcz.googlepay.TokenStatus
import com.evnorix.rbcz.util.getFragmentActivity
import cz.rb.app.smartphonebanking.R

/**
 * The client's cards that can go to the wallet: a card whose token can be added offers the add
 * button, which enrolls it and pushes it to the wallet. Skipping leads to the dashboard and takes
 * the Google Pay splash screens off the back stack.
 */
@Composable
fun SplashGooglePayCardsScreen(
    navController: NavHostController,
    viewModel: SplashGooglePayCardsViewModel = hiltViewModel(),
) {
    val loading by viewModel.loading.observeAsState(true)
    val cards by viewModel.enrollmentCards.observeAsState()
    val activity = LocalContext.current.getFragmentActivity()

    LaunchedEffect(viewModel) {
        activity?.let { viewModel.initWallet(it) }
    }

    RbScaffold(
        navController = navController,
        title = stringResource(R.string.googlepay_splashscreen_cards_header),
        loading = loading,
        footer = {
            Column {
                ScaffoldSubButton(stringResource(R.string.googlepay_splashscreen_button_skip)) {
                    navController.navigate(
                        NavigationScreen.Dashboard.route,
                        NavOptions.Builder()
                            .setPopUpTo(NavigationScreen.SplashGooglePayIntro.route, inclusive = true)
                            .build()
                    )
                }
            }
        },
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(cards.orEmpty().toList()) { card ->
                SplashGooglePayCardItem(card) { viewModel.initEnrollment(card) }
            }
        }
    }
}

@Composable
private fun SplashGooglePayCardItem(
    card: EnrollmentCardWithTokenStatus,
    onAdd: () -> Unit,
) {
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(card.info.getNumberWithEmbossedName()),
        trailing = when (card.status) {
            TokenStatus.ADD -> ListCellUDSTrailing.ButtonSmall(
                label = stringResource(R.string.googlepay_splashscreen_button),
                onClick = onAdd,
            )
            TokenStatus.ACTIVE -> ListCellUDSTrailing.Label(stringResource(R.string.googlepay_splashscreen_card_active))
            TokenStatus.NONE -> null
        },
        showDivider = true,
    )
}
