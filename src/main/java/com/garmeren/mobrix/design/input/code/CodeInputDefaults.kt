package com.garmeren.mobrix.design.input.code

/** Defaults for code inputs. */
public object CodeInputDefaults
