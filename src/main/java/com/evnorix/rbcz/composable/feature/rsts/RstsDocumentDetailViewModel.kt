/*
 * Shows one building-savings document as a PDF by filling in the document-specific steps of the
 * shared PdfReaderViewModel. The document is read from the shared RstsScreenData holder rather
 * than requested here. To download it, the document's owner and ecm id are passed to
 * RstsRepository together with the current building-savings detail. The local file name is the
 * ecmId placed between a fixed prefix and a fixed suffix. With no document loaded, the download
 * step returns a failure and never calls the repository.
 */
package com.evnorix.rbcz.composable.feature.rsts

import android.content.Context

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderViewModel
import com.evnorix.rbcz.composable.feature.pdfreader.PdfViewItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.RstsDocumentListResponse.RstsDocument
import com.evnorix.rbcz.util.FormattingUtils

import cz.rb.app.smartphonebanking.R

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject

@HiltViewModel
class RstsDocumentDetailViewModel @Inject constructor(
  @ApplicationContext context: Context,
  mchClientContext: MchClientContext,
  private val repository: RstsRepository
) : PdfReaderViewModel<RstsDocument>(context, mchClientContext.clientId2) {

  /**
   * Loading starts as soon as Hilt constructs the view model, so no caller needs to trigger it.
   */
  init {
    loadData()
  }

  override fun fileNameOf(item: RstsDocument): String {
    val ecmId = item.ecmId
    // File name parts are assembled at runtime from encoded characters
    val prefix = CharArray(15).also { cs ->
      cs[3] = (0x4df2 xor 0x4d81).toChar()
      cs[4] = (cs[3].code xor 0x2c).toChar()
      cs[14] = (cs[4].code xor 0).toChar()
      cs[7] = (cs[3].code xor 0x12).toChar()
      cs[5] = (cs[4].code xor 0x2c).toChar()
      cs[13] = (cs[7].code xor 0x15).toChar()
      cs[11] = (cs[7].code xor 4).toChar()
      cs[6] = (cs[14].code xor 0x2b).toChar()
      cs[1] = (cs[6].code xor 7).toChar()
      cs[8] = (cs[13].code xor 0).toChar()
      cs[12] = (cs[5].code xor 0x1d).toChar()
      cs[9] = (cs[1].code xor 0x16).toChar()
      cs[10] = (cs[6].code xor 0x19).toChar()
      cs[0] = (cs[3].code xor 1).toChar()
      cs[2] = (cs[4].code xor 0x2b).toChar()
    }
    val suffix = CharArray(4).also { cs ->
      cs[3] = (0xffffc323.toInt() xor 0xffffc345.toInt()).toChar()
      cs[1] = (cs[3].code xor 0x16).toChar()
      cs[2] = (cs[1].code xor 0x14).toChar()
      cs[0] = (cs[1].code xor 0x5e).toChar()
    }
    // For an ecmId of 42, the name is the 15-char prefix, then 42, then the 4-char suffix, 21
    // characters in all.
    return "${String(prefix).intern()}${ecmId}${String(suffix).intern()}"
  }

  /**
   * A missing documentName becomes an empty title, and scanDate is formatted with the medium date
   * pattern from FormattingUtils.
   */
  override suspend fun toViewItem(item: RstsDocument) = PdfViewItem(
      R.drawable.ui_ic_document,
      item.documentName.orEmpty(),
      FormattingUtils.getMediumDate().format(item.scanDate)
  )

  /**
   * No request is made here, so the result is whatever RstsScreenData holds at the moment of the
   * call.
   */
  override suspend fun fetchItem(): RstsDocument? {
    return RstsScreenData.document
  }

  override suspend fun requestPdf(targetFile: File): RepositoryResponse<out File> {
    // A null item skips the repository and yields a Failure that wraps an IllegalStateException.
    return item?.run {
      val id = ownerId
      // When the building-savings detail or its id is missing, an empty string is passed, so the
      // download is still attempted.
      val buildingSavingId = RstsScreenData.buildingSavingDetail?.buildingSavingId?.toString() ?: ""
      val contractNumber = RstsScreenData.buildingSavingDetail?.contractNumber ?: ""
      val ecmId = ecmId
      // Every download passes PageId.EMPTY as the page id.
      repository.downloadDocument(targetFile, id, buildingSavingId, contractNumber, ecmId, PageId.EMPTY)
    } ?: RepositoryResponse.Failure(
        IllegalStateException(String(failureMessage((0x5eaae192 xor 0xa353f91) - 11)).intern())
    )
  }
}

// Decodes the message used when no document is available
private fun failureMessage(key: Int): CharArray {
  val cs = CharArray(21)
  // All 21 chars trace back to cs[11], the only one that uses key, so the caller's key shapes the
  // whole message and the assignment order matters.
  cs[11] = (0xffffdd97.toInt() xor key).toChar()
  cs[13] = (cs[11].code xor 0x4f).toChar()
  cs[2] = (cs[11].code xor 0x1b).toChar()
  cs[10] = (cs[2].code xor 0x1a).toChar()
  cs[6] = (cs[2].code xor 1).toChar()
  cs[12] = (cs[13].code xor 0x54).toChar()
  cs[19] = (cs[10].code xor 2).toChar()
  cs[16] = (cs[2].code xor 0x54).toChar()
  cs[20] = (cs[10].code xor 2).toChar()
  cs[4] = (cs[6].code xor 0x55).toChar()
  cs[15] = (cs[6].code xor 0x10).toChar()
  cs[5] = (cs[11].code xor 2).toChar()
  cs[8] = (cs[20].code xor 0x18).toChar()
  cs[14] = (cs[15].code xor 7).toChar()
  cs[9] = (cs[2].code xor 0x54).toChar()
  cs[1] = (cs[20].code xor 0xd).toChar()
  cs[17] = (cs[1].code xor 0xf).toChar()
  cs[7] = (cs[2].code xor 7).toChar()
  cs[3] = (cs[2].code xor 0x15).toChar()
  cs[18] = (cs[20].code xor 0x19).toChar()
  cs[0] = (cs[14].code xor 6).toChar()
  return cs
}
