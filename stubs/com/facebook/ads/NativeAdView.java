// Stand-in for the Facebook Audience Network SDK's native ad template: a plain view with the ad's
// text.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {

    public enum Type {
        HEIGHT_300
    }

    public static View render(Context context, NativeAd nativeAd, Type type) {
        // The type argument is ignored here, while the SDK sizes its template by it.
        TextView view = new TextView(context);
        view.setText(nativeAd.getAdBodyText());
        return view;
    }
}
