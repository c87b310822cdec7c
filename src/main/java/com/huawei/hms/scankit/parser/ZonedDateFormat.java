package com.huawei.hms.scankit.parser;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * <p>Extends {@link SimpleDateFormat} to use a fixed {@link TimeZone} rather than the one set
 * as the default on this device.</p>
 */
class ZonedDateFormat extends SimpleDateFormat {

    final ScanReport session;

    ZonedDateFormat(ScanReport session, String format) {
        super(format);
        this.session = session;
        // The time zone comes from the ID built here, not the device default. An unknown ID makes
        // TimeZone fall back to GMT.
        setTimeZone(TimeZone.getTimeZone(new String(new char[] { (char)(0xffffcc13^0xffffcc46), (char)((0xffffcc13^0xffffcc46)^1), (char)(((0xffffcc13^0xffffcc46)^1)^0x17) }).intern()));
    }
}
