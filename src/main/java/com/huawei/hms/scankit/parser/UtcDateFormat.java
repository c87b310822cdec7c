/*
 * A SimpleDateFormat for the given pattern that sets its time zone in the constructor, using an id
 * built from a char array, and keeps a reference to the report that created it.
 */
package com.huawei.hms.scankit.parser;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

class UtcDateFormat extends SimpleDateFormat {
    final TimedReport owner;

    UtcDateFormat(TimedReport report, String pattern) {
        super(pattern);
        this.owner = report;
        char[] cArr = new char[3];
        cArr[2] = (char) (3894 ^ 3957);
        cArr[1] = (char) (cArr[2] ^ 23);
        cArr[0] = (char) (cArr[2] ^ 22);
        setTimeZone(TimeZone.getTimeZone(new String(cArr).intern()));
    }
}
