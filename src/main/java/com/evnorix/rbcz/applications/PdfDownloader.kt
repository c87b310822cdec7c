package com.evnorix.rbcz.applications

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.core.content.FileProvider
import com.evnorix.rbcz.util.DocumentDownloader
import java.io.File

/**
 * Files of downloaded PDF documents live in the app cache; they are opened or shared with other
 * apps through the app's file provider.
 */
object PdfDownloader {

    private const val PDF_MIME_TYPE = "application/pdf"

    private fun authority(context: Context) = context.packageName + ".provider.fileprovider"

    private tailrec fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

    /** The cache file a document of this name is downloaded to. */
    fun getDocumentFile(context: Context, fileName: String): File? =
        DocumentDownloader.getCacheFile(context, fileName)

    /** The cache file a new document of this name is written to. */
    fun createFile(context: Context, fileName: String): File =
        DocumentDownloader.getCacheFile(context, fileName)

    /** Offers the apps that view PDF files; without an activity nothing is opened. */
    fun openPdf(context: Context, file: File) {
        val activity = context.findActivity() ?: return
        DocumentDownloader.createOpenFileIntent(activity, authority(context), file, PDF_MIME_TYPE)
            ?.let { activity.startActivity(it) }
    }

    /** Offers the apps that take a shared PDF file, e.g. a payment confirmation. */
    fun shareTransactions(context: Context, file: File) {
        val uri = FileProvider.getUriForFile(context, authority(context), file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType(PDF_MIME_TYPE)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
