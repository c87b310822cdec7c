package com.evnorix.rbcz.composable.feature.login

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.OutageResponse

// Loads the outage information from the public repository.
internal suspend fun SplashScreenViewModel.outageInfoResponse(): RepositoryResponse<OutageResponse> =
    publicRepository.getOutage()
