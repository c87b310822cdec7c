/*
 * Shows an entity's PDF document: subclasses load the entity, name its file and download the PDF,
 * and this class renders the pages and handles taps on links. loadData drives the steps in order:
 * fetch the item, build its view item, resolve the local file, download it, then extract link
 * rectangles and render page bitmaps. The UI observes the LiveData fields. linksByPage, filled
 * during extraction, is what handleTap reads. cachedFile is what exportCachedFile hands out and
 * what onCleared deletes.
 */
package com.evnorix.rbcz.composable.feature.pdfreader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.applications.PdfDownloader
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import com.evnorix.rbcz.worker.WorkerHelper
import java.io.File
import kotlinx.coroutines.launch

abstract class PdfReaderViewModel<T>(
    val context: Context,
    val ownerId: Long
) : ViewModel() {

    /**
     * Null until fetchItem completes, and stays null if fetchItem returns null; only subclasses
     * and this class can set it.
     */
    var item: T? = null
        protected set

    /**
     * One image per page in page order, posted only after every page rendered without an
     * exception; a render failure leaves the previous value in place.
     */
    val pageImages = MutableLiveData<List<androidx.compose.ui.graphics.ImageBitmap>>()
    val loading = MutableLiveData(false)
    /**
     * Set false on a successful download and true when the download yields no file; rendering or
     * link errors do not change it.
     */
    val failed = MutableLiveData(false)
    val viewItem = MutableLiveData<PdfViewItem?>()
    /**
     * Holds the target of the last link hit by handleTap until clearLink resets it to null.
     */
    val linkUrl = MutableLiveData<String?>()

    /**
     * Assigned after downloadPdfFor returns, whatever the download outcome, so exporting and
     * deleting work on the path resolved in loadData.
     */
    private var cachedFile: File? = null
    /**
     * Keys are zero-based page indexes; only pages with at least one URI link get an entry, and
     * bounds are already multiplied by the same factor 2 used for the bitmaps.
     */
    private val linksByPage = HashMap<Int, MutableList<PdfLink>>()

    /** Loads the entity shown by this model. */
    abstract suspend fun fetchItem(): T?

    /** Converts the entity into the PDF view item. */
    abstract suspend fun toViewItem(item: T): PdfViewItem?

    /** Returns the file name for the entity's PDF. */
    abstract fun fileNameOf(item: T): String

    /** Downloads the PDF document into the given file. */
    abstract suspend fun requestPdf(outputFile: File): RepositoryResponse<out File>?

    /** Loads the entity, its view item and its PDF file. */
    fun loadData() {
        // viewModelScope runs on the main dispatcher, which is what allows the direct LiveData
        // value assignments below.
        viewModelScope.launch {
            loading.value = true
            item = fetchItem()
            // The local copy lets the compiler smart-cast, since item is a mutable property.
            val current = item
            if (current == null) {
                loading.value = false
                return@launch
            }
            viewItem.value = toViewItem(current)
            // The !! makes a null result from getDocumentFile throw inside the coroutine, ending
            // it before any download.
            val file = PdfDownloader.getDocumentFile(context, fileNameOf(current))!!
            downloadPdfFor(file)
            cachedFile = file
            loading.value = false
        }
    }

    /** Downloads the PDF into the file, then extracts its links and renders its pages. */
    private suspend fun downloadPdfFor(outputFile: File) {
        val file = repositoryRequestSuccessResponse {
            requestPdf(outputFile)
        }
        // A null result from the wrapped request is treated as failure.
        failed.value = file == null
        if (file != null) {
            // Links are extracted before rendering, so linksByPage is filled by the time
            // pageImages reaches the UI and taps can be resolved.
            extractLinks(file)
            renderFile(file)
        } else {
            failed.value = true
        }
    }

    /** Hands the cached PDF file over to the downloader. */
    fun exportCachedFile(context: Context?) {
        if (context == null) return
        val file = cachedFile ?: return
        PdfDownloader.openPdf(context, file)
    }

    /** Resolves a tapped target location to an external link. */
    fun handleTap(page: Int, x: Float, y: Float, scale: Float) {
        // Pages without links return at once. The stored bounds are in doubled-bitmap pixels, so
        // scale maps them to displayed size: a left edge of 200 with scale 0.5 becomes 100. x and
        // y must be in that displayed space, and the first matching link in annotation order wins.
        val links = linksByPage[page] ?: return
        for (link in links) {
            val rect = RectF(
                link.bounds.left * scale,
                link.bounds.top * scale,
                link.bounds.right * scale,
                link.bounds.bottom * scale
            )
            if (rect.contains(x, y)) {
                linkUrl.value = link.target
                return
            }
        }
    }

    /** Clears the pending link. */
    fun clearLink() {
        linkUrl.value = null
    }

    /** Renders all pages of the file, reporting failures. */
    private fun renderFile(file: File) {
        try {
            // The descriptor is read-only; the renderer is closed before the descriptor it reads
            // from.
            val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            val renderer = PdfRenderer(descriptor)
            pageImages.value = renderAllPages(renderer)
            renderer.close()
            descriptor.close()
        } catch (e: Exception) {
            // Builds the log message from a character array at runtime, then logs the exception
            // and shows an error message to the user.
            val cs = CharArray(17)
            cs[12] = (0xffffd66c xor 0xffffd61e).toInt().toChar()
            cs[6] = (cs[12].code xor 0x52).toChar()
            cs[16] = (cs[6].code xor 0).toChar()
            cs[3] = (cs[12].code xor 0x16).toChar()
            cs[15] = (cs[3].code xor 0x16).toChar()
            cs[0] = (cs[12].code xor 0x20).toChar()
            cs[14] = (cs[15].code xor 0x1d).toChar()
            cs[2] = (cs[16].code xor 0x4e).toChar()
            cs[9] = (cs[6].code xor 0x46).toChar()
            cs[11] = (cs[6].code xor 0x45).toChar()
            cs[1] = (cs[16].code xor 0x45).toChar()
            cs[5] = (cs[15].code xor 0).toChar()
            cs[10] = (cs[11].code xor 0x45).toChar()
            cs[4] = (cs[6].code xor 0x45).toChar()
            cs[13] = (cs[10].code xor 0x52).toChar()
            cs[8] = (cs[0].code xor 0x36).toChar()
            cs[7] = (cs[8].code xor 0x14).toChar()
            DebugLog.error(String(cs).intern(), e)
            WorkerHelper.showErrorMessage(context, e)
        }
    }

    /** Converts a PDF page into an Android bitmap at double size. */
    private fun renderPageToBitmap(page: PdfRenderer.Page): Bitmap {
        // Twice the page size in points: a 612 by 792 page gives a 1224 by 1584 ARGB_8888 bitmap,
        // about 7.7 MB at 4 bytes per pixel. The factor matches the one given to toScreenRect, so
        // link bounds line up with bitmap pixels.
        val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
        // With no clip and no transform, the page content is scaled to fill the whole bitmap.
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        // PdfRenderer allows only one open page at a time, so each page is closed here before
        // renderAllPages opens the next.
        page.close()
        return bitmap
    }

    /** Renders every page of the document as an image. */
    private fun renderAllPages(renderer: PdfRenderer): List<androidx.compose.ui.graphics.ImageBitmap> {
        val pages = mutableListOf<androidx.compose.ui.graphics.ImageBitmap>()
        // A document with zero pages yields an empty list.
        for (pageIndex in 0 until renderer.pageCount) {
            val page = renderer.openPage(pageIndex)
            pages += renderPageToBitmap(page).asImageBitmap()
        }
        return pages
    }

    /** Collects the URI link annotations of each page. */
    private fun extractLinks(file: File) {
        try {
            // PDFBox parses the file separately from PdfRenderer; the inner finally closes the
            // document even if reading a page throws.
            val document = PDDocument.load(file)
            try {
                for (pageIndex in 0 until document.numberOfPages) {
                    val page = document.getPage(pageIndex)
                    // The media box height and the factor 2 go to toScreenRect so each rectangle
                    // lands in the same coordinate space as the doubled bitmap.
                    val pageHeight = page.mediaBox.height
                    // Only link annotations whose action is a URI are kept; other link actions are
                    // skipped. getOrPut creates a page's list on its first link.
                    page.annotations.filterIsInstance<PDAnnotationLink>()
                        .filter { it.action is PDActionURI }
                        .forEach { annotation ->
                            linksByPage.getOrPut(pageIndex) { mutableListOf() }
                                .add(
                                    PdfLink(
                                        bounds = annotation.rectangle.toScreenRect(pageHeight, 2),
                                        target = (annotation.action as PDActionURI).uri
                                    )
                                )
                        }
                }
            } finally {
                document.close()
            }
        } catch (e: Exception) {
            // A failure here is only logged at debug level with the exception appended; failed is
            // not set, and rendering still runs with whatever links were collected.
            val cs = CharArray(24)
            cs[14] = (0x5faf xor 0x5fc1).toChar()
            cs[1] = (cs[14].code xor 0x1c).toChar()
            cs[4] = (cs[14].code xor 0x1c).toChar()
            cs[22] = (cs[14].code xor 0x54).toChar()
            cs[19] = (cs[14].code xor 0).toChar()
            cs[12] = (cs[19].code xor 0x1a).toChar()
            cs[9] = (cs[19].code xor 0x1c).toChar()
            cs[20] = (cs[19].code xor 5).toChar()
            cs[2] = (cs[14].code xor 0x1c).toChar()
            cs[8] = (cs[19].code xor 0x1a).toChar()
            cs[17] = (cs[22].code xor 0x56).toChar()
            cs[18] = (cs[1].code xor 0x1b).toChar()
            cs[16] = (cs[17].code xor 0x4c).toChar()
            cs[10] = (cs[16].code xor 0x41).toChar()
            cs[5] = (cs[14].code xor 0x4e).toChar()
            cs[3] = (cs[16].code xor 0x4f).toChar()
            cs[6] = (cs[18].code xor 0xc).toChar()
            cs[0] = (cs[20].code xor 0x2e).toChar()
            cs[7] = (cs[22].code xor 0x42).toChar()
            cs[23] = (cs[5].code xor 0).toChar()
            cs[15] = (cs[1].code xor 0x15).toChar()
            cs[21] = (cs[17].code xor 0x1f).toChar()
            cs[11] = (cs[3].code xor 0xc).toChar()
            cs[13] = (cs[2].code xor 0x1b).toChar()
            DebugLog.debug(String(cs).intern() + e)
        }
    }

    /** Deletes the cached PDF file. */
    private fun deleteCachedFile() {
        // Builds a tag and a message from character arrays and logs them at debug level before
        // deleting.
        try {
            val cs = CharArray(9)
            cs[3] = (0xffffaa01 xor 0xffffaa53).toInt().toChar()
            cs[4] = (cs[3].code xor 0x37).toChar()
            cs[5] = (cs[3].code xor 0x33).toChar()
            cs[7] = (cs[3].code xor 0x37).toChar()
            cs[2] = (cs[3].code xor 0x34).toChar()
            cs[1] = (cs[3].code xor 0x36).toChar()
            cs[0] = (cs[2].code xor 0x36).toChar()
            cs[8] = (cs[5].code xor 0x13).toChar()
            cs[6] = (cs[0].code xor 0x34).toChar()
            val tag = String(cs).intern()
            val cs1 = CharArray(11)
            cs1[0] = (0xffff8f37 xor 0xffff8f73).toInt().toChar()
            cs1[8] = (cs1[0].code xor 0x2d).toChar()
            cs1[2] = (cs1[8].code xor 5).toChar()
            cs1[6] = (cs1[8].code xor 0x49).toChar()
            cs1[5] = (cs1[2].code xor 9).toChar()
            cs1[3] = (cs1[8].code xor 0xc).toChar()
            cs1[4] = (cs1[5].code xor 0x11).toChar()
            cs1[1] = (cs1[5].code xor 0).toChar()
            cs1[9] = (cs1[6].code xor 0x4c).toChar()
            cs1[10] = (cs1[1].code xor 0).toChar()
            cs1[7] = (cs1[1].code xor 3).toChar()
            DebugLog.debug(tag, String(cs1).intern())
            val file = cachedFile
            if (file != null) {
                // The boolean result of delete is ignored, so a file that cannot be removed goes
                // unreported.
                file.delete()
            }
        } catch (e: Exception) {
            // Any exception while logging or deleting is logged as an error and swallowed.
            val cs = CharArray(26)
            cs[4] = (0xfffff474 xor 0xfffff400).toInt().toChar()
            cs[13] = (cs[4].code xor 0x1a).toChar()
            cs[18] = (cs[4].code xor 0x18).toChar()
            cs[7] = (cs[4].code xor 0x10).toChar()
            cs[10] = (cs[18].code xor 0x19).toChar()
            cs[1] = (cs[7].code xor 1).toChar()
            cs[3] = (cs[18].code xor 9).toChar()
            cs[2] = (cs[1].code xor 9).toChar()
            cs[14] = (cs[2].code xor 0x18).toChar()
            cs[24] = (cs[4].code xor 0x1b).toChar()
            cs[15] = (cs[18].code xor 0x4c).toChar()
            cs[16] = (cs[15].code xor 0x46).toChar()
            cs[6] = (cs[3].code xor 0x45).toChar()
            cs[21] = (cs[10].code xor 0x10).toChar()
            cs[19] = (cs[14].code xor 0x11).toChar()
            cs[0] = (cs[3].code xor 0x21).toChar()
            cs[25] = (cs[19].code xor 0x17).toChar()
            cs[9] = (cs[19].code xor 6).toChar()
            cs[23] = (cs[24].code xor 0x1d).toChar()
            cs[12] = (cs[21].code xor 0).toChar()
            cs[22] = (cs[14].code xor 6).toChar()
            cs[8] = (cs[7].code xor 0xb).toChar()
            cs[17] = (cs[15].code xor 0x49).toChar()
            cs[5] = (cs[22].code xor 0x17).toChar()
            cs[20] = (cs[22].code xor 0x52).toChar()
            cs[11] = (cs[2].code xor 1).toChar()
            DebugLog.error(String(cs).intern(), e)
        }
    }

    override fun onCleared() {
        // Runs when the view model is destroyed, so exportCachedFile cannot be used after this
        // point.
        deleteCachedFile()
        super.onCleared()
    }

    companion object
}
