/*
 * Stand-in for ClipboardUtil of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * Text-change helpers: what was added between two texts, and whether it came from the clipboard.
 */
@Injectable
public class ClipboardUtil {
    /**
     * The part of current that previous lacks (the inserted run), or "" when nothing was added.
     */
    public String extractChange(String previous, String current) {
        if (previous == null || current == null || current.length() <= previous.length()) {
            return "";
        }
        int start = 0;
        while (start < previous.length() && previous.charAt(start) == current.charAt(start)) {
            start++;
        }
        return current.substring(start, start + current.length() - previous.length());
    }

    public boolean clipboardContains(ClipboardManager clipboard, String text) {
        if (clipboard == null || text == null || text.isEmpty() || !clipboard.hasPrimaryClip()) {
            return false;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return false;
        }
        return clip.getItemAt(0).getText().toString().contains(text);
    }
}
