/*
 * Builds an AbstractBaseModule from provider, controller and application; that base constructor
 * registers the module with its controller.
 */
package com.ralderel.sdk.core.internal.module;

import android.app.Application;

import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.webview.WebViewController;

public interface IRalderelModuleFactory {

    AbstractBaseModule createModule(ICoreProvider coreProvider, WebViewController webViewController,
                                    Application application);
}
