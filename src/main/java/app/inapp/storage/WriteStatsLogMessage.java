/*
 * Returns a fixed log prefix for campaign triggering, state updates or stats writing, picked by
 * caseIndex on each invoke() call.
 */
package app.inapp.storage;

import inapp.InAppLocalRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the log message for the local repository; caseIndex selects the message.
public final class WriteStatsLogMessage extends Lambda<Object> implements Function0<Object> {
    public final int caseIndex;
    public final InAppLocalRepository repository;

    public WriteStatsLogMessage(InAppLocalRepository multiRoleHolder, int i) {
        super(0);
        this.caseIndex = i;
        this.repository = multiRoleHolder;
    }

    @Override
    public final Object invoke() {
        // Indexes 1 and 2 give the same updateStateForCampaign text; 3 gives the full will-write
        // sentence, while 4 and any other value give the bare writeStats prefix.
        switch (this.caseIndex) {
            case 0:
                return "InApp_8.8.1_LocalRepositoryImpl getTriggerCampaigns() : ";
            case 1:
                return "InApp_8.8.1_LocalRepositoryImpl updateStateForCampaign() : ";
            case 2:
                return "InApp_8.8.1_LocalRepositoryImpl updateStateForCampaign() : ";
            case 3:
                return "InApp_8.8.1_LocalRepositoryImpl writeStats(): will write in-app stats to storage.";
            default:
                return "InApp_8.8.1_LocalRepositoryImpl writeStats() : ";
        }
    }
}
