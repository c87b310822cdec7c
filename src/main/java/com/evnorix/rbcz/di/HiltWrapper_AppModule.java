/*
 * Marks AppModule for installation into Hilt's SingletonComponent, so its provide methods join the
 * application-wide graph.
 */
package com.evnorix.rbcz.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = AppModule.class)
public final class HiltWrapper_AppModule {
}
