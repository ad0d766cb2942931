package com.zaltadex.adobe.air.anecauly;

import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class DestoryZaltadexGalsavanFuction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		NativeContext ncon = (NativeContext)context;
		
		// Detaches and destroys the ad view, then disposes the whole context, which clears the
		// remaining fields.
		if(ncon.kdukAdView != null)
		{
			ncon.kdukAdView.stopLoading();
			ViewGroup viewg = (ViewGroup) ncon.kdukAdView.getParent();
			viewg.removeView(ncon.kdukAdView);
			ncon.kdukAdView.destroy();
			ncon.kdukAdView = null;
		}
		ncon.kdukAdView = null;
		ncon.stageActivity = null;
		ncon.dispose();
		ncon = null;	
		return null;
	}
}
