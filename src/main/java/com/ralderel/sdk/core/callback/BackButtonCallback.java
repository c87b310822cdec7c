package com.ralderel.sdk.core.callback;

/**
 * Single abstract method, so the callback can be supplied as a lambda.
 */
@FunctionalInterface
public interface BackButtonCallback {
    /**
     * @param fullExit Indicates if the user is exiting.
     * @return The boolean return value must indicate if the button press was handled by the callback or not.
     */
    boolean onBackPressed(boolean fullExit);
}
