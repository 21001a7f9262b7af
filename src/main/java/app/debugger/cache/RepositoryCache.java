/*
 * Keeps one DebuggerRepository per SDK instance id in a static map and creates it on first
 * request; later calls with that id get the same repository, whatever Context they pass.
 */
package app.debugger.cache;

import android.content.Context;

import app.debugger.local.SdkContext;
import app.debugger.repository.DebuggerRepository;

import java.util.LinkedHashMap;

import sdk.SdkInstance;

/** One debugger repository per SDK instance id. */
public final class RepositoryCache {
    public static final LinkedHashMap repositories = new LinkedHashMap();

    private RepositoryCache() {
    }

    public static DebuggerRepository getRepository(Context context, SdkInstance sdkInstance) {
        String id = sdkInstance.instanceMeta.instanceId;
        // The lock makes the lookup and insert one step, so two threads cannot create two
        // repositories for one id.
        synchronized (repositories) {
            DebuggerRepository repository = (DebuggerRepository) repositories.get(id);
            if (repository == null) {
                repository = new DebuggerRepository(new SdkContext(context, sdkInstance));
                repositories.put(id, repository);
            }
            return repository;
        }
    }
}
