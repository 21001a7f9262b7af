package com.moengage.inapp.internal.widgets.ratingbar;

/** Stand-in for the in-app module's custom rating bar widget: tag its log tag. */
public class MoECustomRatingBar {
    public final String tag = "InApp_CustomRatingBar";
}
