package core.auth;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import logging.GlobalLogger;
import provider.SharedStorage;
import sdk.SdkInstance;

/**
 * The device's authorization token for one SDK instance: fetched from the server through the
 * repository's account authentication, held in memory, refreshed on demand (after a 401) and on a
 * schedule. The flags are read under this object's lock.
 */
public final class AuthTokenProvider {
    private static final String TAG = "Core_AuthTokenProvider";
    /** Tokens are refreshed this often, ahead of an hour-long token running out. */
    private static final long REFRESH_INTERVAL_MINUTES = 50;

    /** A flag that several threads read. */
    public static final class State {
        public volatile Boolean value;

        State(Boolean value) {
            this.value = value;
        }
    }

    public final Context context;
    public final SdkInstance sdkInstance;
    /** Set when the last fetch in this session was refused. */
    public final State authorizationFailed = new State(false);
    /** Set once a fetch succeeded in this session. */
    public final State deviceAuthorized = new State(false);
    /** Whether a token is held. */
    public final State tokenState = new State(false);

    private volatile String token;
    private ScheduledExecutorService refresher;

    public AuthTokenProvider(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    /** The held token; without one, a token is fetched first. Null when none can be had. */
    public String getToken() {
        String current = token;
        return current != null ? current : fetchToken();
    }

    /**
     * A new token after the server refused previous. When the held token already differs from
     * previous, another request refreshed it meanwhile and that one is returned.
     */
    public synchronized String refreshToken(String previous) {
        String current = token;
        if (current != null && !current.equals(previous)) {
            return current;
        }
        token = null;
        tokenState.value = false;
        return fetchToken();
    }

    /** Fetches a token from the server and holds it; null when the server gave none. */
    public synchronized String fetchToken() {
        log(4, null, "fetchToken(): fetching authorization token");
        try {
            SharedStorage.getRepository(context, sdkInstance).authenticateAccount(fetched -> {
                token = fetched;
                tokenState.value = true;
                deviceAuthorized.value = true;
                authorizationFailed.value = false;
                return Unit.INSTANCE;
            }, () -> {
                authorizationFailed.value = true;
                return Unit.INSTANCE;
            });
        } catch (Throwable t) {
            log(1, t, "fetchToken(): ");
        }
        return token;
    }

    /** Refreshes the token every REFRESH_INTERVAL_MINUTES from now on; a second call changes nothing. */
    public synchronized void scheduleRefresh() {
        if (refresher != null) {
            return;
        }
        refresher = Executors.newSingleThreadScheduledExecutor(taskqueue.TaskHandler.daemonThreads(TAG));
        refresher.scheduleWithFixedDelay(() -> refreshToken(token), REFRESH_INTERVAL_MINUTES, REFRESH_INTERVAL_MINUTES,
                TimeUnit.MINUTES);
    }

    private void log(int level, Throwable throwable, String message) {
        GlobalLogger.log(sdkInstance.logger, level, throwable, null, () -> TAG + " " + message, 0);
    }
}
