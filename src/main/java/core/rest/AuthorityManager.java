package core.rest;

import android.content.Context;

import app.core.repository.SdkRepository;
import app.network.model.Authority;

import conditions.LoggingMessageSupplier;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

import logging.GlobalLogger;
import provider.SharedStorage;
import sdk.SdkInstance;

/**
 * The API hosts (authorities) of one SDK instance and which of them are blocked. The list is
 * read from storage on first use; the host-failover interceptor marks hosts blocked under lock.
 */
public final class AuthorityManager {
    public final Context context;
    public final SdkInstance sdkInstance;
    public final Object lock = new Object();
    /** Null until loadAuthorities() ran. */
    public ArrayList<Authority> authorities;

    public AuthorityManager(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    /** Reads the stored list ("core_authorities"); an empty list when none is stored. */
    public void loadAuthorities() {
        synchronized (lock) {
            authorities = new ArrayList<>(repository().getAuthorities());
        }
    }

    /**
     * The first host that is not blocked. When every host is blocked, the server is asked for the
     * data center's hosts once; null when it gives none either.
     */
    public String nextAuthority() {
        synchronized (lock) {
            if (authorities == null) {
                loadAuthorities();
            }
            List<Authority> open = openAuthorities();
            if (open.isEmpty() && !authorities.isEmpty()) {
                updateAuthorityFromServer();
                open = openAuthorities();
            }
            if (open.isEmpty()) {
                return null;
            }
            Ref.ObjectRef<List<Authority>> ref = new Ref.ObjectRef<>();
            ref.element = open;
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new LoggingMessageSupplier(this, 9, ref), 7);
            return open.get(0).url;
        }
    }

    /**
     * Asks the server for the hosts of the instance's data center, telling it the blocked ones,
     * and stores the answer; hosts it holds again that were blocked stay so. An empty answer (or a
     * failed request) keeps the current list.
     */
    public void updateAuthorityFromServer() {
        synchronized (lock) {
            if (authorities == null) {
                loadAuthorities();
            }
            ArrayList<String> blocked = new ArrayList<>();
            for (Authority authority : authorities) {
                if (authority.isBlocked) {
                    blocked.add(authority.url);
                }
            }
            SdkRepository repository = repository();
            ArrayList<Authority> fresh = repository.syncAuthorities(System.currentTimeMillis(), blocked);
            // A host reported blocked stays blocked even when the answer holds it again.
            for (Authority authority : fresh) {
                authority.isBlocked = blocked.contains(authority.url);
            }
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new LoggingMessageSupplier(this, 10, fresh), 7);
            if (!fresh.isEmpty()) {
                authorities = fresh;
                repository.storeAuthorities(fresh);
            }
        }
    }

    /** At SDK init: the hosts are asked from the server while none is stored. */
    public void syncIfNoneStored() {
        synchronized (lock) {
            loadAuthorities();
            if (authorities.isEmpty()) {
                updateAuthorityFromServer();
            }
        }
    }

    /** The authority manager that the instance's requests use. */
    public static AuthorityManager of(Context context, SdkInstance sdkInstance) {
        return (AuthorityManager) SharedStorage.getRepository(context, sdkInstance).accountMeta.apiManager.handlers
                .get(api.ApiManager.AUTHORITY_HANDLER);
    }

    private List<Authority> openAuthorities() {
        List<Authority> open = new ArrayList<>();
        for (Authority authority : authorities) {
            if (!authority.isBlocked) {
                open.add(authority);
            }
        }
        return open;
    }

    private SdkRepository repository() {
        return SharedStorage.getRepository(context, sdkInstance);
    }
}
