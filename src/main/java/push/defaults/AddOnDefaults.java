package push.defaults;

import push.model.AddOnFeatures;
import sdk.SdkInstance;

/** The add-on features of a payload without moeFeatures. */
public final class AddOnDefaults {
    private AddOnDefaults() {
    }

    /**
     * Tag "general", not inbox-only, not rich, not persistent, dismissed on click, no auto dismiss
     * (-1), no HTML, and multiple notifications as the init config says.
     */
    public static AddOnFeatures create(SdkInstance sdkInstance) {
        return new AddOnFeatures("general", false, false, false, false, true, -1L,
                sdkInstance.initConfig.push.meta.showMultipleNotification, "", false);
    }
}
