/*
 * Log texts that show a traffic source. invoke() picks the wording by id and appends the source
 * captured at construction, which prints as "null" when absent.
 */
package analytics.session;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import model.TrafficSource;

public final class SourceLogMessage extends Lambda implements Function0 {
    public final int id;
    public final SessionHandler handler;
    public final TrafficSource source;

    public SourceLogMessage(final SessionHandler handler, final TrafficSource source, final int id) {
        super(0);
        this.id = id;
        this.handler = handler;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 and 1 are explicit; SessionHandler's id 2 and any other value reach the default
        // branch.
        switch (this.id) {
            case 0: {
                this.handler.getClass();
                return "Core_AnalyticsHandler onNotificationClicked() : Source: " + this.source;
            }
            case 1: {
                this.handler.getClass();
                return "Core_AnalyticsHandler updateSessionIfRequired() : New source: " + this.source;
            }
            default: {
                this.handler.getClass();
                return "Core_AnalyticsHandler updateUserSessionIfRequired() : Computed Source: " + this.source;
            }
        }
    }
}
