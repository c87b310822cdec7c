/*
 * Gathers seven state holders, from feature and phase state to camera and recorder state, behind
 * one registry with non-null accessors.
 */
package com.jallelor.sdk.state;

import org.jetbrains.annotations.NotNull;

public interface FeatureRegistry {
   @NotNull
   Result2 featureHolder();

   @NotNull
   PhaseStateHolder phaseHolder();

   @NotNull
   IntProvider resultHolder();

   @NotNull
   SessionStateHolder sessionHolder();

   @NotNull
   ComponentStateHolder componentHolder();

   @NotNull
   CameraStateHolder cameraHolder();

   @NotNull
   ResultProvider recorderHolder();
}
