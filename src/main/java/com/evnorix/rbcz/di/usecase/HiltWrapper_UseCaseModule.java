/*
 * Registers UseCaseModule with Hilt's ViewModelComponent through an empty marker class, so the
 * module's provider methods serve view-model injection.
 */
package com.evnorix.rbcz.di.usecase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ViewModelComponent;

@InstallIn(ViewModelComponent.class)
@dagger.Module
@OriginatingElement(
    topLevelClass = UseCaseModule.class
)
public final class HiltWrapper_UseCaseModule {
}
