/*
 * Runs when ActionScript calls the create function with ten arguments. It builds an AdInfo from
 * them and stores it with a new AdView on the shared NativeContext. The view is wrapped in a
 * full-screen RelativeLayout and laid over the activity, then given one layout rule for its
 * vertical position. The destroy function and dispose later use the stored adView.
 */
package com.zaltadex.adobe.air.anecauly;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.galsavan.android.ad.AdInfo;
import com.galsavan.android.ad.AdListener;
import com.galsavan.android.ad.AdView;

public class CreateZaltadexGalsavanFuction implements FREFunction {	
	private static final String LOGTAG = "Zaltadex Galsavan";
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		final NativeContext ncon = (NativeContext)context;
		final Activity act =  ncon.getActivity();

		try {
			// Arguments are read by fixed position 0 to 9; a missing or wrongly typed argument
			// throws, the catch below logs it, and no view is added.
			String pid = args[0].getAsString();			
			int vert = args[1].getAsInt();
			String age = args[2].getAsString();
			String allow = args[3].getAsString();
			String ani = args[4].getAsString();
			boolean dynamic = args[5].getAsBool();
			String gender = args[6].getAsString();
			
			String gps = args[7].getAsString();
			int inter = args[8].getAsInt();
			String adtype = args[9].getAsString();

			ncon.zaltadexAdinfo = new AdInfo();
			// initData takes the values in a different order from the argument list (type and
			// gender before age, for example), so the two orders must be kept apart when editing.
			ncon.zaltadexAdinfo.initData(pid, adtype, gender, age, gps, ani, allow, inter, dynamic);

			ncon.adView = new AdView(act);

			ncon.adView.setAdListener(new AdListener() {
				
				@Override
				public void onReceiveAd() {
					Log.i(LOGTAG, "onReceiveAd");
				}
				
				@Override
				public void onFailedToReceiveAd(boolean isInterstitialAd) {
					Log.i(LOGTAG, "onFailedToReceiveAd");
				}

				@Override
				public void onCloseInterstitialAd(){
					Log.i(LOGTAG, "onCloseInterstitialAd");
				}
			});
			ncon.adView.setAdInfo(ncon.zaltadexAdinfo);
			RelativeLayout relInLayout = new RelativeLayout(act);
	        RelativeLayout.LayoutParams relInParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
	        relInLayout.addView(ncon.adView);
	        act.addContentView(relInLayout, relInParams);	        
	     
			// addView has already given adView default RelativeLayout params, so they are copied
			// here and a rule is added to the copy.
			RelativeLayout.LayoutParams reSubParams= new RelativeLayout.LayoutParams(ncon.adView.getLayoutParams());
			// vert is used directly as a RelativeLayout rule verb such as
			// RelativeLayout.ALIGN_PARENT_BOTTOM, so the caller must pass that constant's int
			// value.
			reSubParams.addRule(vert);

			ncon.adView.setLayoutParams(reSubParams);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}		
		// Returns null to ActionScript in every case, including on failure.
		return null;
	}	
	
}
