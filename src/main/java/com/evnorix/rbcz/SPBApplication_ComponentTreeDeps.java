/*
 * Empty marker whose annotation lets Hilt collect the dependencies of the application's component
 * tree.
 */
package com.evnorix.rbcz;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class SPBApplication_ComponentTreeDeps {}
