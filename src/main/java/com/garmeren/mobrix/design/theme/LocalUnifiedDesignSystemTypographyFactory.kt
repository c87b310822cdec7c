/*
 * Exposes typography creation as a no-argument function object, delegating each call to
 * unifiedDesignSystemTypography().
 */
package com.garmeren.mobrix.design.theme

internal object LocalUnifiedDesignSystemTypographyFactory : () -> UnifiedDesignSystemTypography {

    override fun invoke(): UnifiedDesignSystemTypography {
        return unifiedDesignSystemTypography()
    }
}
