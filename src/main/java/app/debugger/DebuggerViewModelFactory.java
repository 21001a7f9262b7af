/*
 * Creates DebuggerViewModel instances for the debugger activity. Method a builds the model with a
 * repository from RepositoryCache for the activity's application context and the SDK instance; b
 * ignores its extras and delegates to a. Any other requested class, or any failure while building,
 * ends in UnsupportedOperationException.
 */
package app.debugger;

import androidx.lifecycle.Y_2;
import androidx.lifecycle.b0_2;

import android.content.Context;

import com.moengage.sdk.debugger.MoEDebuggerActivity;

import app.parser.DispatchingLambda;

import app.debugger.cache.RepositoryCache;

import app.lifecycle.ViewModelExtras;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

import logging.GlobalLogger;

import sdk.SdkInstance;

public final class DebuggerViewModelFactory implements b0_2 {

    public final int instanceId;
    public final SdkInstance sdkInstance;

    public final MoEDebuggerActivity debuggerActivity;

    public DebuggerViewModelFactory(int instanceId, SdkInstance sdkInstance, MoEDebuggerActivity debuggerActivity) {
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        this.instanceId = instanceId;
        this.sdkInstance = sdkInstance;
        this.debuggerActivity = debuggerActivity;
    }

    @Override
    public final Y_2 a(Class cls) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            // isAssignableFrom passes when cls is DebuggerViewModel or one of its supertypes, so a
            // request for a supertype also receives a DebuggerViewModel.
            if (cls.isAssignableFrom(DebuggerViewModel.class)) {
                int id = this.instanceId;
                LinkedHashMap linkedHashMap = RepositoryCache.repositories;
                Context applicationContext = this.debuggerActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return new DebuggerViewModel(id, sdkInstance, RepositoryCache.getRepository(applicationContext, sdkInstance));
            }
        } catch (Throwable error) {
            // The error is logged at level 1 and not rethrown. Control then falls through to the
            // throw below, so callers see UnsupportedOperationException, not the original error.
            GlobalLogger.log$default(sdkInstance.logger, 1, error, null, new DispatchingLambda(2, this), 4);
        }
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public final Y_2 b(Class cls, ViewModelExtras extras) {
        return a(cls);
    }
}
