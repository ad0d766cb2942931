/*
 * Entry point the AIR runtime uses to make contexts; every type string gets a new NativeContext,
 * and initialize and dispose do nothing.
 */
package com.zaltadex.adobe.air.anecauly;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class NativeExtension implements FREExtension {

	@Override
	public FREContext createContext(String type) {
		return new NativeContext();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}
}
