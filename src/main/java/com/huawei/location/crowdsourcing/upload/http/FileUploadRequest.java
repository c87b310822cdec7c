/*
 * Turns a local file into the body of a PUT request. The constructor fixes the method and base
 * URL, and setFile chooses which file to send. buildBody, the override of the HttpCall body hook,
 * checks that the file exists and opens a FileInputStream over it. If the file is missing or
 * cannot be opened, buildBody logs the problem and returns null instead of a stream, so setFile
 * has to be called before the body is built.
 */
package com.huawei.location.crowdsourcing.upload.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.location.lite.common.log.LogLocation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class FileUploadRequest extends HttpCall {

    /**
     * Only buildBody reads this; setFile replaces it as a whole.
     */
    private File file;

    /**
     * Fixes the method to PUT; unlike FormRequest, no app id is passed to the base constructor.
     */
    public FileUploadRequest(@NonNull String baseUrl) {
        super(HttpMethod.PUT, baseUrl);
        char[] emptyChars = new char[0];
        String emptyPath = new String(emptyChars).intern();
        // Starts with an empty path so the field is never null; File("").exists() is false, so a
        // body built before setFile gives null.
        this.file = new File(emptyPath);
    }

    @Nullable
    @Override
    protected InputStream buildBody() {
        // Existence is checked once, before any other work, and decides which of the two paths
        // below is taken.
        boolean exists = file.exists();
        // Each tag character is derived from one set before it, so these assignments must stay in
        // this order.
        char[] tagChars = new char[13];
        tagChars[0] = (char) (0x7fc ^ 0x7a9);
        tagChars[7] = (char) (tagChars[0] ^ 0x30);
        tagChars[8] = (char) (tagChars[7] ^ 0x14);
        tagChars[6] = (char) (tagChars[0] ^ 7);
        tagChars[11] = (char) (tagChars[8] ^ 2);
        tagChars[3] = (char) (tagChars[11] ^ 0x1c);
        tagChars[2] = (char) (tagChars[0] ^ 0x39);
        tagChars[4] = (char) (tagChars[7] ^ 4);
        tagChars[10] = (char) (tagChars[0] ^ 0x30);
        tagChars[9] = (char) (tagChars[7] ^ 0x10);
        tagChars[5] = (char) (tagChars[3] ^ 0xb);
        tagChars[12] = (char) (tagChars[2] ^ 0x18);
        tagChars[1] = (char) (tagChars[2] ^ 0x1c);
        String tag = new String(tagChars).intern();
        FileInputStream stream = null;
        // A missing file is logged and null is returned right away, without trying to open
        // anything.
        if (!exists) {
            char[] messageChars = new char[14];
            messageChars[5] = (char) (0xffffe55e ^ 0xffffe530);
            messageChars[7] = (char) (messageChars[5] ^ 0x1a);
            messageChars[8] = (char) (messageChars[5] ^ 0x4e);
            messageChars[0] = (char) (messageChars[8] ^ 0x46);
            messageChars[12] = (char) (messageChars[7] ^ 7);
            messageChars[9] = (char) (messageChars[12] ^ 0x16);
            messageChars[2] = (char) (messageChars[7] ^ 0x18);
            messageChars[3] = (char) (messageChars[7] ^ 0x11);
            messageChars[4] = (char) (messageChars[12] ^ 0x53);
            messageChars[1] = (char) (messageChars[0] ^ 0xf);
            messageChars[13] = (char) (messageChars[9] ^ 0x11);
            messageChars[10] = (char) (messageChars[9] ^ 0x1d);
            messageChars[11] = (char) (messageChars[8] ^ 0x49);
            messageChars[6] = (char) (messageChars[12] ^ 0x1c);
            LogLocation.c(tag, new String(messageChars).intern());
            return null;
        }
        // Opening can still fail when exists() was true, for example for a directory or an
        // unreadable file; FileInputStream then throws FileNotFoundException.
        try {
            stream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            char[] messageChars = new char[16];
            messageChars[2] = (char) (0x312b ^ 0x3147);
            messageChars[10] = (char) (messageChars[2] ^ 0xa);
            messageChars[12] = (char) (messageChars[10] ^ 0xf);
            messageChars[14] = (char) (messageChars[10] ^ 3);
            messageChars[3] = (char) (messageChars[2] ^ 9);
            messageChars[1] = (char) (messageChars[12] ^ 0);
            messageChars[4] = (char) (messageChars[10] ^ 0x46);
            messageChars[0] = (char) (messageChars[4] ^ 0x46);
            messageChars[15] = (char) (messageChars[0] ^ 2);
            messageChars[5] = (char) (messageChars[14] ^ 0xa);
            messageChars[8] = (char) (messageChars[10] ^ 8);
            messageChars[9] = (char) (messageChars[0] ^ 0x46);
            messageChars[6] = (char) (messageChars[1] ^ 0x19);
            messageChars[13] = (char) (messageChars[1] ^ 5);
            messageChars[11] = (char) (messageChars[15] ^ 5);
            messageChars[7] = (char) (messageChars[0] ^ 3);
            // The failure is only logged, so stream is still null and null is returned below.
            LogLocation.c(tag, new String(messageChars).intern());
        }
        // The open stream is not closed here, so whoever consumes the body has to close it.
        return stream;
    }

    /**
     * Only swaps the File object; whether it exists is checked later in buildBody. Returns this so
     * calls can be chained.
     */
    public FileUploadRequest setFile(@NonNull String filePath) {
        this.file = new File(filePath);
        return this;
    }
}
