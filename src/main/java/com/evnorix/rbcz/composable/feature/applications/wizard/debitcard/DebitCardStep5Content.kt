/*
 * Renders the delivery step by reading the injected Compose states and passing their current
 * values to DeliverySection. Reading the states through delegates inside invoke makes this
 * composable recompose whenever any of them changes. Clicks on the delivery type or collection
 * period write the matching BottomSheetType into the shared bottomSheetType state, then expand the
 * bottom sheet on the given coroutine scope, so the sheet's content is chosen before it opens. The
 * info click only raises showAddressInfo, which HideAddressInfoAction sets back to false.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.Branch
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.DebitCardDeliveryType
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class DebitCardStep5Content(
    private val isBusinessBanking: Boolean,
    private val onBranchClick: () -> Unit,
    private val expressDeliveryState: State<Boolean>,
    private val deliveryTypeState: State<DebitCardDeliveryType>,
    private val clientNameState: State<String>,
    private val clientAddressState: State<DebitCardContactAddress>,
    private val companyNameState: State<String>,
    private val companyAddressState: State<DebitCardContactAddress>,
    private val countriesState: State<Map<String, Country>?>,
    private val selectedBranchState: State<Branch?>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetType: MutableState<BottomSheetType>,
    private val showAddressInfo: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Delegated reads happen during composition, so each state becomes a dependency of this
        // scope.
        val expressDelivery: Boolean by expressDeliveryState
        val deliveryType: DebitCardDeliveryType by deliveryTypeState
        val clientName: String by clientNameState
        val clientAddress: DebitCardContactAddress by clientAddressState
        val companyName: String by companyNameState
        val companyAddress: DebitCardContactAddress by companyAddressState
        val countriesMap: Map<String, Country>? by countriesState
        val selectedBranch: Branch? by selectedBranchState

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier,
        ) {
            // showCollectionPeriod is always passed as true from this step.
            DeliverySection(
                isBusinessBanking = isBusinessBanking,
                showCollectionPeriod = true,
                expressDelivery = expressDelivery,
                deliveryType = deliveryType,
                clientName = clientName,
                clientAddress = clientAddress,
                companyName = companyName,
                companyAddress = companyAddress,
                countriesMap = countriesMap!!,
                selectedBranch = selectedBranch,
                onDeliveryTypeClick = {
                    bottomSheetType.value = BottomSheetType.DeliveryType
                    bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
                },
                onBranchClick = onBranchClick,
                onDeliveryInfoClick = remember { { showAddressInfo.value = true } },
                onCollectionPeriodClick = {
                    bottomSheetType.value = BottomSheetType.DeliveryPeriod
                    bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
                },
            )
        }
    }
}
