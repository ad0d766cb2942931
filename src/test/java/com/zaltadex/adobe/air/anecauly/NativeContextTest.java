/*
 * Robolectric tests of the extension's context against a local AdServer. JUnit builds a new
 * instance for each test, so each test gets a fresh activity and context; init hands that context
 * the activity and calls Init on it. The static helpers, also used by AirHostExample, call
 * functions by name and read the ad listener's log line.
 */
package com.zaltadex.adobe.air.anecauly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.galsavan.android.ad.AdView;
import com.galsavan.server.AdServer;
import com.trid.tridad.TriDContentsView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NativeContextTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final NativeContext context = (NativeContext) new NativeExtension().createContext("");

	@BeforeClass
	public static void startServer() throws Exception {
		// One server serves the whole class; since serverUrl is static, every AdView made later
		// asks it.
		AdView.serverUrl = AdServer.start();
	}

	@Before
	public void init() {
		context.setActivity(activity);
		call(context, "InitZaltadexGalsavanFuction");
	}

	/**
	 * An unknown name gets null from the map, so calling it throws NullPointerException.
	 */
	static void call(FREContext context, String name, FREObject... args) {
		context.getFunctions().get(name).call(context, args);
	}

	// Creates an ad at the bottom, lets the main looper run until its listener logs, and returns that line.
	static String create(FREContext context, String pid, String adtype) throws InterruptedException {
		int logs = ShadowLog.getLogsForTag("Zaltadex Galsavan").size();
		call(context, "CreateZaltadexGalsavanFuction", FREObject.newObject(pid),
				FREObject.newObject(RelativeLayout.ALIGN_PARENT_BOTTOM), FREObject.newObject("20"),
				FREObject.newObject("Y"), FREObject.newObject("Y"), FREObject.newObject(true),
				FREObject.newObject("M"), FREObject.newObject("N"), FREObject.newObject(30),
				FREObject.newObject(adtype));
		// The ad arrives on a worker thread and is posted to the main looper, which Robolectric
		// runs only when it is idled here; 500 rounds of 10 ms give it about 5 s.
		for (int i = 0; i < 500 && ShadowLog.getLogsForTag("Zaltadex Galsavan").size() == logs; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// This is the first new line; if none came in time, get throws IndexOutOfBoundsException
		// and the test fails.
		return ShadowLog.getLogsForTag("Zaltadex Galsavan").get(logs).msg;
	}

	@Test
	public void initStoresTheActivity() {
		assertEquals(4, context.getFunctions().size());
		assertSame(activity, context.stageActivity);
	}

	@Test
	public void bannerShowsTheServedAdAtTheRule() throws Exception {
		assertEquals("onReceiveAd", create(context, "p1", "banner"));
		AdView adView = context.adView;
		assertSame(activity.findViewById(android.R.id.content), adView.getParent().getParent());
		assertEquals(RelativeLayout.TRUE,
				((RelativeLayout.LayoutParams) adView.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		// AdServer builds links as serverUrl/adtype/id, so a banner loads, for example, serverUrl
		// + "/banner/1" for the first ad.
		assertTrue(shadowOf(adView).getLastLoadedUrl().startsWith(AdView.serverUrl + "/banner/"));
	}

	@Test
	public void bannerWithoutPidFails() throws Exception {
		// An empty pid makes AdServer answer 404, so AdView's catch reports failure and nothing is
		// loaded.
		assertEquals("onFailedToReceiveAd", create(context, "", "banner"));
		assertNull(shadowOf(context.adView).getLastLoadedUrl());
	}

	@Test
	public void missingArgumentsAreCaught() {
		call(context, "CreateZaltadexGalsavanFuction", FREObject.newObject("p1"));
		call(context, "VisibleZaltadexGalsavanFuction");
	}

	@Test
	public void visibleHidesAndShows() throws Exception {
		create(context, "p1", "banner");
		call(context, "VisibleZaltadexGalsavanFuction", FREObject.newObject(false));
		assertEquals(View.INVISIBLE, context.adView.getVisibility());
		call(context, "VisibleZaltadexGalsavanFuction", FREObject.newObject(true));
		assertEquals(View.VISIBLE, context.adView.getVisibility());
	}

	@Test
	public void destroyTakesTheAdViewOutAndClearsTheContext() throws Exception {
		create(context, "p1", "banner");
		AdView adView = context.adView;
		call(context, "DestoryZaltadexGalsavanFuction");
		assertNull(adView.getParent());
		assertTrue(shadowOf(adView).wasDestroyCalled());
		assertNull(context.adView);
		assertNull(context.zaltadexAdinfo);
		assertNull(context.stageActivity);
	}

	@Test
	public void threeDAdShowsItsContentAndClosesOnClick() throws Exception {
		assertEquals("onReceiveAd", create(context, "p3", "3d"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TriDContentsView view = (TriDContentsView) ((ViewGroup) ((ViewGroup) dialog
				.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		// The server's link is serverUrl/3d/id, so this checks that the ad id reached the view as
		// setAdCd. setAppCode is the pid, and setScode is pid-adtype, here p3-3d.
		assertEquals(AdView.serverUrl + "/3d/" + view.notified.get("setAdCd"), view.link);
		assertEquals("p3", view.notified.get("setAppCode"));
		assertEquals("p3-3d", view.notified.get("setScode"));
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Index 1 relies on this test's log starting empty, with create's onReceiveAd at index 0.
		assertEquals("onCloseInterstitialAd", ShadowLog.getLogsForTag("Zaltadex Galsavan").get(1).msg);
	}
}
