package com.evnorix.rbcz.iface;

import bootstrap.Bootstrap;

public interface IApplication
{
	boolean begin$ = begin$();

	// Runs the bootstrap as soon as this interface is initialized
	static boolean begin$()
	{
		Bootstrap.run();
		return true;
	}
}
