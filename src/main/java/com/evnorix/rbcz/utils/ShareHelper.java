package com.evnorix.rbcz.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Shares what a ShareBuilder collected with another app: the file is stored through MediaStore
 * and handed on by a chooser.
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
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "qr_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        Uri uri = write(builder.context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values,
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
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "receipt_" + System.currentTimeMillis() + ".pdf");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        Uri uri = write(builder.context, MediaStore.Downloads.EXTERNAL_CONTENT_URI, values, stream -> {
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

    private static Uri write(Context context, Uri collection, ContentValues values, Content content) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(collection, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream stream = resolver.openOutputStream(uri)) {
            if (stream == null) {
                return null;
            }
            content.writeTo(stream);
            return uri;
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            return null;
        }
    }

    private static void start(Context context, Intent chooser) {
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
