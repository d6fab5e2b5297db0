// Stand-in for the Appnext SDK: no ad service is reached.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
