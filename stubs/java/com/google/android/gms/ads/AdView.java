// Stand-in for the AdMob SDK (not served by any registry): a banner of an ad service that serves
// no ads. Each load reports "no fill" to the listener, posted so that a listener set after
// loadAd gets it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /**
     * These three do nothing here, whereas the SDK's AdView pauses, resumes and destroys its ad.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
