/*
 * Renders the pages of a PDF file to bitmaps in batches and passes each bitmap to a QR media
 * scanner until a code is reported or the pages run out. scanFile opens the file read-only and
 * drives renderPdf. renderPdf opens each page of a batch and has renderPage draw it off the
 * caller's thread. A found code goes to onCodeFound; otherwise onFinished is called, also after an
 * error. The renderer and descriptor are closed whatever the outcome.
 */
package com.garmeren.mobrix.qrcode.scanner

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PdfScanner(
    private val sourceFile: File,
    private val onCodeFound: (String) -> Unit,
    private val onFinished: (() -> Unit)?
) {

    /**
     * Draws the page into a new ARGB_8888 bitmap of the page's size, then closes the page;
     * PdfRenderer allows only one open page at a time, so the next openPage depends on this close.
     */
    private fun renderBitmap(page: PdfRenderer.Page): Bitmap {
        //render bitmap
        val bitmap = Bitmap.createBitmap(
            page.width,
            page.height,
            Bitmap.Config.ARGB_8888
        )

        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        page.close()

        return bitmap
    }

    private suspend fun renderPage(page: PdfRenderer.Page): Bitmap {
        // Drawing runs on the Default dispatcher, so the calling thread is not held while a page
        // renders.
        return withContext(Dispatchers.Default) {
            renderBitmap(page)
        }
    }

    private suspend fun renderPdf(renderer: PdfRenderer, fromIndex: Int, numberPages: Int): List<PdfPage> {
        val pages = mutableListOf<PdfPage>()
        // The range stops at the batch end or the last page, whichever comes first, and is empty
        // once fromIndex reaches pageCount.
        val maxPages = renderer.pageCount
        (fromIndex until (minOf(maxPages, numberPages + fromIndex)))
            .forEach {
                val page = renderer.openPage(it)
                val bitmap = renderPage(page)
                pages.add(
                    PdfPage(
                        index = it,
                        bitmap = bitmap
                    )
                )
            }
        return pages
    }

    suspend fun scanFile() {
        // Set from the scanner callback; it skips the remaining bitmaps, ends the loop and keeps
        // onFinished from being called.
        var codeFound = false
        var renderer: PdfRenderer? = null
        var parcelFileDescriptor: ParcelFileDescriptor? = null
        try {
            parcelFileDescriptor = ParcelFileDescriptor.open(sourceFile, ParcelFileDescriptor.MODE_READ_ONLY)
            renderer = PdfRenderer(parcelFileDescriptor)

            val analyzer = QrCodeAnalyzer()
            val scanner = QRMediaFileScanner(
                analyzer = analyzer,
                onQrCodeFound = { code ->
                    codeFound = true
                    onCodeFound(code)
                },
                null
            )

            // pages are rendered and scanned in batches until the document ends or a code is found
            var indexStart = 0
            // With 23 pages, the batches cover pages 0–9, 10–19 and 20–22; the call starting at 30
            // returns nothing and ends the loop.
            val numbersOfPagesToLoad = 10
            var canScanForPages = true
            do {
                val pages = renderPdf(renderer, indexStart, numbersOfPagesToLoad)
                if (pages.isEmpty() || codeFound) {
                    canScanForPages = false
                } else {
                    pages.forEach { page ->
                        if (codeFound.not()) {
                            scanner.scanBitmap(page.bitmap)
                        }
                    }
                    indexStart += numbersOfPagesToLoad
                }

            } while(canScanForPages)

            if (codeFound.not()) {
                onFinished?.invoke()
            }
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, instead of being reported through
            // onFinished like other failures.
            throw ex
        } catch (ex: Exception) {
            // a failed scan ends like a finished one
            onFinished?.invoke()
        } finally {
            // Runs after both success and failure. Closing the renderer also closes the descriptor
            // it was given; without a renderer the descriptor is closed directly.
            renderer?.close() ?: parcelFileDescriptor?.close()
        }
    }
}
