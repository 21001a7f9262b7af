/*
 * Builds a log line that appends a test in-app event, with caseIndex choosing between the add and
 * the delete wording on each invoke() call.
 */
package app.inapp.storage;

import inapp.InAppLocalRepository;
import entities.TestInAppEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies a log message that includes the test in-app event; caseIndex selects the message.
public final class NortaVanEventLogMessage extends Lambda<Object> implements Function0<Object> {
    public final int caseIndex;
    public final TestInAppEvent nortaVanEvent;
    public final InAppLocalRepository repository;

    public NortaVanEventLogMessage(InAppLocalRepository multiRoleHolder, TestInAppEvent nortaVanEvent, int i) {
        super(0);
        this.caseIndex = i;
        this.repository = multiRoleHolder;
        this.nortaVanEvent = nortaVanEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Concatenation calls the event's toString(), or writes "null" if the event is
                // null; any index other than 0 selects the delete text.
                return "InApp_8.8.1_LocalRepositoryImpl addNortaVanEvent() : TestInAppEvent \n: " + this.nortaVanEvent;
            default:
                return "InApp_8.8.1_LocalRepositoryImpl deleteNortaVanDataPoint() : Deleting NortaVan DataPoint: " + this.nortaVanEvent;
        }
    }
}
