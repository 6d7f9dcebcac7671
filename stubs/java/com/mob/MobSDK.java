package com.mob;

import android.content.Context;

/**
 * Stand-in for MobSDK, the sharing SDK's core, which no registry serves. The app only starts it;
 * sharing goes through the platform's share chooser (BaseActivity.showShare).
 */
public class MobSDK {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
