/*
 * Holds the state that the extension's functions share for one context: the stage activity, the ad
 * view and its AdInfo. getFunctions maps each name that ActionScript calls to a function object.
 * dispose detaches and destroys the ad view, then clears all three fields.
 */
package com.zaltadex.adobe.air.anecauly;

import android.app.Activity;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.galsavan.android.ad.AdInfo;
import com.galsavan.android.ad.AdView;

import java.util.HashMap;
import java.util.Map;

public class NativeContext extends FREContext {
		public Activity stageActivity;
		public AdView adView;
		public AdInfo zaltadexAdinfo;
		
		public NativeContext(){    }
	 
	    @Override
	    public void dispose() {
	    	if(adView != null)
			{
				adView.stopLoading();
				// A non-null adView is assumed to still have a parent here; the create function
				// gives it one when it adds the view.
				ViewGroup vg = (ViewGroup) adView.getParent();
				vg.removeView(adView);		
				adView.destroy();
				adView = null;
			}
	    	adView = null;
	    	zaltadexAdinfo = null;
	    	stageActivity = null;
	    }
	 
	    @Override
	    public Map<String, FREFunction> getFunctions() {
	        // A new map with new function instances is built on each call.
	        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
	        functionMap.put("InitZaltadexGalsavanFuction", new InitZaltadexGalsavanFuction());
	        functionMap.put("CreateZaltadexGalsavanFuction", new CreateZaltadexGalsavanFuction());
	        functionMap.put("DestoryZaltadexGalsavanFuction", new DestoryZaltadexGalsavanFuction());
	        functionMap.put("VisibleZaltadexGalsavanFuction", new VisibleZaltadexGalsavanFuction());
	        return functionMap;
	    }
}
