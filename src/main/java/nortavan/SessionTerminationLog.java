/*
 * Builds messages about ending a test in-app session around the session data it holds; the owner
 * argument is accepted but never stored. Kind 0 names the campaign whose session was terminated.
 * Any other kind prints the whole session object when a new session replaces it.
 */
package nortavan;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import testinappmodel.NortaVanData;

public final class SessionTerminationLog extends Lambda<Object> implements Function0<Object> {
    public final NortaVanData $currentSession;
    public final int kind;

    public SessionTerminationLog(Object owner, NortaVanData nortaVanData, int i) {
        super(0);
        this.kind = i;
        this.$currentSession = nortaVanData;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("InApp_8.8.1_NortaVanHelper syncAndTerminateSession() : Test InApp Session Terminated for ");
                NortaVanData nortaVanData = this.$currentSession;
                // Only this branch checks for null: a missing session appends "null" instead of
                // throwing. The default branch's concatenation also prints null.
                sb.append(nortaVanData != null ? nortaVanData.campaignId : null);
                return sb.toString();
            default:
                return "InApp_8.8.1_InAppController terminateAndStartNewSessionIfRequired(): Terminating Existing Session and Starting New NortaVan Session : " + this.$currentSession;
        }
    }
}
