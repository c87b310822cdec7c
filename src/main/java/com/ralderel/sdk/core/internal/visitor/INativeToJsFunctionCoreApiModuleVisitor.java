/*
 * Empty package-private marker interface extended by ICoreApiModuleVisitor.
 */
package com.ralderel.sdk.core.internal.visitor;

interface INativeToJsFunctionCoreApiModuleVisitor {
}
