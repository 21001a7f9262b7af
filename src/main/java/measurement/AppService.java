/*
 * Declares the remote operations of the measurement service as an IInterface, the base type
 * Android's Binder uses for cross-process interfaces. Most methods take an AppInfo naming the
 * calling app. Four take plain keys or values instead: setConditionalProperty, getUserProperties,
 * getConditionalPropertiesByOrigin and fetchConfigBytes. Results come back either as return values
 * or through the callback objects passed to registerListener, runAudienceFilters and
 * logEventWithCallback.
 */
package measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface AppService extends IInterface {
    void setConditionalProperty(long currentTime, String propertyKey, String trendKey, String propertyValue);

    void beginSession(AppInfo appInfo);

    void resetData(AppInfo appInfo);

    ServiceResponse getAppInstanceId(AppInfo appInfo);

    /**
     * The List return types are raw, so this interface does not fix the element type an
     * implementation returns.
     */
    List getConditionalProperties(String origin, String key, AppInfo appInfo);

    void logEventBatch(EventRequest eventRequest, AppInfo appInfo);

    void registerListener(AppInfo appInfo, ResponseCallback responseCallback);

    List getUserProperties(String query, String forAppId, String value, boolean includePerApp);

    void endSession(AppInfo appInfo);

    String getCurrentScreenName(AppInfo appInfo);

    void disconnect(AppInfo appInfo);

    void setConditionalUserProperty(ConditionalPropertyParcel conditionalPropertyParcel, AppInfo appInfo);

    void runAudienceFilters(AppInfo appInfo, AudienceParcel audienceParcel, ParcelCallback parcelCallback);

    void setDefaultEventParameters(Bundle params, AppInfo appInfo);

    List getConditionalPropertiesByOrigin(String origin, String appId, String value2);

    void startUpload(AppInfo appInfo);

    byte[] fetchConfigBytes(String key, EventRequest eventRequest);

    void flushQueue(AppInfo appInfo);

    void logEventWithCallback(AppInfo appInfo, Bundle params, ListCallback listCallback);

    void clearStorage(AppInfo appInfo);

    List getUserPropertiesByOrigin(String origin, String key, boolean includePerApp, AppInfo appInfo);

    void filterEvents(FilterParcel filterParcel, AppInfo appInfo);

}
