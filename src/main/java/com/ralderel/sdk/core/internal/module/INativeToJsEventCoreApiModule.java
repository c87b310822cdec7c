/*
 * Empty package-private interface that ICoreApiModule extends; it declares no methods.
 */
package com.ralderel.sdk.core.internal.module;

interface INativeToJsEventCoreApiModule {
}
