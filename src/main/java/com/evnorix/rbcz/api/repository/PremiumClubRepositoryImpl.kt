package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.response.PremiumClubCategoryGroupsResponse
import com.evnorix.rbcz.util.DocumentDownloader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

// Hands the fetched category groups to the local source on the main thread.
private suspend fun launchFetchPremiumClubCategories(repository: PremiumClubRepositoryImpl, response: PremiumClubCategoryGroupsResponse) {
  withContext(Dispatchers.Main) {
    repository.localSource.setCategoryGroups(response)
  }
}

/**
 * Returns the file it was passed, after DocumentDownloader.copyToFile has written the body's bytes
 * into it.
 */
private suspend fun saveVoucherPdf(body: ResponseBody, file: File): File {
  DocumentDownloader.copyToFile(body.byteStream(), file)
  return file
}
