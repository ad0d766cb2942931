/*
 * Shows or hides the context's AdView from a boolean first argument, and does nothing while adView
 * is null. INVISIBLE keeps the view's layout space; errors are printed, and null is always
 * returned.
 */
package com.zaltadex.adobe.air.anecauly;

import android.view.View;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class VisibleZaltadexGalsavanFuction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		NativeContext ncon = (NativeContext)context;
		try {
			boolean visible = args[0].getAsBool();
			if(ncon.adView != null)
			{
				ncon.adView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return null;
	}
}
