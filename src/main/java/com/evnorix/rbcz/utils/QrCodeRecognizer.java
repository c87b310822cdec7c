/*
 * Reads a QR code from a content Uri, either a single image or a PDF, and reports the outcome
 * through an IScanCallBack. Images are decoded off the main thread by an AsyncTask and then handed
 * to detect. PDFs are opened with PdfRenderer and walked one page at a time, with each page
 * rendered to a bitmap and passed to detect. The PDF page loop is chained through callbacks rather
 * than written as a loop: the result for page n decides whether page n+1 is opened, so the
 * renderer stays open until a code is found or the pages run out. Both paths end in
 * PlatformQrCodeDetector.scanQrCode.
 */
package com.evnorix.rbcz.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;

import com.evnorix.rbcz.util.DebugLog;

import java.io.InputStream;
import java.lang.ref.WeakReference;

public class QrCodeRecognizer {

    /**
     * Scans an image to read a QR code
     *
     * @param fileUri  Uri of the image resource
     * @param context  to be used
     * @param callBack where results will be send back
     */
    public void scanImage(Uri fileUri, Context context, IScanCallBack callBack) {
        // Each call creates a new task because an AsyncTask instance can run only once; the task
        // holds this recognizer so that onPostExecute can call detect.
        ScanBitmapAsyncTask task = new ScanBitmapAsyncTask(this, context, fileUri, callBack);
        // Returns at once; the callback fires later, after decoding on a background thread and
        // detection started from the main thread.
        task.execute();
    }

    /**
     * Scans Pdf Document page by page until the first QR code is read
     *
     * @param fileUri  Uri of the document
     * @param context  to be used
     * @param callBack where results will be send back
     */
    public void scanPdf(Uri fileUri, Context context, IScanCallBack callBack) {
        // Builds a log message from a char array, deriving each character from another by XOR, and
        // writes it at info level before any file is opened.
        char[] messageChars = new char[17];
        messageChars[1] = (char) (0x5abd ^ 0x5ade);
        messageChars[8] = (char) (messageChars[1] ^ 0x43);
        messageChars[16] = (char) (messageChars[8] ^ 0x45);
        messageChars[11] = (char) (messageChars[1] ^ 5);
        messageChars[7] = (char) (messageChars[11] ^ 1);
        messageChars[5] = (char) (messageChars[7] ^ 0xe);
        messageChars[13] = (char) (messageChars[11] ^ 0);
        messageChars[6] = (char) (messageChars[11] ^ 8);
        messageChars[2] = (char) (messageChars[8] ^ 0x41);
        messageChars[4] = (char) (messageChars[7] ^ 9);
        messageChars[3] = (char) (messageChars[8] ^ 0x4e);
        messageChars[0] = (char) (messageChars[8] ^ 0x73);
        messageChars[15] = (char) (messageChars[2] ^ 0xd);
        messageChars[9] = (char) (messageChars[11] ^ 0x16);
        messageChars[12] = (char) (messageChars[4] ^ 0x4e);
        messageChars[10] = (char) (messageChars[4] ^ 0xa);
        messageChars[14] = (char) (messageChars[1] ^ 0xa);
        DebugLog.info(new String(messageChars).intern());
        // Both handles start as null so that the catch block can close whichever of them was
        // opened before a failure.
        ParcelFileDescriptor fileDescriptor = null;
        PdfRenderer renderer = null;
        try {
            // Single-character access mode for openFileDescriptor, assembled the same XOR way.
            char[] modeChars = {(char) (0xffff8f74 ^ 0xffff8f06)};
            fileDescriptor =
                    context.getContentResolver().openFileDescriptor(fileUri, new String(modeChars).intern());

            renderer = new PdfRenderer(fileDescriptor);
            int pageCount = renderer.getPageCount();
            // Starts the chain at page index 0; onPageResult closes the renderer later, because
            // page results arrive through the callback. For a document with zero pages,
            // openPage(0) throws, and the catch below reports null.
            scanPage(renderer, pageCount, 0, callBack, context);
        } catch (Exception ex) {
            closeQuietly(renderer);
            closeQuietly(fileDescriptor);
            // Any failure while opening, such as an unreadable Uri or a malformed PDF, ends the
            // scan with a null result.
            callBack.onResult(null);
        }
    }

    /**
     * Closes a resource if present and swallows any exception from close, so that cleanup on a
     * failure path cannot replace the original outcome.
     */
    private static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Scans the document with scanPdf or scanImage depending on its mime type.
     * Does nothing when the mime type is null.
     *
     * @param fileUri  Uri of the resource
     * @param mimeType type of document
     * @param context  to be used
     * @param callBack where results will be send back
     */
    public void scanUri(Uri fileUri, String mimeType, Context context, IScanCallBack callBack) {
        // With a null mime type nothing is scanned and the callback is never invoked, so callers
        // must not wait on it.
        if (mimeType == null) {
            return;
        }
        char[] typeChars = new char[3];
        typeChars[2] = (char) (0x725b ^ 0x723d);
        typeChars[1] = (char) (typeChars[2] ^ 2);
        typeChars[0] = (char) (typeChars[2] ^ 0x16);
        // Any mime type containing this three-character string goes to scanPdf; every other
        // non-null type, unknown ones included, is treated as an image.
        if (mimeType.contains(new String(typeChars).intern())) {
            scanPdf(fileUri, context, callBack);
        } else {
            scanImage(fileUri, context, callBack);
        }
    }

    /**
     * Opens one page and renders it. The lambda captures the page, renderer and index so that the
     * next step knows what to close and where to continue.
     */
    private void scanPage(PdfRenderer renderer, int totalPageCount, int nextIndex, IScanCallBack callBack,
                          Context context) {
        // PdfRenderer allows only one open page at a time, so the previous page must already be
        // closed; onPageResult does this before it recurses.
        PdfRenderer.Page page = renderer.openPage(nextIndex);
        try {
            this.renderPage(page, 2, (s) -> onPageResult(page, callBack, renderer, nextIndex, totalPageCount, context, s),
                    context);
        } catch (RuntimeException ex) {
            // On a synchronous failure the page is closed and the exception rethrown. For page 0
            // the exception reaches the catch in scanPdf, which closes the renderer and reports
            // null.
            closeQuietly(page);
            throw ex;
        }
    }

    private void onPageResult(PdfRenderer.Page page, IScanCallBack callBack, PdfRenderer renderer, int statePageIndex,
                              int totalPageCount, Context context, String r) {
        // Closed first so that the renderer can open the next page.
        page.close();
        if (r != null) {
            // The first non-null result wins, and later pages are never opened.
            callBack.onResult(r);
            renderer.close();
        } else {
            int nextIndex = statePageIndex + 1;
            // Example: with totalPageCount 3, a null result on index 2 gives nextIndex 3, which is
            // not below 3, so the scan ends with null.
            if (nextIndex < totalPageCount) {
                scanPage(renderer, totalPageCount, nextIndex, callBack, context);
            } else {
                callBack.onResult(null);
                renderer.close();
            }
        }
    }

    /**
     * Renders the given PdfPage and scans it for a QR code
     *
     * @param page     to be scanned
     * @param size     scale factor applied to the page size
     * @param callBack where results will be send back
     * @param context  to be used
     */
    private void renderPage(PdfRenderer.Page page, int size, IScanCallBack callBack, Context context) {
        // Info message, followed by the scale factor, built from a char array like the others.
        char[] messageChars = new char[16];
        messageChars[1] = (char) (0xffffd48b ^ 0xffffd4e8);
        messageChars[2] = (char) (messageChars[1] ^ 2);
        messageChars[7] = (char) (messageChars[1] ^ 4);
        messageChars[15] = (char) (messageChars[7] ^ 0x47);
        messageChars[9] = (char) (messageChars[15] ^ 0);
        messageChars[3] = (char) (messageChars[1] ^ 0xd);
        messageChars[0] = (char) (messageChars[9] ^ 0x73);
        messageChars[12] = (char) (messageChars[9] ^ 0x41);
        messageChars[14] = (char) (messageChars[15] ^ 0x45);
        messageChars[10] = (char) (messageChars[14] ^ 0x16);
        messageChars[5] = (char) (messageChars[3] ^ 0x1e);
        messageChars[8] = (char) (messageChars[7] ^ 2);
        messageChars[6] = (char) (messageChars[8] ^ 4);
        messageChars[13] = (char) (messageChars[10] ^ 0x1f);
        messageChars[11] = (char) (messageChars[6] ^ 2);
        messageChars[4] = (char) (messageChars[9] ^ 0);
        DebugLog.info(new String(messageChars).intern() + size);
        // Bitmap dimensions are the page size in points multiplied by size. A 612 by 792 page at
        // size 2 gives 1224 by 1584 pixels, about 7.7 MB at four bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * size, page.getHeight() * size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts fully transparent; filling it white first gives the page a
        // white background wherever the PDF paints nothing.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // A null clip and a null transform render the whole page stretched to fill the bitmap.
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        // Debug message with the rendered width and height, assembled from two char arrays placed
        // around the numbers.
        char[] prefixChars = new char[20];
        prefixChars[11] = (char) (0xffffe210 ^ 0xffffe274);
        prefixChars[2] = (char) (prefixChars[11] ^ 5);
        prefixChars[17] = (char) (prefixChars[11] ^ 5);
        prefixChars[15] = (char) (prefixChars[11] ^ 0x10);
        prefixChars[19] = (char) (prefixChars[15] ^ 0x54);
        prefixChars[4] = (char) (prefixChars[17] ^ 0x41);
        prefixChars[3] = (char) (prefixChars[15] ^ 0x1a);
        prefixChars[12] = (char) (prefixChars[4] ^ 0);
        prefixChars[6] = (char) (prefixChars[2] ^ 4);
        prefixChars[16] = (char) (prefixChars[3] ^ 3);
        prefixChars[18] = (char) (prefixChars[15] ^ 4);
        prefixChars[5] = (char) (prefixChars[19] ^ 0x44);
        prefixChars[14] = (char) (prefixChars[17] ^ 8);
        prefixChars[13] = (char) (prefixChars[6] ^ 7);
        prefixChars[0] = (char) (prefixChars[15] ^ 7);
        prefixChars[1] = (char) (prefixChars[2] ^ 2);
        prefixChars[10] = (char) (prefixChars[5] ^ 1);
        prefixChars[9] = (char) (prefixChars[19] ^ 0x44);
        prefixChars[7] = (char) (prefixChars[19] ^ 0x43);
        prefixChars[8] = (char) (prefixChars[7] ^ 0xc);
        String prefix = new String(prefixChars).intern();
        int width = bitmap.getWidth();
        char[] middleChars = new char[3];
        middleChars[1] = (char) (0x762b ^ 0x7653);
        middleChars[2] = (char) (middleChars[1] ^ 0x58);
        middleChars[0] = (char) (middleChars[2] ^ 0);
        DebugLog.debug(prefix + width + new String(middleChars).intern() + bitmap.getHeight());
        // The callback passed on here is the lambda from scanPage, so its result drives the page
        // chain.
        detect(bitmap, callBack, context);
    }


    /**
     * Scans a given bitmap for a QR code
     *
     * @param bitmap   to be scanned
     * @param context  to be used
     * @param callBack where results will be send back
     */
    public void detect(Bitmap bitmap, IScanCallBack callBack, Context context) {
        // Shared by the image and PDF paths; on the image path the bitmap is null when decoding
        // failed.
        PlatformQrCodeDetector.scanQrCode(context, bitmap, callBack);
    }


    /**
     * Interface used as callback channel to return QR code from image
     */
    public interface IScanCallBack {
        /**
         * Receives null when a PDF has no readable code or cannot be opened.
         */
        void onResult(String result);
    }


    /**
     * Decodes the image on a background thread and starts detection from onPostExecute on the main
     * thread.
     */
    private static class ScanBitmapAsyncTask extends AsyncTask<Void, Void, Bitmap> {

        private final QrCodeRecognizer recognizer;

        /**
         * Held weakly so that a pending task does not keep the Context alive.
         */
        private final WeakReference<Context> contextRef;
        private final Uri uri;
        private final IScanCallBack callBack;

        private ScanBitmapAsyncTask(QrCodeRecognizer recognizer, Context context, Uri uri, IScanCallBack callBack) {
            this.recognizer = recognizer;
            this.contextRef = new WeakReference<>(context);
            this.uri = uri;
            this.callBack = callBack;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at half width and half height, a quarter of the pixels; a 4000 by 3000
                // photo becomes 2000 by 1500.
                options.inSampleSize = 2;
                Context ctx = this.contextRef.get();

                Bitmap bitmap;
                // try-with-resources closes the stream even if decoding throws. A collected
                // context makes ctx null, and the resulting exception is caught below.
                try (InputStream input = ctx.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(input, null,
                            options);
                }

                // decodeStream returns null for data it cannot decode, which makes this call throw
                // and ends in the catch block.
                ColorSpace colorSpace = bitmap.getColorSpace();
                // Only a bitmap with a known color space that is not sRGB is copied; sRGB bitmaps
                // and bitmaps without a color space are returned as decoded.
                if (colorSpace != null && !colorSpace.isSrgb()) {
                    // Bitmaps outside sRGB are copied to ARGB_8888
                    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                }
                return bitmap;
            } catch (Exception ex) {
                // Error message logged together with the exception, built from a char array; the
                // method then returns null.
                char[] messageChars = new char[19];
                messageChars[13] = (char) (0xffffedbb ^ 0xffffed9b);
                messageChars[8] = (char) (messageChars[13] ^ 0x69);
                messageChars[12] = (char) (messageChars[8] ^ 0xc);
                messageChars[18] = (char) (messageChars[13] ^ 0x72);
                messageChars[4] = (char) (messageChars[8] ^ 0x69);
                messageChars[6] = (char) (messageChars[4] ^ 0x72);
                messageChars[11] = (char) (messageChars[8] ^ 0xe);
                messageChars[3] = (char) (messageChars[11] ^ 9);
                messageChars[10] = (char) (messageChars[4] ^ 0x61);
                messageChars[14] = (char) (messageChars[13] ^ 0x65);
                messageChars[17] = (char) (messageChars[18] ^ 0x1d);
                messageChars[9] = (char) (messageChars[11] ^ 0xa);
                messageChars[7] = (char) (messageChars[6] ^ 0x72);
                messageChars[16] = (char) (messageChars[18] ^ 0);
                messageChars[0] = (char) (messageChars[6] ^ 1);
                messageChars[1] = (char) (messageChars[8] ^ 0xa);
                messageChars[2] = (char) (messageChars[10] ^ 0);
                messageChars[15] = (char) (messageChars[14] ^ 0x17);
                messageChars[5] = (char) (messageChars[12] ^ 0x14);
                DebugLog.error(new String(messageChars).intern(), ex);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // If the context was collected while decoding, detection is skipped and the callback
            // is never called.
            Context ctx = this.contextRef.get();
            if (ctx != null) {
                this.recognizer.detect(bitmap, this.callBack, ctx);
            }
        }
    }
}
