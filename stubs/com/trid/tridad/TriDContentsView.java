// Stand-in for the TriD 3D engine's content view: it renders nothing and keeps what it is told;
// a click is its close button, as with the "showCloseButton" option.
package com.trid.tridad;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TriDContentsView extends View {
	public final Map<String, String> notified = new HashMap<String, String>();
	public String link;

	public TriDContentsView(Context context, Object a, Object b, Object c, final OnNotifyListener listener,
			String enginePath, boolean b2, boolean localEngine) {
		super(context);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onNotify("on3DViewClosed", "");
			}
		});
	}

	public void notify(String msgType, String msg) {
		notified.put(msgType, msg);
	}

	public void goToApp(String link, Object params) {
		this.link = link;
	}
}
