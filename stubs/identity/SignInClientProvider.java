package identity;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' Identity sign-in client, as the SMS plugin uses it: the phone-number
 * hint request and the number read back from its result (extra EXTRA_PHONE_NUMBER).
 */
public final class SignInClientProvider {
    public static final String ACTION_PHONE_NUMBER_HINT = "com.google.android.gms.auth.api.identity.PHONE_NUMBER_HINT";
    public static final String EXTRA_PHONE_NUMBER = "phone_number_hint_result";

    private SignInClientProvider() {
    }

    public static Client getClient(Activity activity) {
        return new Client();
    }

    public static final class Client {
        /** The intent that asks the user to pick one of the device's phone numbers. */
        public Intent getPhoneNumberHintIntent() {
            return new Intent(ACTION_PHONE_NUMBER_HINT);
        }

        public String getPhoneNumber(Intent data) throws ApiException {
            String number = data == null ? null : data.getStringExtra(EXTRA_PHONE_NUMBER);
            if (number == null) {
                throw new ApiException(new Status(10, "No phone number in the hint result"));
            }
            return number;
        }
    }
}
