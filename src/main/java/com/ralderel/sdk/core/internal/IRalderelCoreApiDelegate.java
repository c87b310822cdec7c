/*
 * Contract for the core API layer. It hands out the web view delegate and the core, conversation
 * and UI API modules, builds the WebViewController, and tears the client down through deinit with
 * a success callback and an error callback. The static collectModuleNames helper turns module
 * factories into live modules and gathers the event names they handle.
 */
package com.ralderel.sdk.core.internal;

import android.app.Application;

import com.ralderel.sdk.core.callback.BackButtonCallback;
import com.ralderel.sdk.core.configuration.RalderelClientConfiguration;
import com.ralderel.sdk.core.configuration.RalderelDownloadHandler;
import com.ralderel.sdk.core.internal.module.AbstractBaseModule;
import com.ralderel.sdk.core.internal.module.IConfigurableModule;
import com.ralderel.sdk.core.internal.module.ICoreApiModule;
import com.ralderel.sdk.core.internal.module.IRalderelModuleFactory;
import com.ralderel.sdk.core.internal.module.conversation.IConversationApiModule;
import com.ralderel.sdk.core.internal.module.ui.IUiApiModule;
import com.ralderel.sdk.core.internal.webview.IWebViewDelegate;
import com.ralderel.sdk.core.internal.webview.WebViewController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public interface IRalderelCoreApiDelegate {
    /**
     * Callback that is called when the process of deinitializing the client is completed.
     */
    interface VoidCallback {
        void call();
    }

    /**
     * Declares no methods; DeinitErrorCallbackAdapter implements it to carry a public
     * DeinitializeExceptionCallback into deinit.
     */
    interface DeinitErrorCallback {

    }

    IWebViewDelegate getWebViewDelegate();

    ICoreApiModule getCoreApiModule();

    IConversationApiModule getConversationApiModule();

    IUiApiModule getUiApiModule();

    /**
     * Receives the same module factory list that collectModuleNames consumes, along with the core,
     * configuration, download handler and back-button callback.
     */
    WebViewController createWebViewController(RalderelCore<? extends IRalderelCoreApiDelegate> core,
                                              Application application,
                                              RalderelClientConfiguration configuration,
                                              RalderelDownloadHandler downloadHandler,
                                              boolean immersiveModeRequested,
                                              BackButtonCallback backButtonCallback,
                                              List<IRalderelModuleFactory> moduleFactories);

    /**
     * Fills the caller's modules and configurableModules lists as a side effect, so both lists
     * must accept add. The method returns only the event names.
     */
    static Set<String> collectModuleNames(
        ICoreProvider coreProvider,
        List<AbstractBaseModule> modules,
        List<IConfigurableModule> configurableModules,
        List<IRalderelModuleFactory> moduleFactories,
        WebViewController webViewController,
        Application application
    ) {
        // A set, so an event name that several modules report is kept once. For example, factories
        // reporting ["a","b"] and ["b"] yield {a, b}, while modules still gains two entries.
        Set<String> events = new HashSet<>();
        // With no factories, the lists are left untouched and an empty set is returned.
        for (IRalderelModuleFactory moduleFactory : moduleFactories) {
            AbstractBaseModule module = moduleFactory.createModule(coreProvider, webViewController, application);
            modules.add(module);
            // A configurable module ends up in both lists, in factory order.
            if (module instanceof IConfigurableModule) {
                configurableModules.add((IConfigurableModule) module);
            }
            events.addAll(Arrays.asList(module.getEventNames()));
        }
        return events;
    }

    /**
     * The first callback signals completion; the second receives failures.
     */
    void deinit(final VoidCallback callback, final DeinitErrorCallback deinitErrorCallback);

    enum RalderelApiType {
        VISITOR, AGENT
    }
}
