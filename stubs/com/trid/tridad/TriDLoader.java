// Stand-in for the TriD 3D engine's loader: it readies an engine folder, then tells the handler.
package com.trid.tridad;

import android.content.Context;
import android.os.Handler;

public class TriDLoader {
	private final String enginePath;

	public TriDLoader(Context context, Handler handler, String appKey, int mode) {
		enginePath = context.getFilesDir() + "/trid";
		handler.sendEmptyMessage(0);
	}

	public String getEnginePath() {
		return enginePath;
	}

	public boolean isLocalEngine() {
		return true;
	}
}
