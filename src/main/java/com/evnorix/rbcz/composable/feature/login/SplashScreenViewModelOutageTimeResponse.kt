package com.evnorix.rbcz.composable.feature.login

import com.evnorix.rbcz.api.RepositoryResponse

// Loads the outage time text from the public repository.
internal suspend fun SplashScreenViewModel.outageTimeResponse(): RepositoryResponse<String> =
    publicRepository.fetchText()
