package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.TermDeposit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun TermDepositsRepositoryImpl.storeFetchedTermDeposits(termDeposits: List<TermDeposit>) {

    // el almacenamiento local se hace en el hilo principal
    withContext(Dispatchers.Main) {
        // The caller stays suspended until this save returns; an exception it throws reaches the
        // caller.
        termDepositsLocalSource.setSecondaryTermDeposits(termDeposits)
    }

}
