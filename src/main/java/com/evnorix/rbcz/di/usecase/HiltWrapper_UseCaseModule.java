package com.evnorix.rbcz.di.usecase;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Wraps UseCaseModule for Hilt. topLevelClass names the module that this wrapper stands for.
 */
@InstallIn({})
@dagger.Module
@OriginatingElement(
    topLevelClass = UseCaseModule.class
)
public final class HiltWrapper_UseCaseModule {
}
