// Stand-in for the Adobe AIR runtime's FREExtension: the runtime loads the extension through it.
package com.adobe.fre;

public interface FREExtension {
	FREContext createContext(String type);

	void initialize();

	void dispose();
}
