/*
 * Builds the agent variant of the core API delegate: the constructor tags it with the AGENT api
 * type and a fresh WebViewAgentDelegate, and createCoreModule creates the CoreApiModuleAgent that
 * getCoreApiModule later hands out under the narrower ICoreApiModuleAgent type.
 */
package com.ralderel.sdk.core.internal.agent.webview;

import android.app.Application;

import com.ralderel.sdk.core.configuration.RalderelClientConfiguration;
import com.ralderel.sdk.core.internal.IRalderelCoreApiDelegate;
import com.ralderel.sdk.core.internal.RalderelCore;
import com.ralderel.sdk.core.internal.agent.CoreApiModuleAgent;
import com.ralderel.sdk.core.internal.agent.ICoreApiModuleAgent;
import com.ralderel.sdk.core.internal.delegate.CoreApiDelegate;
import com.ralderel.sdk.core.internal.module.CoreApiModule;
import com.ralderel.sdk.core.internal.module.IConfigurableModule;
import com.ralderel.sdk.core.internal.webview.WebViewController;

public class AgentApiDelegate extends CoreApiDelegate {

    /**
     * Holds the module from the last createCoreModule call; getCoreApiModule returns null until
     * that call has happened, and a second call replaces the earlier module.
     */
    private CoreApiModuleAgent agentModule;

    public AgentApiDelegate() {
        super(IRalderelCoreApiDelegate.RalderelApiType.AGENT, new WebViewAgentDelegate());
    }

    @Override
    protected CoreApiModule createCoreModule(RalderelClientConfiguration configuration,
                                             RalderelCore<? extends IRalderelCoreApiDelegate> core,
                                             WebViewController webViewController,
                                             Application application,
                                             IConfigurableModule[] configurableModules, String[] extraPermissions) {

        // configuration must be non-null, since its preferences storage is read here and passed on
        // with the other arguments unchanged.
        agentModule = new CoreApiModuleAgent(core, webViewController, application,
                configuration.getPreferencesStorage(), configurableModules, extraPermissions);
        return agentModule;
    }

    @Override
    public ICoreApiModuleAgent getCoreApiModule() {
        return agentModule;
    }
}
