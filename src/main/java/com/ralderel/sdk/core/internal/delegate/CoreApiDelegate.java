/*
 * Wires the core web view and its API modules together for one API type. createWebViewController
 * stores client certificate data in the background, builds the WebViewController, creates the
 * conversation and UI modules, and collects custom modules from the extra factories. It then asks
 * the subclass for the core module and defers attaching custom modules until the web view runs.
 * deinit destroys everything in turn and empties the custom list, so the getters return null
 * before creation and after teardown. The custom module list is guarded by its own monitor,
 * because collection, attachment and teardown can run on different threads.
 */
package com.ralderel.sdk.core.internal.delegate;

import android.app.Application;

import com.ralderel.sdk.core.callback.BackButtonCallback;
import com.ralderel.sdk.core.configuration.RalderelClientConfiguration;
import com.ralderel.sdk.core.configuration.RalderelDownloadHandler;
import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage;
import com.ralderel.sdk.core.internal.IRalderelCoreApiDelegate;
import com.ralderel.sdk.core.internal.RalderelCore;
import com.ralderel.sdk.core.internal.module.AbstractBaseModule;
import com.ralderel.sdk.core.internal.module.CoreApiModule;
import com.ralderel.sdk.core.internal.module.IConfigurableModule;
import com.ralderel.sdk.core.internal.module.IRalderelModuleFactory;
import com.ralderel.sdk.core.internal.module.conversation.ConversationApiModule;
import com.ralderel.sdk.core.internal.module.conversation.IConversationApiModule;
import com.ralderel.sdk.core.internal.module.ui.IUiApiModule;
import com.ralderel.sdk.core.internal.module.ui.UiApiModule;
import com.ralderel.sdk.core.internal.utils.JsonUtils;
import com.ralderel.sdk.core.internal.webview.IWebViewDelegate;
import com.ralderel.sdk.core.internal.webview.RalderelWebView;
import com.ralderel.sdk.core.internal.webview.WebViewController;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class CoreApiDelegate implements IRalderelCoreApiDelegate {
	/**
	 * Custom modules filled by collectModuleNames; every read or write is done inside synchronized
	 * (modules).
	 */
	private final List<AbstractBaseModule> modules = new ArrayList<>();
	private final IWebViewDelegate webViewDelegate;

	protected final RalderelApiType apiType;

	protected CoreApiDelegate(final RalderelApiType apiType,
	                          final IWebViewDelegate webViewDelegate) {

		this.apiType = apiType;
		this.webViewDelegate = webViewDelegate;
	}

	/**
	 * Writes the certificate request data as JSON under a fixed ten-character key assembled at
	 * runtime. If the data is null, nothing is written.
	 */
	private static void storeConfiguration(final RalderelClientConfiguration configuration, final RalderelCore core) {
		if (configuration.getClientCertRequestData() != null) {
			final RalderelPreferencesStorage preferencesStorage = core.getPreferencesStorage();
			final String json = JsonUtils.toJson(configuration.getClientCertRequestData());
			final char[] keyChars = new char[10];
			keyChars[2] = (char) (0x4003 ^ 0x406a);
			keyChars[8] = (char) (keyChars[2] ^ 0x1b);
			keyChars[9] = (char) (keyChars[2] ^ 0x1d);
			keyChars[3] = (char) (keyChars[2] ^ 0xc);
			keyChars[1] = (char) (keyChars[8] ^ 0x1e);
			keyChars[5] = (char) (keyChars[2] ^ 0x1d);
			keyChars[7] = (char) (keyChars[3] ^ 0);
			keyChars[0] = (char) (keyChars[3] ^ 6);
			keyChars[6] = (char) (keyChars[8] ^ 0x31);
			keyChars[4] = (char) (keyChars[8] ^ 0x1c);
			preferencesStorage.putValue(new String(keyChars).intern(), json);
		}
	}

	private CoreApiModule coreModule;
	private ConversationApiModule conversationModule;
	private UiApiModule uiModule;

	@Override
	public void deinit(final VoidCallback successCallback, final DeinitErrorCallback exceptionCallback) {
		// Each built-in module is destroyed and then nulled, so a second deinit skips it and the
		// getters stop handing out destroyed modules.
		if (coreModule != null) {
			coreModule.destroy();
			coreModule = null;
		}
		if (conversationModule != null) {
			conversationModule.destroy();
			conversationModule = null;
		}
		if (uiModule != null) {
			uiModule.destroy();
			uiModule = null;
		}
		// Done under the same lock as attachModulesToView, so no attach pass can iterate the list
		// while it is destroyed and cleared. Clearing lets a later createWebViewController start
		// from an empty list.
		synchronized (modules) {
			for (AbstractBaseModule customModule : modules) {
				customModule.destroy();
			}
			modules.clear();
		}
		// Called even when nothing existed to destroy, for example when deinit runs before
		// createWebViewController.
		successCallback.call();
	}

	@Override
	public IConversationApiModule getConversationApiModule() {
		return conversationModule;
	}

	@Override
	public WebViewController createWebViewController(final RalderelCore<? extends IRalderelCoreApiDelegate> ralderelCore,
	                                                 final Application application,
	                                                 final RalderelClientConfiguration configuration,
	                                                 final RalderelDownloadHandler downloadHandler,
	                                                 final boolean debug,
	                                                 final BackButtonCallback backButtonCallback,
	                                                 final List<IRalderelModuleFactory> additionalModuleFactories) {
		// Runs on its own thread so JSON building and storage do not hold up web view creation.
		// Nothing waits for it, so the write may finish after this method returns.
		new Thread(() -> storeConfiguration(configuration, ralderelCore)).start();
		WebViewController webViewController = new WebViewController(apiType, ralderelCore, application, webViewDelegate, configuration, downloadHandler, backButtonCallback);
		conversationModule = new ConversationApiModule(ralderelCore, webViewController);
		uiModule = new UiApiModule(ralderelCore, webViewController);

		final List<IConfigurableModule> configurableModules = new ArrayList<>();

		final Set<String> customModuleNames;
		// collectModuleNames adds to modules, which an attach pass may be reading, so it runs
		// under the list lock. It also fills configurableModules and returns the custom names
		// handed to the core module.
		synchronized (modules) {
			customModuleNames = IRalderelCoreApiDelegate.collectModuleNames(ralderelCore, modules, configurableModules, additionalModuleFactories, webViewController, application);
		}

		// Created last, so the subclass receives the configurable modules and custom names
		// collected just above. Passing a zero-length array to toArray yields correctly typed
		// arrays.
		coreModule = createCoreModule(configuration, ralderelCore, webViewController, application, configurableModules.toArray(new IConfigurableModule[0]), customModuleNames.toArray(new String[0]));

		// Attachment is handed to runOnWebView together with the debug flag, so custom modules get
		// onWebViewAttached with the RalderelWebView that it supplies.
		webViewController.runOnWebView(this::attachModulesToView, debug);
		return webViewController;
	}

	@Override
	public IWebViewDelegate getWebViewDelegate() {
		return webViewDelegate;
	}

	@Override
	public IUiApiModule getUiApiModule() {
		return uiModule;
	}

	/**
	 * Each subclass supplies the core module for its apiType. The arrays passed in are the
	 * configurable modules and custom module names gathered in createWebViewController.
	 */
	protected abstract CoreApiModule createCoreModule(RalderelClientConfiguration configuration, RalderelCore<? extends IRalderelCoreApiDelegate> ralderelCore, WebViewController webViewController, Application application, IConfigurableModule[] configurableModules, String[] customModuleNames);

	protected void attachModulesToView(RalderelWebView webView) {
		synchronized (modules) {
			for (AbstractBaseModule module : modules) {
				module.onWebViewAttached(webView);
			}
		}
	}
}
