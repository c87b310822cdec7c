/*
 * Supplies the visitor variant of the core API delegate. The constructor passes the VISITOR API
 * type and a new WebViewVisitorDelegate to CoreApiDelegate. When the base class calls
 * createCoreModule, the delegate builds a CoreApiModuleVisitor and keeps it, and getCoreApiModule
 * returns that same instance under its visitor interface type.
 */
package com.ralderel.sdk.core.internal.visitor;

import android.app.Application;

import com.ralderel.sdk.core.configuration.RalderelClientConfiguration;
import com.ralderel.sdk.core.internal.IRalderelCoreApiDelegate;
import com.ralderel.sdk.core.internal.RalderelCore;
import com.ralderel.sdk.core.internal.delegate.CoreApiDelegate;
import com.ralderel.sdk.core.internal.module.CoreApiModule;
import com.ralderel.sdk.core.internal.module.IConfigurableModule;
import com.ralderel.sdk.core.internal.visitor.webview.WebViewVisitorDelegate;
import com.ralderel.sdk.core.internal.webview.WebViewController;

public class VisitorApiDelegate extends CoreApiDelegate {

    /**
     * Stays null until createCoreModule runs, so getCoreApiModule returns null before then.
     */
    private CoreApiModuleVisitor visitorModule;

    public VisitorApiDelegate() {
        super(IRalderelCoreApiDelegate.RalderelApiType.VISITOR, new WebViewVisitorDelegate());
    }

    @Override
    protected CoreApiModule createCoreModule(
            final RalderelClientConfiguration clientConfiguration, final RalderelCore<? extends IRalderelCoreApiDelegate> ralderelCore,
            final WebViewController webViewController,
            final Application application,
            final IConfigurableModule[] configurableModules,
            final String[] enabledApiModules
    ) {
        // The core is passed as the module's core provider, and the preferences storage is taken
        // from the client configuration rather than passed in separately.
        visitorModule = new CoreApiModuleVisitor(ralderelCore, webViewController, application, clientConfiguration.getPreferencesStorage(), configurableModules, enabledApiModules);
        return visitorModule;
    }

    @Override
    public ICoreApiModuleVisitor getCoreApiModule() {
        return visitorModule;
    }
}
