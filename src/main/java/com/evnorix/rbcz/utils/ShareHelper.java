package com.evnorix.rbcz.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shares what a ShareBuilder collected with another app: the file is written to the app's cache
 * and handed on by a chooser through the app's file provider, as the app's other shared documents
 * (PdfDownloader): no storage permission is needed on any Android version the app supports.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    /**
     * Shares the builder's image as a PNG, with the pay-me bundle (if any) as its text.
     */
    public static void shareBitmap(ShareBuilder builder, String title) {
        if (builder.image == null) {
            return;
        }
        Uri uri = write(builder.context, "qr_" + System.currentTimeMillis() + ".png",
                stream -> builder.image.compress(Bitmap.CompressFormat.PNG, 100, stream));
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (builder.bundle != null) {
            intent.putExtra(Intent.EXTRA_TEXT, builder.bundle.toShareText());
        }
        start(builder.context, Intent.createChooser(intent, title));
    }

    /**
     * Shares the builder's PDF document with an e-mail app.
     */
    public static void sharePdfByEmail(ShareBuilder builder) {
        if (builder.document == null) {
            return;
        }
        Uri uri = write(builder.context, "receipt_" + System.currentTimeMillis() + ".pdf", stream -> {
            builder.document.writeTo(stream);
            builder.document.close();
        });
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (builder.title != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, builder.title);
        }
        start(builder.context, Intent.createChooser(intent, builder.title));
    }

    private interface Content {
        void writeTo(OutputStream stream) throws IOException;
    }

    private static Uri write(Context context, String fileName, Content content) {
        File file = new File(context.getCacheDir(), fileName);
        try (OutputStream stream = new FileOutputStream(file)) {
            content.writeTo(stream);
        } catch (IOException e) {
            file.delete();
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider.fileprovider", file);
    }

    private static void start(Context context, Intent chooser) {
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
