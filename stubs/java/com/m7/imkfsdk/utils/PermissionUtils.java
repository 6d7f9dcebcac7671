package com.m7.imkfsdk.utils;

/*
 * Stand-in for the 7moor customer-service SDK's permission helper (com.m7.imkfsdk), which no
 * registry serves.
 */

import android.app.Activity;

/**
 * Takes the answer to the chat's permission request (camera, microphone, storage). The stand-in
 * chat screen asks for none, so no request waits for the answer.
 */
public class PermissionUtils {

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
    }
}
