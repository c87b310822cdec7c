/*
 * Empty package-private marker interface that IUiApiModule extends; it declares no members.
 */
package com.ralderel.sdk.core.internal.module.ui;

interface INativeToJsEventUiApiModule {
}
