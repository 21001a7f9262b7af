/*
 * Lazy log line for a session change, where the constructor picks the prefix. The single-argument
 * constructor gives the Core_Notifier text and the one taking a StateNotifier gives the
 * Core_StateNotifier text.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import session.UserSession;

import state.StateNotifier;

public final class SessionLogMessage extends Lambda<Object> implements Function0<Object> {

    public final int mode;

    public final UserSession session;

    public SessionLogMessage(StateNotifier stateNotifier, UserSession session) {
        super(0);
        this.mode = 1;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        String str;
        // Only the two constructors set the mode, to 0 or 1, and any value other than 0 falls to
        // the StateNotifier line.
        switch (this.mode) {
            case 0:
                str = "Core_Notifier onSessionChanged() : Session: " + this.session;
                break;
            default:
                str = "Core_StateNotifier onSessionChanged() : session - " + this.session;
                break;
        }
        return str;
    }

    public SessionLogMessage(UserSession session) {
        super(0);
        this.mode = 0;
        this.session = session;
    }
}
