/*
 * Builds a supplier that fetches conversation orchestrator dependencies from the view model on
 * each call.
 */
package com.evnorix.rbcz.composable.activity

import com.garmeren.mobrix.virtualassistant.ConversationOrchestratorDependencies

internal fun UdsActivityScreenOrchestrator(viewModel: UdsActivityViewModel): () -> ConversationOrchestratorDependencies {
  return {
    viewModel.getConversationOrchestratorDependencies()
  }
}
