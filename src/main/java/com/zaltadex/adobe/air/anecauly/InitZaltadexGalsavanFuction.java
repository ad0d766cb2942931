/*
 * Saves the context's current activity into stageActivity when ActionScript calls the init
 * function.
 */
package com.zaltadex.adobe.air.anecauly;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class InitZaltadexGalsavanFuction implements FREFunction {
	public FREObject call(FREContext context, FREObject[] args) 
	{
		NativeContext ncon = (NativeContext)context;
		 ncon.stageActivity = ncon.getActivity();
		 return null;
	}
}
