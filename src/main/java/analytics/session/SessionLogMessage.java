/*
 * Builds the log texts for SessionHandler's session handling. Each instance holds a handler and an
 * id, and invoke() turns the id into a fixed string, appending the handler's current session for
 * ids 1, 4, 8 and 10. The handler's session is read when invoke() runs, not when the instance is
 * created, so those texts show the session as it is at that moment.
 */
package analytics.session;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SessionLogMessage extends Lambda implements Function0 {
    /**
     * Ids 0 to 14 have their own branches. Id 15 and every other value take the default branch,
     * which repeats the id 14 text.
     */
    public final int id;
    public final SessionHandler handler;

    public SessionLogMessage(final SessionHandler handler, final int id) {
        super(0);
        this.id = id;
        this.handler = handler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                // The result of each getClass() call is discarded. The call only throws a
                // NullPointerException when the handler is null, before any text is returned.
                this.handler.getClass();
                return "Core_AnalyticsHandler batchPreviousDataAndCreateNewSession() : Will batch data and create a new session.";
            }
            case 1: {
                final SessionHandler handler = this.handler;
                handler.getClass();
                // String concatenation prints the session's toString(), or "null" when there is no
                // session.
                return "Core_AnalyticsHandler createAndPersistNewSession() : " + handler.session;
            }
            case 2: {
                this.handler.getClass();
                return "Core_AnalyticsHandler createNewSession() : ";
            }
            case 3: {
                this.handler.getClass();
                return "Core_AnalyticsHandler deleteUserSession() : ";
            }
            case 4: {
                final SessionHandler handler = this.handler;
                handler.getClass();
                return "Core_AnalyticsHandler onActivityStart() : Existing session: " + handler.session;
            }
            case 5: {
                this.handler.getClass();
                return "Core_AnalyticsHandler onActivityStart() : App Open already processed.";
            }
            case 6: {
                this.handler.getClass();
                return "Core_AnalyticsHandler onNotificationClicked() : ";
            }
            case 7: {
                this.handler.getClass();
                return "Core_AnalyticsHandler updateSessionIfRequired() : No saved session, creating a new session.";
            }
            case 8: {
                final SessionHandler handler = this.handler;
                handler.getClass();
                return "Core_AnalyticsHandler updateSessionIfRequired() : Current Session: " + handler.session;
            }
            case 9: {
                this.handler.getClass();
                return "Core_AnalyticsHandler updateSessionIfRequired() : updating traffic source";
            }
            case 10: {
                final SessionHandler handler = this.handler;
                handler.getClass();
                return "Core_AnalyticsHandler updateSessionIfRequired() : Updated Session: " + handler.session;
            }
            case 11: {
                this.handler.getClass();
                return "Core_AnalyticsHandler updateSessionIfRequired() : Cannot update existing session, will create new session if required.";
            }
            case 12: {
                this.handler.getClass();
                return "Core_AnalyticsHandler updateSessionIfRequired() : Previous session expired, creating a new one.";
            }
            case 13: {
                this.handler.getClass();
                return "Core_AnalyticsHandler updateSessionIfRequired() : Source changed, will create a new session";
            }
            case 14: {
                this.handler.getClass();
                return "Core_AnalyticsHandler updateUserSessionIfRequired() : ";
            }
            // SessionHandler's id 15, used for the failure log in onActivityStart, lands here.
            default: {
                this.handler.getClass();
                return "Core_AnalyticsHandler updateUserSessionIfRequired() : ";
            }
        }
    }
}
