/*
 * Stand-in for DiffResult of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.utils;

/**
 * Where two texts differ: the first differing index, the change in length (new minus old) and
 * the new text.
 */
public final class DiffResult {
    private final int start;
    private final int lengthDelta;
    private final String text;

    private DiffResult(int start, int lengthDelta, String text) {
        this.start = start;
        this.lengthDelta = lengthDelta;
        this.text = text;
    }

    public static DiffResult diff(String current, String previous) {
        String now = current != null ? current : "";
        String before = previous != null ? previous : "";
        int start = 0;
        int max = Math.min(now.length(), before.length());
        while (start < max && now.charAt(start) == before.charAt(start)) {
            start++;
        }
        return new DiffResult(start, now.length() - before.length(), now);
    }

    public int getStart() {
        return start;
    }

    public int getLengthDelta() {
        return lengthDelta;
    }

    public String getText() {
        return text;
    }
}
