package app.sms;

import channel.MethodResult;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Reports a failed SMS retriever start to the waiting channel call as ERROR_START_SMS_RETRIEVER.
 */
public final class SmsRetrieverFailureListener implements OnFailureListener {

    public final MethodResult result;

    public SmsRetrieverFailureListener(MethodResult result) {
        this.result = result;
    }

    @Override
    public void onFailure(Exception e) {
        this.result.error(e, "ERROR_START_SMS_RETRIEVER", "Can't start sms retriever");
    }
}
