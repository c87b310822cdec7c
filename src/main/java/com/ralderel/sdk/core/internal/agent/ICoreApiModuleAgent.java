/*
 * Marker interface that narrows ICoreApiModule for the agent variant without adding methods.
 */
package com.ralderel.sdk.core.internal.agent;

import com.ralderel.sdk.core.internal.module.ICoreApiModule;

public interface ICoreApiModuleAgent extends ICoreApiModule {
}
