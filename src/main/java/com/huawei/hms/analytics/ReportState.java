/*
 * Holds the outcome fields and creation time of one report, so callers can fill in results and
 * measure how long it took.
 */
package com.huawei.hms.analytics;

public final class ReportState {
    private long createdAt;
    public String resultCode;
    public String resultMessage;
    public String resultDetail;
    public String status;

    public ReportState() {
        this.status = new String(new char[]{(char) (0x1DC6 ^ 0x1DF7)}).intern();
        String empty = "";
        this.resultCode = empty;
        this.resultMessage = empty;
        this.resultDetail = empty;
        this.createdAt = System.currentTimeMillis();
    }

    /**
     * Milliseconds since construction, measured on the wall clock, so a clock change between the
     * two readings skews it.
     */
    public final long getElapsedTime() {
        return System.currentTimeMillis() - this.createdAt;
    }

    public interface ReportCallback {
        void onComplete();

        void onError(String errorMessage);
    }
}
