/*
 * Returns one fixed log prefix for a local repository operation, chosen by caseIndex each time
 * invoke() is called, so the result depends on the index alone. The caller passes the index that
 * matches the operation being logged. Several indexes map to identical text, so the index, not the
 * string, tells those cases apart.
 */
package app.inapp.storage;

import inapp.InAppLocalRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the log message for the local repository; caseIndex selects the message.
public final class InAppRepositoryLogMessage extends Lambda<Object> implements Function0<Object> {
    public final int caseIndex;
    public final InAppLocalRepository repository;

    public InAppRepositoryLogMessage(InAppLocalRepository multiRoleHolder, int i) {
        super(0);
        this.caseIndex = i;
        this.repository = multiRoleHolder;
    }

    @Override
    public final Object invoke() {
        // Every branch returns a constant, so a given index always yields the same string; shared
        // texts are 15 to 17 (getBatchedData), 20 and 22 (selfHandledCampaigns), 23 and 24
        // (getStats), and 25 and 26 (getStoredCampaigns).
        switch (this.caseIndex) {
            case 0:
                return "InApp_8.8.1_LocalRepositoryImpl addOrUpdateInApp() : ";
            case 1:
                return "InApp_8.8.1_LocalRepositoryImpl addNortaVanEvent(): ";
            case 2:
                return "InApp_8.8.1_LocalRepositoryImpl campaignsEligibleForDeletion() : ";
            // Indexes 3 and 4 both name clearNortaVanSession: 3 adds the clearing note, while 4 is
            // the bare prefix.
            case 3:
                return "InApp_8.8.1_LocalRepositoryImpl clearNortaVanSession(): Clearing Test InApp Data";
            case 4:
                return "InApp_8.8.1_LocalRepositoryImpl clearNortaVanSession(): ";
            case 5:
                return "InApp_8.8.1_LocalRepositoryImpl deleteExpiredCampaigns() : ";
            case 6:
                return "InApp_8.8.1_LocalRepositoryImpl deleteExpiredCampaignsFromDb() :";
            case 7:
                return "InApp_8.8.1_LocalRepositoryImpl deleteStatById() : ";
            // Index 8 carries the deleting note and 9 the bare prefix, both for
            // deleteNortaVanData.
            case 8:
                return "InApp_8.8.1_LocalRepositoryImpl deleteNortaVanData(): Deleting Test InApp Data";
            case 9:
                return "InApp_8.8.1_LocalRepositoryImpl deleteNortaVanData(): ";
            // Indexes 10 and 12 share the deleteInteractionData name: 10 adds the datapoints note
            // and 12 is the bare prefix, while 11 between them names deleteNortaVanEvents.
            case 10:
                return "InApp_8.8.1_LocalRepositoryImpl deleteInteractionData() : Deleting datapoints";
            case 11:
                return "InApp_8.8.1_LocalRepositoryImpl deleteNortaVanEvents() : Deleting NortaVan Data Point Failed";
            case 12:
                return "InApp_8.8.1_LocalRepositoryImpl deleteInteractionData() : ";
            case 13:
                return "InApp_8.8.1_LocalRepositoryImpl getAllCampaignIds() : ";
            case 14:
                return "InApp_8.8.1_LocalRepositoryImpl getAllCampaigns() : ";
            case 15:
                return "InApp_8.8.1_LocalRepositoryImpl getBatchedData() : ";
            case 16:
                return "InApp_8.8.1_LocalRepositoryImpl getBatchedData() : ";
            case 17:
                return "InApp_8.8.1_LocalRepositoryImpl getBatchedData() : ";
            case 18:
                return "InApp_8.8.1_LocalRepositoryImpl getCampaignById() : ";
            case 19:
                return "InApp_8.8.1_LocalRepositoryImpl getGeneralCampaigns() : ";
            case 20:
                return "InApp_8.8.1_LocalRepositoryImpl selfHandledCampaigns() : ";
            case 21:
                return "InApp_8.8.1_LocalRepositoryImpl getPushPermissionRequestCount() : ";
            case 22:
                return "InApp_8.8.1_LocalRepositoryImpl selfHandledCampaigns() : ";
            case 23:
                return "InApp_8.8.1_LocalRepositoryImpl getStats() : ";
            case 24:
                return "InApp_8.8.1_LocalRepositoryImpl getStats() : ";
            case 25:
                return "InApp_8.8.1_LocalRepositoryImpl getStoredCampaigns() : ";
            case 26:
                return "InApp_8.8.1_LocalRepositoryImpl getStoredCampaigns() : ";
            // Index 27 names getNortaVanDataPoints with a fixed batch size note, and 28 reports an
            // empty cursor for getDataPoints.
            case 27:
                return "InApp_8.8.1_LocalRepositoryImpl getNortaVanDataPoints(): Batch Size 100";
            case 28:
                return "InApp_8.8.1_LocalRepositoryImpl getDataPoints() : Empty Cursor";
            // Any index outside 0 to 28 returns the getNortaVanDataPoints prefix, so that text
            // has no number of its own.
            default:
                return "InApp_8.8.1_LocalRepositoryImpl getNortaVanDataPoints() : ";
        }
    }
}
