/*
 * Supplies fixed InAppRepository log messages chosen by a mode number, with nothing appended, so
 * the text depends only on the mode given to the constructor. Callers name messages only by
 * number, so renumbering or reordering the cases changes the text at each call site that uses
 * them.
 */
package inapp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InAppRepositoryLog extends Lambda<Object> implements Function0<Object> {
    /**
     * Cases run from 0 to 23; any other value gives the uploadStats text.
     */
    public final int mode;
    public final InAppRepository repository;

    public InAppRepositoryLog(InAppRepository inAppRepository, int i) {
        super(0);
        this.mode = i;
        this.repository = inAppRepository;
    }

    @Override
    public final Object invoke() {
        // Some messages differ only in small details: 9 and 10 name the same method with different
        // spacing, and 22 matches the default text exactly.
        switch (this.mode) {
            case 0:
                return "InApp_8.8.1_InAppRepository clearDataAndUpdateCache() : ";
            case 1:
                return "InApp_8.8.1_InAppRepository fetchCampaignPayload() : Fetching in-app campaign payload.";
            case 2:
                return "InApp_8.8.1_InAppRepository fetchCampaignPayload() : ";
            case 3:
                return "InApp_8.8.1_InAppRepository fetchCampaignsPayload() : Fetching in-app campaign payloads.";
            case 4:
                return "InApp_8.8.1_InAppRepository fetchCampaignsPayload() : ";
            case 5:
                return "InApp_8.8.1_InAppRepository fetchInAppCampaignMeta() : Fetching in-app campaign meta";
            case 6:
                // Of the two fetchInAppCampaignMeta messages, only mode 6 reports the failure;
                // mode 5 just announces the fetch.
                return "InApp_8.8.1_InAppRepository fetchInAppCampaignMeta() : Meta API Failed.";
            case 7:
                return "InApp_8.8.1_InAppRepository fetchTestCampaignPayload() : Fetching in-app test campaign payload.";
            case 8:
                return "InApp_8.8.1_InAppRepository fetchTestCampaignPayload() : ";
            case 9:
                return "InApp_8.8.1_InAppRepository getInAppCampaignById(): ";
            case 10:
                return "InApp_8.8.1_InAppRepository getInAppCampaignById() : ";
            case 11:
                // Mode 11 reports a missing campaign entity rather than a thrown error.
                return "InApp_8.8.1_InAppRepository getInAppCampaignById(): campaign entity is null";
            case 12:
                return "InApp_8.8.1_InAppRepository getNortaVanMetaData(): Fetching Test InApp Meta Data";
            case 13:
                return "InApp_8.8.1_InAppRepository getNortaVanMetaData(): ";
            case 14:
                return "InApp_8.8.1_InAppRepository logPriorityStageFailure() : logging priority stage failure";
            case 15:
                return "InApp_8.8.1_InAppRepository processError() : ";
            case 16:
                return "InApp_8.8.1_InAppRepository processFailedCampaigns() : ";
            case 17:
                return "InApp_8.8.1_InAppRepository processServerErrorCampaigns() : ";
            case 18:
                // 17 to 19 all belong to processServerErrorCampaigns, and only 18 says the parsing
                // error could not be logged.
                return "InApp_8.8.1_InAppRepository processServerErrorCampaigns(): couldn't log payload parsing error";
            case 19:
                return "InApp_8.8.1_InAppRepository processServerErrorCampaigns(): ";
            case 20:
                return "InApp_8.8.1_InAppRepository syncNortaVanEvents(): ";
            case 21:
                return "InApp_8.8.1_InAppRepository updateCache() : Updating cache";
            case 22:
                return "InApp_8.8.1_InAppRepository uploadStats() : ";
            case 23:
                return "InApp_8.8.1_InAppRepository uploadStats() : Not pending batches";
            default:
                return "InApp_8.8.1_InAppRepository uploadStats() : ";
        }
    }
}
