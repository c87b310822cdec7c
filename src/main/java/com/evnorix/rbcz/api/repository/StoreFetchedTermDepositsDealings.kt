package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.TermDeposit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun TermDepositsRepositoryImpl.storeFetchedTermDepositsDealings(response: List<TermDeposit>) {

    // el almacenamiento local se hace en el hilo principal
    withContext(Dispatchers.Main) {
        // Suspends the caller until saving finishes; save errors propagate upward.
        termDepositsLocalSource.setTermDeposits(response)
    }

}
