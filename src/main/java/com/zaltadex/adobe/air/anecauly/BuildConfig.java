package com.zaltadex.adobe.air.anecauly;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
