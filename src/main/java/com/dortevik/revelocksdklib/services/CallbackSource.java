/*
 * Declares a single-method callback that a source fires once its work is complete.
 */
package com.dortevik.revelocksdklib.services;

public interface CallbackSource {
    void setCallback(Callback2 callback);
    interface Callback2 {
        void onComplete();
    }
}
