package com.moengage.inapp.internal.activity;

import android.app.Activity;

/** Stand-in for the in-app module's full-screen activity: only its log tag ({@code D}) is used here. */
public class MoEInAppActivity extends Activity {
    public final String D = "InApp_InAppActivity";
}
