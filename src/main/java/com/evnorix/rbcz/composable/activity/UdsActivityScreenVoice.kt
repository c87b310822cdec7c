/*
 * Returns a bound reference that fetches voice dependencies from the view model on each call.
 */
package com.evnorix.rbcz.composable.activity

import com.garmeren.mobrix.virtualassistant.VoiceDependencies

internal fun UdsActivityScreenVoice(viewModel: UdsActivityViewModel): () -> VoiceDependencies {
  return viewModel::getVoiceDependencies
}
