package com.m7.imkfsdk.utils;

/*
 * Stand-in for the 7moor customer-service SDK's emoji helper (com.m7.imkfsdk), which no registry
 * serves.
 */

import android.content.Context;

/**
 * Preloads the chat's emoji table. The stand-in chat screen shows no emoji, so there is nothing
 * to load.
 */
public class FaceConversionUtil {

    private static final FaceConversionUtil INSTANCE = new FaceConversionUtil();

    public static FaceConversionUtil getInstace() {
        return INSTANCE;
    }

    public void getFileText(Context context) {
    }
}
