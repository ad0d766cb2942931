// Stand-in for the TriD 3D engine's listener, which the content tells what happens.
package com.trid.tridad;

public interface OnNotifyListener {
	int onNotify(String msgType, String msg);
}
