package eu.inmite.lib.spayd.writer.impl;

import eu.inmite.lib.spayd.writer.SpaydOptions;

/**
 * SPAYD options with the Czech extensions.
 */
public class CzechSpaydOptions extends SpaydOptions {

	protected String variableSymbol;

	public CzechSpaydOptions variableSymbol(String variableSymbol) {
		this.variableSymbol = variableSymbol;
		return this;
	}

	public String getVariableSymbol() {
		return variableSymbol;
	}
}
