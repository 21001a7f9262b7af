/*
 * Supplies InAppRepository failure messages chosen by mode, each ending with the error response's
 * string form.
 */
package inapp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import core.rest.ErrorResponse;

public final class InAppRepositoryFailureLog extends Lambda<Object> implements Function0<Object> {
    public final ErrorResponse error;
    public final int mode;
    public final InAppRepository repository;

    public InAppRepositoryFailureLog(InAppRepository inAppRepository, ErrorResponse errorResponse, int i) {
        super(0);
        this.mode = i;
        this.repository = inAppRepository;
        this.error = errorResponse;
    }

    @Override
    public final Object invoke() {
        // 0 is the fetch failure, 1 the processing failure, and 2 or any other value the bulk-log
        // variant; a null error prints as "null".
        switch (this.mode) {
            case 0:
                return "InApp_8.8.1_InAppRepository fetchCampaignsPayload() : " + this.error;
            case 1:
                return "InApp_8.8.1_InAppRepository processCampaignsFailure() : Error: " + this.error;
            default:
                return "InApp_8.8.1_InAppRepository processCampaignsFailure() : will bulk log. Error: " + this.error;
        }
    }
}
