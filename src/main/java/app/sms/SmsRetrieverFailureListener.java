/*
 * Reports a failure to start the SMS retriever back to the waiting Flutter call as error code
 * ERROR_START_SMS_RETRIEVER, passing the exception as the error details.
 */
package app.sms;

import io.flutter.plugin.common.MethodChannel;

import com.google.android.gms.tasks.OnFailureListener;

public final class SmsRetrieverFailureListener implements OnFailureListener {

    public final MethodChannel.Result result;

    public SmsRetrieverFailureListener(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void onFailure(Exception e) {
        this.result.error("ERROR_START_SMS_RETRIEVER", "Can't start sms retriever", e);
    }
}
