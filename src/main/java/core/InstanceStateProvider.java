package core;

import core.init.InitState;
import sdk.SdkInstance;

/** The state of an SDK instance as the in-app module reads it. */
public final class InstanceStateProvider {
    private InstanceStateProvider() {
    }

    /** A snapshot taken now. */
    public static InstanceState getState(SdkInstance sdkInstance) {
        return new InstanceState(new Initialisation(InitState.status == 2));
    }

    public static final class InstanceState {
        public final Initialisation initState;

        InstanceState(Initialisation initState) {
            this.initState = initState;
        }
    }

    /** Whether the SDK's start-up has finished. */
    public static final class Initialisation {
        public final boolean isInitialised;

        Initialisation(boolean isInitialised) {
            this.isInitialised = isInitialised;
        }
    }
}
