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
		if(ncon.adView != null)
		{
			ncon.adView.stopLoading();
			ViewGroup viewg = (ViewGroup) ncon.adView.getParent();
			viewg.removeView(ncon.adView);
			ncon.adView.destroy();
			ncon.adView = null;
		}
		ncon.adView = null;
		ncon.stageActivity = null;
		ncon.dispose();
		ncon = null;	
		return null;
	}
}
