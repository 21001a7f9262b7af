/*
 * Supplies NortaVanHelper's log texts as no-argument functions, chosen by a kind fixed at
 * construction; the helper reference is stored, but no text reads it. The kinds group by the
 * helper method that logs them: 0 to 2 in batchAndSyncData, 3 to 6 in createAndSaveBatches, 7 to
 * 11 in syncData, and 12 and 13 in writeEventsToStorage.
 */
package nortavan;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Lazy log messages for NortaVanHelper. Kinds 0 to 12 have fixed texts; 13 and any other value
 * give the writeEventsToStorage error prefix.
 */
public final class NortaVanHelperLog extends Lambda<Object> implements Function0<Object> {
    public final NortaVanHelper $helper;
    public final int kind;

    public NortaVanHelperLog(NortaVanHelper nortaVanHelper, int i) {
        super(0);
        this.kind = i;
        this.$helper = nortaVanHelper;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "InApp_8.8.1_NortaVanHelper batchAndSyncData(): Batch and Sync Test InApp Data";
            case 1:
                return "InApp_8.8.1_NortaVanHelper writeEventsToStorage() : NortaVan Session Termination in Progress,Returning";
            case 2:
                // Texts that end right after the method name, like this one, are used by catch
                // blocks that pass the throwable along with the message.
                return "InApp_8.8.1_NortaVanHelper batchAndSyncData(): ";
            case 3:
                return "InApp_8.8.1_NortaVanHelper createAndSaveBatches() : Create batches for NortaVan Data";
            case 4:
                return "InApp_8.8.1_NortaVanHelper createAndSaveBatches() : Error writing batch";
            case 5:
                return "InApp_8.8.1_NortaVanHelper createAndSaveBatches() : Error deleting data points";
            case 6:
                return "InApp_8.8.1_NortaVanHelper createAndSaveBatches() : ";
            case 7:
                return "InApp_8.8.1_NortaVanHelper syncData() : Sync NortaVan Data";
            case 8:
                return "InApp_8.8.1_NortaVanHelper syncData() : Nothing found to send.";
            case 9:
                return "InApp_8.8.1_NortaVanHelper syncData() : Batch Syncing Failed, returning";
            case 10:
                return "InApp_8.8.1_NortaVanHelper syncData() : Account or SDK Disabled.";
            case 11:
                return "InApp_8.8.1_NortaVanHelper syncData() : ";
            case 12:
                return "InApp_8.8.1_NortaVanHelper writeEventsToStorage() : Writing Events to Storage";
            default:
                return "InApp_8.8.1_NortaVanHelper writeEventsToStorage(): ";
        }
    }
}
