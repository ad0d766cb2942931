/*
 * Shows an ad's 3D content in a full-screen, transparent dialog. The constructor sets up the
 * window and starts a TriDLoader. When the loader posts a message to the handler, loadContentsView
 * builds the layout and adds the 3D view. It then passes the ad and app codes to that view and
 * opens the ad link. When the 3D view reports "on3DViewClosed", its listener posts to
 * close_3d_view, which empties the layout and dismisses the dialog.
 */
package com.galsavan.android.ad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.trid.tridad.OnNotifyListener;
import com.trid.tridad.TriDContentsView;
import com.trid.tridad.TriDLoader;

public class Ad3dview extends Dialog {
    private AdData adData;
    private AdCommon adCommon;
    private TriDLoader loader;
    RelativeLayout TotalLayout;
    TriDContentsView view_3d;
    RelativeLayout.LayoutParams webViewparams;
    WebView adWebView;
    RelativeLayout.LayoutParams close_params;


    Ad3dview(Context context, AdData adData, AdCommon adCommon) {
        super(context);

        this.adData = adData;
        this.adCommon = adCommon;

        // Window features must be requested before any content is set; setContentView runs only
        // later, inside loadContentsView, so this order holds.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 창 배경을 투명하게 설정
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Any message from the loader, whatever its what value, builds the content view; the
        // no-argument Handler posts to the looper of the thread that creates the dialog.
        Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                loadContentsView();
            }
        };

        // The loader keeps this handler; its engine path and local-engine flag are read again when
        // the 3D view is created.
        loader = new TriDLoader(getContext().getApplicationContext(), handler, "1111", 0);
    }

    private void loadContentsView() {

        OnNotifyListener listener = new OnNotifyListener() {

            @Override
            public int onNotify(String msgType, String msg) {
                // Only this message type closes the dialog; every other notification is ignored
                // and answered with 0.
                if(msgType.equals("on3DViewClosed")) {
                    // The close is posted through a handler rather than run here, so removing
                    // views and dismissing happen on that handler's looper thread.
                    close_3d_view.sendEmptyMessage(0);
                }
                return 0;
            }
        };//end onNotifyListener.

       TotalLayout = new RelativeLayout(getContext().getApplicationContext());

        RelativeLayout.LayoutParams Totalparams= new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        TotalLayout.setLayoutParams(Totalparams);
        TotalLayout.setBackgroundColor(Color.TRANSPARENT);

        view_3d = new TriDContentsView(getContext(), null, null, null,  listener, loader.getEnginePath(), false, loader.isLocalEngine());
        view_3d.setBackgroundColor(Color.TRANSPARENT);

        close_params = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // The negative right and top margins place anything using these params slightly past the
        // parent's top-right edge.
        close_params .setMargins(0, -10, -10, 0);

        try {
            TotalLayout.addView(view_3d);
            setContentView(TotalLayout);

            //3D 로그 처리를 위해 필요한 부분
            view_3d.notify("setLogTrackerUrl","http://logtracker.example:13000/log3d?");
            // These values are sent to the 3D view before goToApp, so they are already set when
            // the ad link is opened.
            view_3d.notify("setAdCd", adData.getId());
            view_3d.notify("setAppCode", adCommon.getAppCode());
            view_3d.notify("setScode", adCommon.getScode());
            view_3d.notify("setContentsOption","showCloseButton");

            view_3d.goToApp(adData.getLink(), null);

        } catch(Exception e) {
        }

    }//end loadContentsView()

    /**
     * TotalLayout is assigned in loadContentsView, and only the listener created there posts what
     * 0, so the layout exists whenever this case runs.
     */
    private Handler close_3d_view = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 0:
                    TotalLayout.removeAllViews();
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };
}
