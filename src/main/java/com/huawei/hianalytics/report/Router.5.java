package com.huawei.hianalytics.report;

import android.content.Context;

import com.huawei.hianalytics.report.config.RequestConfig;
import com.huawei.hianalytics.core.common.logging.Logger2;

/**
 * Writes page-start and switch-state log lines that name the current tag, and sends a page start
 * to AnalyticsReporter only when a context is given and hasData(0) allows it.
 */
public class Router {
    /**
     * Appended to several log lines without a null check. A null tag appends as the text "null"
     * instead of throwing.
     */
    private String tag;

    /**
     * Logs the call first, then stops early on a null context or when hasData(0) is false. Only
     * when both checks pass does it forward the tag and context to AnalyticsReporter.onPageStart.
     */
    public void init(final Context context) {
        // log texts are assembled at runtime from xor-encoded characters
        char[] prefixChars = new char[47];
        prefixChars[3] = (char) (0x2927 ^ 0x2949);
        prefixChars[36] = (char) (prefixChars[3] ^ 0xb);
        prefixChars[21] = (char) (prefixChars[36] ^ 0xb);
        prefixChars[38] = (char) (prefixChars[36] ^ 0x10);
        prefixChars[43] = (char) (prefixChars[36] ^ 0x24);
        prefixChars[37] = (char) (prefixChars[43] ^ 0x22);
        prefixChars[30] = (char) (prefixChars[21] ^ 0x4e);
        prefixChars[16] = (char) (prefixChars[21] ^ 0);
        prefixChars[8] = (char) (prefixChars[37] ^ 0xa);
        prefixChars[28] = (char) (prefixChars[36] ^ 0x4d);
        prefixChars[12] = (char) (prefixChars[37] ^ 0xd);
        prefixChars[7] = (char) (prefixChars[36] ^ 0x11);
        prefixChars[14] = (char) (prefixChars[43] ^ 0x35);
        prefixChars[41] = (char) (prefixChars[16] ^ 0x40);
        prefixChars[34] = (char) (prefixChars[30] ^ 0x45);
        prefixChars[39] = (char) (prefixChars[36] ^ 0x11);
        prefixChars[19] = (char) (prefixChars[41] ^ 0);
        prefixChars[1] = (char) (prefixChars[36] ^ 0xc);
        prefixChars[18] = (char) (prefixChars[37] ^ 6);
        prefixChars[46] = (char) (prefixChars[14] ^ 0x54);
        prefixChars[4] = (char) (prefixChars[3] ^ 0xf);
        prefixChars[9] = (char) (prefixChars[38] ^ 0x16);
        prefixChars[45] = (char) (prefixChars[9] ^ 0x59);
        prefixChars[32] = (char) (prefixChars[21] ^ 0x1d);
        prefixChars[11] = (char) (prefixChars[8] ^ 0x20);
        prefixChars[6] = (char) (prefixChars[12] ^ 0x17);
        prefixChars[44] = (char) (prefixChars[37] ^ 0x24);
        prefixChars[10] = (char) (prefixChars[12] ^ 0x1d);
        prefixChars[0] = (char) (prefixChars[12] ^ 0x26);
        prefixChars[20] = (char) (prefixChars[46] ^ 0x4f);
        prefixChars[25] = (char) (prefixChars[6] ^ 0xc);
        prefixChars[17] = (char) (prefixChars[16] ^ 0xd);
        prefixChars[5] = (char) (prefixChars[21] ^ 2);
        prefixChars[29] = (char) (prefixChars[8] ^ 0x40);
        prefixChars[40] = (char) (prefixChars[0] ^ 0x2d);
        prefixChars[13] = (char) (prefixChars[37] ^ 0x10);
        prefixChars[24] = (char) (prefixChars[17] ^ 0x10);
        prefixChars[27] = (char) (prefixChars[30] ^ 0x45);
        prefixChars[22] = (char) (prefixChars[3] ^ 0x3c);
        prefixChars[31] = (char) (prefixChars[17] ^ 0xa);
        prefixChars[23] = (char) (prefixChars[40] ^ 0);
        prefixChars[42] = (char) (prefixChars[12] ^ 0x3a);
        prefixChars[26] = (char) (prefixChars[12] ^ 3);
        prefixChars[35] = (char) (prefixChars[42] ^ 0x2c);
        prefixChars[15] = (char) (prefixChars[9] ^ 2);
        prefixChars[33] = (char) (prefixChars[32] ^ 0x53);
        prefixChars[2] = (char) (prefixChars[37] ^ 0x22);
        String messagePrefix = new String(prefixChars).intern();
        // The tag goes last, after the fixed prefix.
        String message = new StringBuilder(messagePrefix).append(tag).toString();
        // This tag is rebuilt here and again in setSwitch. The two copies are separate, so
        // changing one does not change the other.
        char[] logTagChars = new char[6];
        // The operands share their upper bits, which cancel in the XOR. Only the low bits remain,
        // so the char cast drops nothing.
        logTagChars[0] = (char) (0xffffabc7 ^ 0xffffabaf);
        logTagChars[2] = (char) (logTagChars[0] ^ 0x1b);
        logTagChars[3] = (char) (logTagChars[0] ^ 0x3b);
        logTagChars[4] = (char) (logTagChars[0] ^ 0xc);
        logTagChars[5] = (char) (logTagChars[2] ^ 0x18);
        logTagChars[1] = (char) (logTagChars[3] ^ 0x3e);
        String logTag = new String(logTagChars).intern();
        // Logged before any check, so even a call with a null context leaves this line in the log.
        Logger2.info(logTag, message);
        // A null context returns before hasData and before AnalyticsReporter are reached, so no
        // page start is sent.
        if (context == null) {
            char[] errorChars = new char[54];
            // A "^ 0" step below copies the same character into a second slot.
            errorChars[41] = (char) (0xffffd394 ^ 0xffffd3b4);
            errorChars[15] = (char) (errorChars[41] ^ 0);
            errorChars[8] = (char) (errorChars[41] ^ 0x49);
            errorChars[19] = (char) (errorChars[15] ^ 0x4f);
            errorChars[36] = (char) (errorChars[8] ^ 0x49);
            errorChars[24] = (char) (errorChars[19] ^ 0x1a);
            errorChars[27] = (char) (errorChars[8] ^ 0x48);
            errorChars[35] = (char) (errorChars[8] ^ 0xe);
            errorChars[23] = (char) (errorChars[27] ^ 0x52);
            errorChars[42] = (char) (errorChars[27] ^ 0x43);
            errorChars[1] = (char) (errorChars[41] ^ 0x4f);
            errorChars[37] = (char) (errorChars[42] ^ 0x15);
            errorChars[16] = (char) (errorChars[15] ^ 0x49);
            errorChars[9] = (char) (errorChars[8] ^ 0x1a);
            errorChars[26] = (char) (errorChars[15] ^ 0x45);
            errorChars[5] = (char) (errorChars[42] ^ 0x1a);
            errorChars[20] = (char) (errorChars[1] ^ 1);
            errorChars[45] = (char) (errorChars[1] ^ 0x1d);
            errorChars[47] = (char) (errorChars[36] ^ 0x43);
            errorChars[51] = (char) (errorChars[27] ^ 0x44);
            errorChars[17] = (char) (errorChars[35] ^ 9);
            errorChars[43] = (char) (errorChars[1] ^ 0xa);
            errorChars[34] = (char) (errorChars[16] ^ 7);
            errorChars[12] = (char) (errorChars[16] ^ 0x1c);
            errorChars[0] = (char) (errorChars[8] ^ 0xa);
            errorChars[30] = (char) (errorChars[23] ^ 0x1c);
            errorChars[6] = (char) (errorChars[45] ^ 6);
            errorChars[52] = (char) (errorChars[12] ^ 0x11);
            errorChars[13] = (char) (errorChars[8] ^ 5);
            errorChars[40] = (char) (errorChars[45] ^ 0x1e);
            errorChars[38] = (char) (errorChars[9] ^ 0x1a);
            errorChars[7] = (char) (errorChars[20] ^ 0x4e);
            errorChars[21] = (char) (errorChars[40] ^ 0x3e);
            errorChars[32] = (char) (errorChars[16] ^ 1);
            errorChars[39] = (char) (errorChars[35] ^ 0xb);
            errorChars[22] = (char) (errorChars[19] ^ 0xa);
            errorChars[53] = (char) (errorChars[37] ^ 0x59);
            errorChars[14] = (char) (errorChars[43] ^ 9);
            errorChars[28] = (char) (errorChars[8] ^ 0x49);
            errorChars[3] = (char) (errorChars[23] ^ 7);
            errorChars[18] = (char) (errorChars[13] ^ 0x4c);
            errorChars[25] = (char) (errorChars[43] ^ 8);
            errorChars[50] = (char) (errorChars[36] ^ 0x44);
            errorChars[33] = (char) (errorChars[50] ^ 0xd);
            errorChars[46] = (char) (errorChars[34] ^ 0xb);
            errorChars[48] = (char) (errorChars[39] ^ 3);
            errorChars[4] = (char) (errorChars[46] ^ 0);
            errorChars[2] = (char) (errorChars[16] ^ 7);
            errorChars[49] = (char) (errorChars[22] ^ 0x17);
            errorChars[11] = (char) (errorChars[12] ^ 0x1b);
            errorChars[44] = (char) (errorChars[35] ^ 0x47);
            errorChars[10] = (char) (errorChars[51] ^ 0x45);
            errorChars[31] = (char) (errorChars[12] ^ 1);
            errorChars[29] = (char) (errorChars[1] ^ 0x21);
            Logger2.warn(logTag, new String(errorChars).intern());
            // Returning here skips the hasData check as well as the report.
            return;
        }
        // When hasData(0) is false, only a warning with the tag is written and the page start is
        // not forwarded.
        if (!hasData(0)) {
            char[] disabledChars = new char[57];
            disabledChars[18] = (char) (0xffffb22d ^ 0xffffb24e);
            disabledChars[21] = (char) (disabledChars[18] ^ 5);
            disabledChars[24] = (char) (disabledChars[21] ^ 0xa);
            disabledChars[3] = (char) (disabledChars[21] ^ 3);
            disabledChars[52] = (char) (disabledChars[21] ^ 0x32);
            disabledChars[35] = (char) (disabledChars[24] ^ 0x1b);
            disabledChars[17] = (char) (disabledChars[21] ^ 3);
            disabledChars[30] = (char) (disabledChars[24] ^ 4);
            disabledChars[33] = (char) (disabledChars[17] ^ 2);
            disabledChars[51] = (char) (disabledChars[52] ^ 0x7a);
            disabledChars[25] = (char) (disabledChars[51] ^ 0);
            disabledChars[45] = (char) (disabledChars[3] ^ 6);
            disabledChars[56] = (char) (disabledChars[24] ^ 0x4c);
            disabledChars[11] = (char) (disabledChars[24] ^ 0x39);
            disabledChars[9] = (char) (disabledChars[11] ^ 0x7c);
            disabledChars[0] = (char) (disabledChars[51] ^ 0x41);
            disabledChars[28] = (char) (disabledChars[35] ^ 0x18);
            disabledChars[23] = (char) (disabledChars[9] ^ 0x40);
            disabledChars[53] = (char) (disabledChars[11] ^ 0x14);
            disabledChars[41] = (char) (disabledChars[52] ^ 0x31);
            disabledChars[7] = (char) (disabledChars[3] ^ 0);
            disabledChars[37] = (char) (disabledChars[51] ^ 0x42);
            disabledChars[2] = (char) (disabledChars[25] ^ 0x7c);
            disabledChars[27] = (char) (disabledChars[37] ^ 0x22);
            disabledChars[44] = (char) (disabledChars[27] ^ 0x2b);
            disabledChars[10] = (char) (disabledChars[25] ^ 0xe);
            disabledChars[15] = (char) (disabledChars[10] ^ 0x43);
            disabledChars[46] = (char) (disabledChars[18] ^ 0xc);
            disabledChars[32] = (char) (disabledChars[51] ^ 0x40);
            disabledChars[43] = (char) (disabledChars[51] ^ 0x5c);
            disabledChars[1] = (char) (disabledChars[24] ^ 2);
            disabledChars[55] = (char) (disabledChars[15] ^ 0x59);
            disabledChars[42] = (char) (disabledChars[53] ^ 0x61);
            disabledChars[34] = (char) (disabledChars[25] ^ 0xe);
            disabledChars[4] = (char) (disabledChars[15] ^ 0x10);
            disabledChars[40] = (char) (disabledChars[4] ^ 0x11);
            disabledChars[48] = (char) (disabledChars[17] ^ 1);
            disabledChars[49] = (char) (disabledChars[33] ^ 2);
            disabledChars[50] = (char) (disabledChars[11] ^ 0x31);
            disabledChars[13] = (char) (disabledChars[32] ^ 0x22);
            disabledChars[54] = (char) (disabledChars[48] ^ 0x23);
            disabledChars[16] = (char) (disabledChars[44] ^ 0xd);
            disabledChars[22] = (char) (disabledChars[16] ^ 9);
            disabledChars[5] = (char) (disabledChars[27] ^ 0x3b);
            disabledChars[47] = (char) (disabledChars[22] ^ 0x13);
            disabledChars[26] = (char) (disabledChars[30] ^ 0x48);
            disabledChars[31] = (char) (disabledChars[1] ^ 7);
            disabledChars[39] = (char) (disabledChars[18] ^ 0x43);
            disabledChars[19] = (char) (disabledChars[10] ^ 0x4b);
            disabledChars[12] = (char) (disabledChars[7] ^ 0x37);
            disabledChars[14] = (char) (disabledChars[2] ^ 0x72);
            disabledChars[20] = (char) (disabledChars[5] ^ 0x55);
            disabledChars[38] = (char) (disabledChars[16] ^ 4);
            disabledChars[29] = (char) (disabledChars[34] ^ 0x54);
            disabledChars[6] = (char) (disabledChars[10] ^ 0x4d);
            disabledChars[36] = (char) (disabledChars[22] ^ 8);
            disabledChars[8] = (char) (disabledChars[45] ^ 0x4b);
            String disabledPrefix = new String(disabledChars).intern();
            // The tag is appended after the fixed text, as in the opening info line.
            Logger2.warn(logTag, new StringBuilder(disabledPrefix).append(tag).toString());
            return;
        }
        // Reached only with a non-null context and hasData(0) true. The same tag used in the log
        // lines goes to the reporter.
        AnalyticsReporter.getInstance().onPageStart(tag, context);
    }

    /**
     * Logs the request, finds the RequestConfig for i, and sets one of two fixed switch texts on
     * it, chosen by enabled. An i with no matching config only produces a warning and changes
     * nothing.
     */
    public void setSwitch(final int i, boolean enabled) {
        // i is boxed to an Integer here. The arguments go to infoFormat in this order, tag first
        // and then i, so any change to the format text must keep that order.
        Object[] args = {tag, i};
        // Built the same way as the tag in init but kept as a local of its own. Its slot order
        // must follow the same rule: a slot is read only after it is set.
        char[] logTagChars = new char[6];
        logTagChars[0] = (char) (0xffff85f0 ^ 0xffff8598);
        logTagChars[2] = (char) (logTagChars[0] ^ 0x1b);
        logTagChars[5] = (char) (logTagChars[0] ^ 3);
        logTagChars[1] = (char) (logTagChars[0] ^ 5);
        logTagChars[4] = (char) (logTagChars[1] ^ 9);
        logTagChars[3] = (char) (logTagChars[0] ^ 0x3b);
        String logTag = new String(logTagChars).intern();
        char[] formatChars = new char[78];
        formatChars[32] = (char) (0xffffa806 ^ 0xffffa874);
        formatChars[41] = (char) (formatChars[32] ^ 0x13);
        formatChars[26] = (char) (formatChars[41] ^ 0x15);
        formatChars[31] = (char) (formatChars[32] ^ 0x26);
        formatChars[8] = (char) (formatChars[41] ^ 8);
        formatChars[63] = (char) (formatChars[8] ^ 0x49);
        formatChars[10] = (char) (formatChars[41] ^ 0x12);
        formatChars[48] = (char) (formatChars[41] ^ 0x41);
        formatChars[64] = (char) (formatChars[41] ^ 0x44);
        formatChars[19] = (char) (formatChars[10] ^ 0x3a);
        formatChars[74] = (char) (formatChars[64] ^ 0x1f);
        formatChars[56] = (char) (formatChars[74] ^ 0x5e);
        formatChars[0] = (char) (formatChars[19] ^ 1);
        formatChars[62] = (char) (formatChars[31] ^ 0x6e);
        formatChars[4] = (char) (formatChars[8] ^ 8);
        formatChars[24] = (char) (formatChars[19] ^ 0x3a);
        formatChars[5] = (char) (formatChars[48] ^ 0x4c);
        formatChars[29] = (char) (formatChars[32] ^ 0x3b);
        formatChars[15] = (char) (formatChars[32] ^ 0x13);
        formatChars[66] = (char) (formatChars[74] ^ 0x1a);
        formatChars[75] = (char) (formatChars[8] ^ 0x49);
        formatChars[43] = (char) (formatChars[63] ^ 8);
        formatChars[28] = (char) (formatChars[8] ^ 0x28);
        formatChars[35] = (char) (formatChars[66] ^ 0x4b);
        formatChars[2] = (char) (formatChars[62] ^ 0x7b);
        formatChars[54] = (char) (formatChars[8] ^ 0x1d);
        formatChars[51] = (char) (formatChars[41] ^ 4);
        formatChars[61] = (char) (formatChars[19] ^ 0x69);
        formatChars[68] = (char) (formatChars[29] ^ 0x69);
        formatChars[57] = (char) (formatChars[66] ^ 0xe);
        formatChars[77] = (char) (formatChars[68] ^ 0x44);
        formatChars[1] = (char) (formatChars[63] ^ 0x49);
        formatChars[42] = (char) (formatChars[29] ^ 0x2e);
        formatChars[58] = (char) (formatChars[43] ^ 0x7c);
        formatChars[7] = (char) (formatChars[75] ^ 0x54);
        formatChars[21] = (char) (formatChars[26] ^ 4);
        formatChars[65] = (char) (formatChars[26] ^ 7);
        formatChars[23] = (char) (formatChars[63] ^ 0xe);
        formatChars[40] = (char) (formatChars[35] ^ 7);
        formatChars[20] = (char) (formatChars[54] ^ 0x19);
        formatChars[46] = (char) (formatChars[2] ^ 0x28);
        formatChars[22] = (char) (formatChars[75] ^ 0x4c);
        formatChars[53] = (char) (formatChars[20] ^ 0x18);
        formatChars[76] = (char) (formatChars[31] ^ 0x71);
        formatChars[50] = (char) (formatChars[58] ^ 0x2c);
        formatChars[71] = (char) (formatChars[53] ^ 0x25);
        formatChars[27] = (char) (formatChars[26] ^ 0x3b);
        formatChars[67] = (char) (formatChars[32] ^ 0x5e);
        formatChars[45] = (char) (formatChars[46] ^ 0x49);
        formatChars[36] = (char) (formatChars[32] ^ 0x1b);
        formatChars[37] = (char) (formatChars[8] ^ 7);
        formatChars[9] = (char) (formatChars[58] ^ 0x37);
        formatChars[13] = (char) (formatChars[63] ^ 0x53);
        formatChars[39] = (char) (formatChars[74] ^ 0x7c);
        formatChars[47] = (char) (formatChars[5] ^ 0x1f);
        formatChars[55] = (char) (formatChars[13] ^ 0x16);
        formatChars[18] = (char) (formatChars[7] ^ 0x11);
        formatChars[52] = (char) (formatChars[55] ^ 6);
        formatChars[6] = (char) (formatChars[54] ^ 0xd);
        formatChars[69] = (char) (formatChars[58] ^ 0);
        formatChars[34] = (char) (formatChars[5] ^ 0xf);
        formatChars[70] = (char) (formatChars[75] ^ 0x79);
        formatChars[14] = (char) (formatChars[40] ^ 0x18);
        formatChars[16] = (char) (formatChars[50] ^ 0x16);
        formatChars[30] = (char) (formatChars[67] ^ 0x68);
        formatChars[3] = (char) (formatChars[68] ^ 0x4e);
        formatChars[60] = (char) (formatChars[43] ^ 0x6f);
        formatChars[38] = (char) (formatChars[28] ^ 0x26);
        formatChars[25] = (char) (formatChars[21] ^ 0x15);
        formatChars[17] = (char) (formatChars[74] ^ 0x59);
        formatChars[49] = (char) (formatChars[31] ^ 0x31);
        formatChars[59] = (char) (formatChars[39] ^ 7);
        formatChars[12] = (char) (formatChars[16] ^ 0);
        formatChars[33] = (char) (formatChars[61] ^ 0x41);
        formatChars[72] = (char) (formatChars[19] ^ 0xc);
        formatChars[44] = (char) (formatChars[28] ^ 0x68);
        formatChars[11] = (char) (formatChars[27] ^ 6);
        formatChars[73] = (char) (formatChars[75] ^ 0);
        // The request is logged before the config lookup, so it is logged whether or not the
        // lookup succeeds.
        Logger2.infoFormat(logTag, new String(formatChars).intern(), args);
        // Whatever selectOperation returns for i is used directly. Null is the only result handled
        // here.
        RequestConfig selectOperation = selectOperation(i);
        // When no config exists for i, the method returns after warning. No switch value is set on
        // anything.
        if (selectOperation == null) {
            char[] missingChars = new char[54];
            // Same rule as the other texts: each slot depends on earlier ones, so reordering these
            // lines changes the message.
            missingChars[34] = (char) (0xfffffcbe ^ 0xfffffcdd);
            missingChars[44] = (char) (missingChars[34] ^ 0xd);
            missingChars[21] = (char) (missingChars[34] ^ 0x59);
            missingChars[7] = (char) (missingChars[34] ^ 0x37);
            missingChars[37] = (char) (missingChars[44] ^ 8);
            missingChars[53] = (char) (missingChars[44] ^ 0x4e);
            missingChars[27] = (char) (missingChars[37] ^ 3);
            missingChars[10] = (char) (missingChars[53] ^ 0x43);
            missingChars[31] = (char) (missingChars[21] ^ 0x5f);
            missingChars[18] = (char) (missingChars[37] ^ 1);
            missingChars[42] = (char) (missingChars[34] ^ 0xc);
            missingChars[51] = (char) (missingChars[42] ^ 0x4f);
            missingChars[49] = (char) (missingChars[51] ^ 0x50);
            missingChars[11] = (char) (missingChars[7] ^ 0x3f);
            missingChars[50] = (char) (missingChars[31] ^ 0);
            missingChars[14] = (char) (missingChars[51] ^ 0x47);
            missingChars[52] = (char) (missingChars[11] ^ 0x51);
            missingChars[35] = (char) (missingChars[11] ^ 4);
            missingChars[19] = (char) (missingChars[53] ^ 8);
            missingChars[29] = (char) (missingChars[50] ^ 4);
            missingChars[25] = (char) (missingChars[31] ^ 0x45);
            missingChars[22] = (char) (missingChars[7] ^ 0x74);
            missingChars[16] = (char) (missingChars[22] ^ 0x4c);
            missingChars[47] = (char) (missingChars[11] ^ 0x1f);
            missingChars[2] = (char) (missingChars[11] ^ 0x1f);
            missingChars[24] = (char) (missingChars[16] ^ 3);
            missingChars[38] = (char) (missingChars[27] ^ 0xc);
            missingChars[26] = (char) (missingChars[29] ^ 0x13);
            missingChars[0] = (char) (missingChars[18] ^ 0x14);
            missingChars[20] = (char) (missingChars[50] ^ 0x4c);
            missingChars[43] = (char) (missingChars[38] ^ 0x1c);
            missingChars[4] = (char) (missingChars[35] ^ 0x2e);
            missingChars[28] = (char) (missingChars[14] ^ 0xb);
            missingChars[13] = (char) (missingChars[51] ^ 0x4e);
            missingChars[41] = (char) (missingChars[21] ^ 0x5c);
            missingChars[12] = (char) (missingChars[22] ^ 0x49);
            missingChars[17] = (char) (missingChars[7] ^ 0x35);
            missingChars[39] = (char) (missingChars[25] ^ 0x47);
            missingChars[30] = (char) (missingChars[14] ^ 0x13);
            missingChars[46] = (char) (missingChars[10] ^ 0x4d);
            missingChars[36] = (char) (missingChars[53] ^ 0x4e);
            missingChars[3] = (char) (missingChars[26] ^ 0x3d);
            missingChars[1] = (char) (missingChars[29] ^ 4);
            missingChars[5] = (char) (missingChars[14] ^ 0x2e);
            missingChars[6] = (char) (missingChars[52] ^ 0x7e);
            missingChars[33] = (char) (missingChars[2] ^ 0x54);
            missingChars[40] = (char) (missingChars[52] ^ 0x1a);
            missingChars[45] = (char) (missingChars[38] ^ 0xd);
            missingChars[15] = (char) (missingChars[52] ^ 0x7c);
            missingChars[23] = (char) (missingChars[43] ^ 0x3b);
            missingChars[48] = (char) (missingChars[21] ^ 0x43);
            missingChars[32] = (char) (missingChars[43] ^ 0x11);
            missingChars[9] = (char) (missingChars[16] ^ 0xd);
            missingChars[8] = (char) (missingChars[12] ^ 0x1b);
            // concat with String.valueOf(i) adds the number after the message with no separator. A
            // negative i keeps its minus sign.
            Logger2.warn(logTag, new String(missingChars).intern().concat(String.valueOf(i)));
            return;
        }
        // Both branches below assign this value, so it is always set before setSwitchValue is
        // called.
        String switchValue;
        if (enabled) {
            // The enabled text is 4 characters long. All four slots are filled in dependency
            // order.
            char[] valueChars = new char[4];
            valueChars[1] = (char) (0xffffb9ea ^ 0xffffb998);
            valueChars[3] = (char) (valueChars[1] ^ 0x17);
            valueChars[2] = (char) (valueChars[3] ^ 0x10);
            valueChars[0] = (char) (valueChars[1] ^ 6);
            switchValue = new String(valueChars).intern();
        } else {
            // The disabled text is 5 characters long. All five slots are filled, starting from
            // slot 4 and working down.
            char[] valueChars = new char[5];
            valueChars[4] = (char) (0x1e03 ^ 0x1e66);
            valueChars[3] = (char) (valueChars[4] ^ 0x16);
            valueChars[0] = (char) (valueChars[3] ^ 0x15);
            valueChars[2] = (char) (valueChars[3] ^ 0x1f);
            valueChars[1] = (char) (valueChars[3] ^ 0x12);
            switchValue = new String(valueChars).intern();
        }
        // Reached only with a non-null config. It receives one of exactly two interned texts, so
        // equal values share one instance.
        selectOperation.setSwitchValue(switchValue);
    }
}
