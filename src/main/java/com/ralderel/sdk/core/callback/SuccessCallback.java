package com.ralderel.sdk.core.callback;

import androidx.annotation.Nullable;

/** Callback for a successful result */
public interface SuccessCallback<T> {


    /**
     * This is going to be called, if the operation was successful.
     * @param data The result data, or <code>null</code>.
     */
    void onSuccess(@Nullable T data);
}
