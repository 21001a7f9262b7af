package validation;

import android.content.Context;

import sdk.SdkInstance;

/** Checks an inbox message before it is stored: its text must not be blank. */
public final class MessageValidator {
    private MessageValidator() {
    }

    /** Returns the text; throws IllegalArgumentException when it is null or blank. */
    public static String validate(Context context, String text, SdkInstance sdkInstance) {
        if (text == null || text.trim().isEmpty()) {
            throw new IllegalArgumentException("Message text is blank");
        }
        return text;
    }
}
