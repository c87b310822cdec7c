/*
 * Calls the SuccessCallback with the result only when the callback is non-null; a null result is
 * passed on as is.
 */
package com.ralderel.sdk.core.internal.utils;

import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.SuccessCallback;

public class OptionalHelper {
    private OptionalHelper() {
    }


    public static <T> void notifySuccess(@Nullable SuccessCallback<T> callback, @Nullable T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
