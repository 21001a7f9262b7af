package com.moengage.pushbase.internal;

/** Stand-in for the push module's intent worker: only its log tag is used here. */
public class MoEPushWorker {
    public final String tag = "PushBase_PushWorker";
}
