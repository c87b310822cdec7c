// Stand-in for the mobile-token SDK (io.getlime PowerAuth, not served by any registry): activation status.
package io.getlime.security.powerauth.core;

public class ActivationStatus {
    public static final int State_Created = 1;
    public static final int State_Pending_Commit = 2;
    public static final int State_Active = 3;
    public static final int State_Blocked = 4;
    public static final int State_Removed = 5;
    public static final int State_Deadlock = 128;

    public final int state;
    public final int failCount;
    public final int maxFailCount;
    private final java.util.Map<String, Object> customObject = new java.util.HashMap<>();

    public ActivationStatus(int state, int failCount, int maxFailCount) {
        this.state = state;
        this.failCount = failCount;
        this.maxFailCount = maxFailCount;
    }

    /** Entries the server attached to the status (none unless set). */
    public java.util.Map<String, Object> getCustomObject() {
        return customObject;
    }

    public int getState() {
        return state;
    }

    /** Attempts left before the activation is blocked. */
    public int getRemainingAttempts() {
        return Math.max(0, maxFailCount - failCount);
    }
}
