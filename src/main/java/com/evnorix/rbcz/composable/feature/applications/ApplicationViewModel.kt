package com.evnorix.rbcz.composable.feature.applications

import com.evnorix.rbcz.api.repository.PublicRepository
import com.evnorix.rbcz.composable.common.components.webview.BaseWebViewViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The web view of the online application form; its PDF downloads go through the public
 * repository like those of the other web views.
 */
@HiltViewModel
class ApplicationViewModel @Inject constructor(
    repository: PublicRepository,
) : BaseWebViewViewModel(repository)
