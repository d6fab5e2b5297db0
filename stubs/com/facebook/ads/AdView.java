// Stand-in for the Facebook Audience Network SDK's banner: a plain view group; no ad service is
// reached.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private AdListener listener;

    /**
     * adSize is ignored in this stub, while the Audience Network banner uses it for its height.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInLoad.answer(this, placementId, listener, () -> { });
    }
}
