package com.ralderel.sdk.core.callback;

/** Callback for a successful result */
public interface SuccessVoidCallback extends SuccessCallback<Void> {}
