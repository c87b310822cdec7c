package com.evnorix.rbcz.composable.feature.amlform

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.composable.common.components.PageBackgroundColor
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.response.IdentityDocument
import cz.rb.app.smartphonebanking.R

@Composable
fun AmlDetailScreen(
    onSaved: () -> Unit,
    controller: NavController,
    viewModel: AmlFormViewModel = hiltViewModel()
) {
    val loading by viewModel.amlDetailState.collectAsStateWithLifecycle()
    val detail by viewModel.clientDetailState.collectAsStateWithLifecycle()
    val address by viewModel.clientAddressState.collectAsStateWithLifecycle()
    val countries by viewModel.countriesState.collectAsStateWithLifecycle()
    val document by viewModel.identityState.collectAsStateWithLifecycle()
    val questions by viewModel.questionsState.collectAsStateWithLifecycle()
    // Runs once each time this screen enters composition, not on recomposition. The error and data
    // are cleared before initializeAmlDetail starts loading.
    LaunchedEffect(Unit) {
        viewModel.resetError()
        viewModel.clearData()
        viewModel.initializeAmlDetail()
        // Uses an observer with no lifecycle owner. Only a true value triggers onSaved; null and
        // false are ignored.
        viewModel.isAmlSuccessful.observeForever { isSuccessful ->
            if (isSuccessful == true) onSaved()
        }
    }

    if (!loading.status.isLoading) {
        // Content is drawn only when loading has finished and all five values are present. If any
        // value is still null, this branch draws nothing.
        if (detail != null && address != null && countries != null && document != null && questions != null) {
            // Properties delegated with "by" cannot be smart-cast, so each value is unwrapped with
            // let.
            detail?.let { clientData ->
                address?.let { addressData ->
                    countries?.let { countryList ->
                        document?.let { identDocument ->
                            questions?.let { questionList ->

                                AmlDetailContent(
                                    controller = controller,
                                    loading = loading.status.isLoading,
                                    detail = clientData,
                                    address = addressData,
                                    countries = countryList,
                                    document = identDocument,
                                    questions = questionList,
                                    isEmptyQuestionnaire = viewModel.isEmptyQuestionnaire
                                )

                            }
                        }
                    }
                }
            }
        }
    } else {
        // The progress indicator is shown centred over the full screen whenever loading is in
        // progress.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = CustomColors.Black7)
        }
    }
}

@Composable
private fun AmlDetailContent(
    controller: NavController,
    loading: Boolean,
    detail: ClientDetail,
    address: ClientDetail.Address,
    countries: Map<String, Country>,
    document: IdentityDocument,
    questions: List<AmlQuestion>,
    isEmptyQuestionnaire: Boolean,
) {
    // The selected tab is kept across configuration changes and saved state. Destructuring gives
    // the current value and its setter.
    val (tabTypeSelection, onTabSelection) = rememberSaveable { mutableStateOf(AmlDetailTabType.Personal) }
    // The page id follows the selected tab, so it changes on every tab switch.
    RbScaffold(
        title = stringResource(R.string.profile_aml_title),
        style = PageBackgroundColor.SurfaceBackground,
        id = tabTypeSelection.getPageId(),
        hasBackButton = true,
        loading = loading,
        controller = controller,
        buttons = { _ ->
            ScaffoldMainButton(
                stringResource(R.string.profile_aml_button_update),
                onClick = {
                    updateAmlDetail(
                        controller,
                        countries,
                        detail,
                        address,
                        document,
                        questions,
                        isEmptyQuestionnaire
                    )
                }
            )
        }
    ) { _, _ ->
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start
        ) {
            showStickyHeader(tabTypeSelection, onTabSelection)
            // Only the Personal and Regulatory tabs have content. Any other tab type shows just
            // the sticky header.
            when (tabTypeSelection) {
                AmlDetailTabType.Personal -> {
                    showClientAndIdentity(detail, address, countries, document)
                }

                AmlDetailTabType.Regulatory -> {
                    showQuestions(
                        questions = questions,
                        isEmptyQuestionnaire = isEmptyQuestionnaire
                    )
                }

                else -> {}
            }
        }

    }
}
