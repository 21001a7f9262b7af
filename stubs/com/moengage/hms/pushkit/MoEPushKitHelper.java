package com.moengage.hms.pushkit;

import com.moengage.pushbase.listener.TokenAvailableListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the PushKit module's helper: one instance (Companion.getInstance()) that keeps the
 * token listeners added to it. Without the PushKit module no token ever comes, so none is called.
 */
public final class MoEPushKitHelper {
    public static final Companion Companion = new Companion();
    private static final MoEPushKitHelper INSTANCE = new MoEPushKitHelper();

    public final Set<TokenAvailableListener> tokenListeners = new CopyOnWriteArraySet<>();

    private MoEPushKitHelper() {
    }

    public void addTokenListener(TokenAvailableListener listener) {
        tokenListeners.add(listener);
    }

    public static final class Companion {
        private Companion() {
        }

        public MoEPushKitHelper getInstance() {
            return INSTANCE;
        }
    }
}
