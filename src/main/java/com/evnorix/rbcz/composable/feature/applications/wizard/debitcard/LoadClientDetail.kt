package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

/**
 * With no wizard data, the selected account and the non-business holder are passed as null.
 */
private suspend fun DebitCardStep6ViewModel.loadClientDetail() = clientsRepository.getClientDetailFiltered(
    clientContext.clientId,
    true,
    true,
    false,
    false,
    false,
    data?.selectedAccount,
    // Business banking takes the holder from the client context, otherwise the one chosen in the wizard
    if (clientContext.clientType.isBussinesBanking()) clientContext.holderId else data?.selectedExistingHolder,
    pageId
)
