/*
 * Generic error callback keyed by an enum type, with a required message and optional code and
 * details.
 */
package com.ralderel.sdk.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IRalderelApiErrorCallback<E extends Enum<E>> {
    void onError(@NonNull E error, @NonNull String message, @Nullable String code, @Nullable String details);
}
