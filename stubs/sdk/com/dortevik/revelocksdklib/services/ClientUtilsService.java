/*
 * Stand-in for ClientUtilsService of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.services;

import android.content.Context;

import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * Client-side helpers the SDK offers without a bound application (SdkManager.getClientUtilsService).
 * Nothing in the app calls a member of it.
 */
@Injectable
public class ClientUtilsService {
    private final Context context;

    @Inject
    public ClientUtilsService(Context context) {
        this.context = context;
    }
}
