package com.evnorix.rbcz.composable.feature.login

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.evnorix.rbcz.composable.common.components.LazyListHeaderColumn
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.googlepay.EnrollmentCardWithTokenStatus
import com.evnorix.rbcz.googlepay.TokenStatus
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import cz.rb.app.smartphonebanking.R

/**
 * After the wallet splash: the client's cards with their wallet token state. A card that can be
 * added is enrolled and pushed to the wallet on a tap; skipping goes on to the dashboard.
 */
@Composable
fun SplashGooglePayCardsScreen(
    navController: NavHostController,
    viewModel: SplashGooglePayCardsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val loading = viewModel.loading.observeAsState(true)
    val cards = viewModel.enrollmentCards.observeAsState()

    LaunchedEffect(viewModel) {
        (context as? Activity)?.let { viewModel.initWallet(it) }
    }

    RbScaffold(
        navController = navController,
        title = stringResource(R.string.googlepay_splashscreen_cards_header),
        loading = loading.value,
        pageId = PageId.APP_DASHBOARD,
        footer = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                ScaffoldSubButton(stringResource(R.string.googlepay_splashscreen_button_skip)) {
                    navController.navigate(
                        NavigationScreen.Dashboard.route,
                        NavOptions.Builder()
                            .setPopUpTo(NavigationScreen.SplashGooglePayIntro.route, inclusive = true)
                            .build(),
                    )
                }
            }
        },
    ) {
        val items = cards.value.orEmpty()
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item { LazyListHeaderColumn(headerText = stringResource(R.string.googlepay_splashscreen_cards_header)) }
            items(items.size) { index ->
                splashCardItem(items[index], index == items.lastIndex) { viewModel.initEnrollment(it) }
            }
        }
    }
}

@Composable
private fun splashCardItem(
    card: EnrollmentCardWithTokenStatus,
    isLast: Boolean,
    onAdd: (EnrollmentCardWithTokenStatus) -> Unit,
) {
    val name = card.info.nickName ?: card.info.defaultNickName ?: card.info.cardTypeName ?: card.info.number.orEmpty()
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(name),
        trailing = when (card.status) {
            TokenStatus.ACTIVE -> ListCellUDSTrailing.Radio(true)
            TokenStatus.ADD -> ListCellUDSTrailing.Radio(false)
            TokenStatus.NONE -> null
        },
        enabled = card.status == TokenStatus.ADD,
        showDivider = !isLast,
        onListCellClick = if (card.status == TokenStatus.ADD) ({ onAdd(card) }) else null,
    )
}
