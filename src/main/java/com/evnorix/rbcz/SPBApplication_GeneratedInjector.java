/*
 * Entry point installed in the singleton component; Hilt_SPBApplication casts its component to
 * this interface and calls inject to fill the application's @Inject fields.
 */
package com.evnorix.rbcz;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({dagger.hilt.components.SingletonComponent.class})
@OriginatingElement(topLevelClass = SPBApplication.class) @GeneratedEntryPoint
public interface SPBApplication_GeneratedInjector {
 void inject(SPBApplication spbApplication);
}
