/*
 * Predicate matching a module only when its runtime class name equals type exactly, so subclasses
 * fail.
 */
package com.ralderel.sdk.core.internal.configuration

import com.ralderel.sdk.core.RalderelModule

internal class ModuleTypeFilter(val type: String) : (RalderelModule) -> Boolean {
    override fun invoke(module: RalderelModule): Boolean {
        return module.javaClass.name == type
    }
}
