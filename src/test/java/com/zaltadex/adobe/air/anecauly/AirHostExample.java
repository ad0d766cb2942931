/*
 * Plays the AIR runtime under Robolectric: it loads the extension, gives the context an activity
 * and calls functions by name, printing results instead of asserting. After Destory, a new context
 * is made and Init is called again, since NativeContextTest expects Destory to clear the activity.
 * The 3D dialog is then closed by clicking its content.
 */
package com.zaltadex.adobe.air.anecauly;

import static com.zaltadex.adobe.air.anecauly.NativeContextTest.call;
import static com.zaltadex.adobe.air.anecauly.NativeContextTest.create;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.galsavan.android.ad.AdView;
import com.galsavan.server.AdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the AIR runtime's part: loads the extension and calls its functions by name as an AIR app
 * does, then prints what each step left.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
	@Test
	public void run() throws Exception {
		// Robolectric prints android.util.Log calls to stdout, so the listener's log lines appear
		// among the printed ones.
		ShadowLog.stream = System.out;
		AdView.serverUrl = AdServer.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		NativeExtension extension = new NativeExtension();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(activity);
		call(context, "InitZaltadexGalsavanFuction");
		create(context, "app1", "banner");
		AdView adView = ((NativeContext) context).adView;
		// getRules() holds RelativeLayout.TRUE (-1) for a set rule and 0 otherwise, so -1 here
		// means the view is bottom-aligned.
		System.out.println("rule: " + ((RelativeLayout.LayoutParams) adView.getLayoutParams())
				.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] + ", loaded: " + shadowOf(adView).getLastLoadedUrl());
		call(context, "VisibleZaltadexGalsavanFuction", FREObject.newObject(false));
		// Prints View.INVISIBLE (4), then View.VISIBLE (0) below.
		System.out.println("Visible false: " + adView.getVisibility());
		call(context, "VisibleZaltadexGalsavanFuction", FREObject.newObject(true));
		System.out.println("Visible true: " + adView.getVisibility());
		call(context, "DestoryZaltadexGalsavanFuction");
		System.out.println("Destory, parent: " + adView.getParent());

		context = extension.createContext("");
		context.setActivity(activity);
		call(context, "InitZaltadexGalsavanFuction");
		create(context, "app1", "3d");
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println("3D shows: " + dialog.isShowing());
		((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
		// Idling runs anything the click posted to the main looper before isShowing is read.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("3D shows after a click: " + dialog.isShowing());
	}
}
