/*
 * Groups upload data: a category and a content string fixed at construction, plus a growing list
 * of UploadRecord entries, each with a name, a length and an attribute map.
 */
package com.huawei.location.crowdsourcing.upload.entity;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UploadBatch {

    public final String category;

    public final String content;
    /**
     * The reference is final but the list starts empty and can be appended to; it is a LinkedList,
     * so adding is cheap but indexed access walks the list.
     */
    public final List<UploadRecord> records = new LinkedList();

    public static class UploadRecord {

        public final Map<String, String> attributes;

        public final String name;

        public final long length;

        /**
         * The attribute map is stored as passed, without copying, so later changes the caller
         * makes to it show through this record.
         */
        public UploadRecord(String name, long length, Map<String, String> attributes) {
            this.name = name;
            this.length = length;
            this.attributes = attributes;
        }
    }

    public UploadBatch(@NonNull String category, @NonNull String content) {
        this.category = category;
        this.content = content;
    }
}
