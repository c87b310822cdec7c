/*
 * Exposes the view model's deep-link click handler as a plain string callback.
 */
package com.evnorix.rbcz.composable.activity

internal fun UdsActivityScreenDeepLink(viewModel: UdsActivityViewModel): (String) -> Unit =
  viewModel::onDeepLinkClicked
