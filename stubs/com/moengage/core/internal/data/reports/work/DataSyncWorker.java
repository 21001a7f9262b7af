package com.moengage.core.internal.data.reports.work;

/** Stand-in for the core module's background data-sync worker: K its log tag. */
public class DataSyncWorker {
    public final String K = "Core_DataSyncWorker";
}
