/*
 * Stand-in for SdkStatusService of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.services;

import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * What the app may log about the SDK: ids, position, whether it runs, requests handled.
 */
@Injectable
public class SdkStatusService {
    private String sessionId;
    private String userId;
    private String position;
    private boolean running;
    private int processedRequests;

    public SdkStatusService() {
    }

    void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    void setUserId(String userId) {
        this.userId = userId;
    }

    void setPosition(String position) {
        this.position = position;
    }

    void setRunning(boolean running) {
        this.running = running;
    }

    void setProcessedRequests(int processedRequests) {
        this.processedRequests = processedRequests;
    }

    public SdkStatus getStatus() {
        return new SdkStatus(sessionId, userId, position, running, processedRequests);
    }

    public static final class SdkStatus {
        private final String currentSessionId;
        private final String currentUserId;
        private final String currentPosition;
        private final boolean running;
        private final int processedRequests;

        SdkStatus(String sessionId, String userId, String position, boolean running, int processedRequests) {
            this.currentSessionId = sessionId;
            this.currentUserId = userId;
            this.currentPosition = position;
            this.running = running;
            this.processedRequests = processedRequests;
        }

        public String getCurrentSessionId() {
            return currentSessionId;
        }

        public String getCurrentUserId() {
            return currentUserId;
        }

        public String getCurrentPosition() {
            return currentPosition;
        }

        public boolean isRunning() {
            return running;
        }

        public int getProcessedRequests() {
            return processedRequests;
        }
    }
}
