/*
 * Closes a stored input stream when called back with a context, and logs rather than throws if the
 * close fails.
 */
package inapp;

import android.content.Context;

import java.io.InputStream;

import lifecycle.ContextCallback;

import logging.GlobalLogger;

import sdk.SdkInstance;

public final class InAppStreamCloser implements ContextCallback {
    public final InputStream stream;
    public final InterceptorRequest owner;

    public InAppStreamCloser(InputStream inputStream, InterceptorRequest interceptorRequest) {
        this.stream = inputStream;
        this.owner = interceptorRequest;
    }

    @Override
    public final void closeStream(Context context) {
        InputStream inputStream = this.stream;
        InterceptorRequest interceptorRequest = this.owner;
        try {
            inputStream.close();
        } catch (Throwable e) {
            GlobalLogger.log(((SdkInstance) interceptorRequest.sdkInstance).logger, 1, e, null, new InAppFileManagerLogImages(interceptorRequest, 3), 4);
        }
    }
}
