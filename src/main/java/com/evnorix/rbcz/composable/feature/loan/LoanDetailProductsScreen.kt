/*
 * Shows the products attached to a loan: an optional promotional banner and a card listing the
 * loan's insurances, or an empty-state message when neither exists. Banner and loan data come from
 * LiveData on the view model, while the insurance list is a snapshot list read directly, so
 * changes to any of them recompose the screen. Tapping an insurance stores the chosen insurance
 * and loan in LoanScreenData and then navigates to the insurance detail route.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import cz.rb.app.smartphonebanking.R
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.composable.common.components.ProductBanner
import com.evnorix.rbcz.composable.common.components.insuranceItem
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.Loan

// Lists the loan's insurances; items are only shown once the loan data is available.
@Composable
private fun insuranceSection(
	insurances: SnapshotStateList<InsuranceModel>,
	loanData: Loan?,
	navController: NavController,
) {
	Column(
		content = {
			for ((index, insurance) in insurances.withIndex()) {
				if (loanData != null) {
					// Every row except the last gets a divider: with three insurances, indices 0
					// and 1 have one and index 2 (the lastIndex) does not.
					insuranceItem(
						insuranceModel = insurance,
						withBottomDivider = index != insurances.lastIndex,
						onClick = {
							openInsuranceDetail(navController, insurance, loanData)
						}
					)
				}
			}
		},
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	)
}

@Composable
fun LoanDetailProductsScreen(
	isDarkMode: Boolean,
	viewModel: LoanDetailViewModel,
	navController: NavController,
) {
	val insurances = viewModel.insuranceModels
	// Delegated so the screen recomposes when the loan arrives; it is null until the LiveData
	// emits a value.
	val loanData by viewModel.loanData.observeAsState()
	val bannerItemState = viewModel.bannerItem.observeAsState()
	// Copying the state value into a local lets the null checks below smart-cast it to non-null
	// for ProductBanner.
	val bannerItem = bannerItemState.value
	// The empty state depends only on insurances and banner, not on loanData.
	if (insurances.isEmpty() && bannerItem == null) {
		EmptyState(
			text = stringResource(R.string.loans_label_no_products)
		)
	} else {
		Column(
			content = {
				if (bannerItem != null) {
					ProductBanner(
						modifier = Modifier.padding(
							horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding(),
							vertical = UnifiedDesignSystemTheme.spaces.verticalPadding()
						),
						bannerItem = bannerItem,
						isDarkMode = isDarkMode,
						onClick = viewModel::onProductBannerClick,
						logBannerClick = viewModel::trackBannerClick
					)
				}
				if (insurances.isNotEmpty()) {
					WidgetUDSCard(
						content = {
							insuranceSection(
								insurances = insurances,
								loanData = loanData,
								navController = navController
							)
						}
					)
				}
			},
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		)
	}
}

fun openInsuranceDetail(
	navController: NavController,
	insurance: InsuranceModel,
	loan: Loan,
) {
	// The selection is stored before navigating so the destination can read it, because the
	// navigate call passes only the route.
	LoanScreenData.setInsuranceAndLoan(insurance, loan)
	navController.navigate(NavigationScreen.LoanInsuranceDetail.route)
}
