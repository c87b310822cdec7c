/*
 * Agent-typed core module that adds nothing to CoreApiModule: its constructor forwards all six
 * arguments unchanged, and it implements ICoreApiModuleAgent so that
 * AgentApiDelegate.getCoreApiModule can return it under that narrower type.
 */
package com.ralderel.sdk.core.internal.agent;

import android.app.Application;

import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage;
import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.module.CoreApiModule;
import com.ralderel.sdk.core.internal.module.IConfigurableModule;
import com.ralderel.sdk.core.internal.webview.WebViewController;

public class CoreApiModuleAgent extends CoreApiModule implements ICoreApiModuleAgent {
    public CoreApiModuleAgent(ICoreProvider core, WebViewController webViewController, Application application,
                              RalderelPreferencesStorage preferenceStorage,
                              IConfigurableModule[] configurableModules, String[] extraPermissions) {

        super(core, webViewController, application, preferenceStorage, configurableModules, extraPermissions);

    }
}
