package com.evnorix.rbcz.composable.feature.documents

import android.app.Application
import android.os.Looper
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.DocumentsRepository
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.CatalogTexts
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.response.Document
import com.evnorix.rbcz.data.mch.model.response.DocumentForUploadResponse
import com.evnorix.rbcz.data.mch.model.response.DocumentsResponse
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** DOC-01/02/03's "from bank" tab: the sections the bank's documents are sorted into. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentsListViewModelTest {

    private fun settle(done: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    }

    /**
     * A document for signing shows under "to sign" even when it is also asked for upload; an upload asked with its
     * deadline passed is not shown; each section lists the newest first.
     */
    @Test
    fun bankDocumentsAreSortedIntoSections() {
        fun day(days: Long) = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days))
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DocumentsRepository::class.java)) { _, m, a ->
            when (m.name) {
                "getDocumentsBefore" -> RepositoryResponse.Success(DocumentsResponse(listOf(Document("C1", "Smlouva", timestamp = "2026-01-10")), true))
                "getDocumentsHistory" -> RepositoryResponse.Success(DocumentsResponse(listOf(Document("H1", "Výpis", timestamp = "2026-03-01")), true))
                "getDocuments" -> RepositoryResponse.Success(
                    if (a[1] == true) listOf(Document("S1", "Dodatek", isForSign = true, isForUpload = true, timestamp = "2026-02-01"))
                    else listOf(Document("R1", "Podmínky", isForSign = true, timestamp = "2026-02-05"))
                )
                "getDocumentsForUpload" -> RepositoryResponse.Success(listOf(
                    DocumentForUploadResponse(902, CatalogTexts("Výpis z účtu", null), day(-2)),
                    DocumentForUploadResponse(901, CatalogTexts("Občanský průkaz", null), day(2)),
                ))
                else -> error(m.name)
            }
        } as DocumentsRepository
        val app = RuntimeEnvironment.getApplication()
        val client = MchClientContext(app, null, SessionKey(), "", ClientContexts(listOf(Gson().fromJson("""{"clientId": 7}""", Client::class.java)), 7))
        val model = DocumentsListViewModel(app, client, repository)

        model.loadTab(DocumentsListTabType.FromBank)
        settle { model.loading.value == false && model.groupedDocuments.value?.size == 3 }
        assertEquals(
            mapOf(
                DocumentsListItemHeaderType.Sign to listOf("R1", "S1"),
                DocumentsListItemHeaderType.ForUpload to listOf("901"),
                DocumentsListItemHeaderType.Bank to listOf("H1", "C1"),
            ),
            model.groupedDocuments.value?.mapValues { (_, items) -> items.map { it.document.id } },
        )
    }
}
