// Stand-in for the Adobe AIR runtime's FREObject: an ActionScript value handed to a function.
package com.adobe.fre;

public class FREObject {
	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) {
		return new FREObject(value);
	}

	/**
	 * Wrong types throw ClassCastException here, not AIR's FRETypeMismatchException.
	 */
	public String getAsString() {
		return (String) value;
	}

	public int getAsInt() {
		return (Integer) value;
	}

	public boolean getAsBool() {
		return (Boolean) value;
	}
}
