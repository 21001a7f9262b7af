/*
 * Deletes the current user for one SdkInstance. The listener form of deleteUser guards with the
 * enabled flag. It then runs, on the SDK task handler, flushAndResetData, the server call in the
 * Context-only deleteUser, and clearData, which runs only when the server reports success. Each
 * step logs through GlobalLogger with lazy messages from DeletionLogMessage and
 * DeletionStatusMessage. When the task finishes, the result goes to the listener through a
 * DeleteDataTask posted to the main looper, and the flag is cleared.
 */
package core.userdeletion;

import text.LogMessageBuilder;
import flags.FeatureFlags;
import helpers.StorageHelper;
import app.network.model.DeleteUserPayload;
import app.network.model.DeleteUserRequest;
import app.network.model.DeleteUserResponse;
import errors.RequestException;
import app.core.Notifier;
import kotlin.NoWhenBranchMatchedException;
import logging.AuthorityBlockLogger;
import logmessages.LogMessageProvider;
import api.ApiManager;
import core.rest.ErrorResponse;
import core.rest.HttpMethod;
import core.rest.RequestBuilder;
import core.rest.SuccessResponse;
import client.RestClient;
import provider.SharedStorage;

import android.content.Context;

import card.CardConstants;
import app.debuglog.ContextHelper;
import app.parser.DispatchingLambda;
import sync.SyncAction;
import sync.SyncExecutor;

import com.moengage.core.internal.push.PushManager;

import kotlin.jvm.internal.Intrinsics;

import deletionresult.UserDeletionData;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import exception.AccountDisabledException;

import sdkdata.SdkDataHelper;

import org.json.JSONException;
import org.json.JSONObject;

import pelrotro.PelroTroHelper;

import logging.GlobalLogger;

import sdk.SdkInstance;

public final class UserDeletionHandler {
  /**
   * True while a deletion run is in progress; the listener form of deleteUser discards new
   * requests while it is set.
   */
  public boolean enabled;

  public final SdkInstance sdkInstance;

  public UserDeletionHandler(SdkInstance sdkInstance) {
    Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
    this.sdkInstance = sdkInstance;
  }

  /**
   * Wipes local user data: in-app data, the session, the storage directory, SDK data, push state
   * and PelroTro data, then notifies that the user was deleted. Any failure stops the remaining
   * steps and is only logged.
   */
  public final void clearData(Context context) {
    var sdk = this.sdkInstance;

    try {
      var logger = sdk.logger;
      GlobalLogger.log(logger, 0, null, null, new DeletionLogMessage(this, 0), 7);

      var storage = SharedStorage.getRepository(context, sdk);
      storage.clearInAppData();
      SharedStorage.getSessionHandler(context, sdk).deleteUserSession();

      var fs = new StorageHelper(context, sdk);
      var file = new File((String) fs.path);

      // Only an existing directory is removed, so a missing path is skipped.
      if (file.exists() && file.isDirectory()) {
        StorageHelper.deleteDirectory(file);
      }

      var nu = CardConstants.LOADED;
      SdkDataHelper.clearData(context, sdk);

      PushManager.a.getClass();
      PushManager.a(context, sdk);
      PelroTroHelper.clearData(context, sdk);
      Notifier.notifyUserDeleted(sdk);
    } catch (Throwable e) {
      var logger = sdk.logger;
      GlobalLogger.log(logger, 1, e, null, new DeletionLogMessage(this, 1), 4);
    }
  }

  /**
   * Sends the delete request and returns whether the server accepted it. A network failure does
   * not throw but becomes a failed result. A disabled SDK or an unregistered user throws
   * AccountDisabledException.
   */
  public final UserDeletionData deleteUser
      (Context context) throws RequestException, AccountDisabledException, JSONException {

    var trimmedSdk = this.sdkInstance;

    var infoLogger = trimmedSdk.logger;
    GlobalLogger.log(
        infoLogger, 0, null, null, new DeletionLogMessage(this, 2), 7);

    var sdkRepository = SharedStorage.getRepository(context, trimmedSdk);
    var storageProvider = sdkRepository.storage;

    var remoteConfig = storageProvider.getSdkStatus();
    if (!remoteConfig.isEnabled) {
      throw new AccountDisabledException("Account/SDK disabled.");
    }

    // An unregistered user is reported the same way as a disabled SDK, so callers see one
    // exception type.
    boolean registered = ContextHelper.isRegistered(sdkRepository.sdkInstance);
    boolean canProceed = true;

    if (!registered) {
      canProceed = false;
    }

    // if false, it fails with an exception here.
    if (!canProceed) {
      var message = "Account/SDK disabled." ;
      throw new AccountDisabledException(message);
    }

    var callerSdk = sdkRepository.sdkInstance;

    var actualAppId = ContextHelper.getActualAppId();
    var appId = ContextHelper.getAppId();

    var baseRequest = storageProvider.getBaseRequest();
    var uniqueId = storageProvider.getUniqueId();
    // The request id is a getSha256ForString hash of the actual app id, the app id and the unique
    // id built together, and it is sent as the MOE-REQUEST-ID header.
    var requestTime = ContextHelper.getSha256ForString(LogMessageBuilder
        .newBuilder(actualAppId, appId)
        .append(storageProvider.getUniqueId())
        .toString()
    );

    var details = sdkRepository.buildDeviceInfo(
        storageProvider.getDevicePreferences(), storageProvider.getPushTokens(), callerSdk);

    // The second argument is the request id, read back below as requestPayload.requestId.
    var payload = new DeleteUserPayload(uniqueId, requestTime, details);
    var requestBody = new DeleteUserRequest(baseRequest, payload);

    Object successResponse;

    // successResponse first holds the ApiManager so that the catch block can pass it to the error
    // log.
    ApiManager requestContext = sdkRepository.accountMeta.apiManager;
    successResponse = requestContext;
    var repositorySdk = requestContext.sdkInstance;
    DeleteUserPayload requestPayload = requestBody.payload;

    try {
      var uri = ContextHelper
          .baseUriBuilder(repositorySdk)
          .appendEncodedPath("v1/sdk/customer/delete")
          .build();

      Intrinsics.checkNotNull(uri);
      var httpMethod = HttpMethod.GET;
      RequestBuilder requestBuilder = ContextHelper.requestBuilder(
          uri,
          repositorySdk,
          requestBody.networkDataEncryptionKey,
          (Map) requestContext.handlers,
          FeatureFlags.authorizationEnabled
      );

      requestBuilder.addHeader("MOE-REQUEST-ID", requestPayload.requestId);

      // The body names the user by unique id and carries the payload's query params.
      var identityJson = new JSONObject();
      identityJson.put("identity_type", "unique_id");
      identityJson.put("identity_value", requestPayload.uniqueId);

      JSONObject queryParams = requestPayload.queryParams;
      identityJson.put("query_params", queryParams);

      requestBuilder.body = identityJson;

      var networkClient = requestBuilder.build();
      var storageHelper = new RestClient(networkClient, repositorySdk);
      successResponse = storageHelper.execute();

    } catch (Throwable t) {
      var errorLogger = repositorySdk.logger;
      var js = new LogMessageProvider(14, successResponse);

      GlobalLogger.log(errorLogger, 1, t, null, js, 4);
      // Any failure while building or executing the request becomes an ErrorResponse with code
      // -100 and an empty message, so the mapping below still runs.
      successResponse = new ErrorResponse(-100, "");

    }

    String error;
    int statusCode;

    // A success maps to DeleteUserResponse(true, server message, 200), with an empty string when
    // the JSON has no message. An error keeps its own message and code, e.g. the -100 above.
    if (successResponse instanceof SuccessResponse) {
      String responseBody = ((SuccessResponse) successResponse).data;
      var message = new JSONObject(responseBody).optString("message");
      Intrinsics.checkNotNullExpressionValue(message, "optString(...)");

      successResponse = new DeleteUserResponse(true, message, 200);

    } else if (successResponse instanceof ErrorResponse) {
      ErrorResponse errorResponse = (ErrorResponse) successResponse;
      error = errorResponse.message;
      statusCode = errorResponse.code;

      successResponse = new DeleteUserResponse(false, error, statusCode);

    } else throw new NoWhenBranchMatchedException();

    var finalResponse = (DeleteUserResponse) successResponse;

    var deletionResponseLog = new DispatchingLambda(8, finalResponse);
    GlobalLogger.log(callerSdk.logger, 0, null, null,
        deletionResponseLog, 7);

    var accountInfo = ContextHelper.getAccountMeta(callerSdk);
    boolean isSuccess = finalResponse.isSuccess;

    return new UserDeletionData(accountInfo, isSuccess);
  }

  /**
   * Runs before the server call. It syncs pending data with the DELETE_USER action, resets SDK
   * data, clears push and PelroTro state, and resets storage. A failure skips the remaining steps
   * and is only logged.
   */
  public final void flushAndResetData(Context context) {
    SdkInstance sdkInstance = this.sdkInstance;

    try {
      var infoLogger = sdkInstance.logger;
      var message = new DeletionLogMessage(this, 3);
      GlobalLogger.log(infoLogger, 0,
          null, null, message, 7);

      ScheduledExecutorService executor = SyncExecutor.EXECUTOR;
      SyncExecutor.sync(context, sdkInstance, SyncAction.DELETE_USER);

      var nu = CardConstants.LOADED;
      SdkDataHelper.resetData(context, sdkInstance);
      PushManager.a.getClass();
      PushManager.a(context, sdkInstance);
      PelroTroHelper.clearData(context, sdkInstance);
      SharedStorage.getRepository(context, sdkInstance).resetStorage();
    } catch(Throwable t){
      GlobalLogger.log(sdkInstance.logger,
          1, t, null, new DeletionLogMessage(this, 4), 4);
    }
  }

  /**
   * Logs the new value, then stores it. It is called with true before the task is queued and with
   * false when the task ends.
   */
  public final void setEnabled(boolean enabled) {
    GlobalLogger.log(sdkInstance.logger, 0,
        null, null, new AuthorityBlockLogger(3, enabled), 7);

    this.enabled = enabled;
  }

  /**
   * The deletion flow, in the background: unless one is already running, it flushes and resets,
   * deletes the user on the server, clears local data when that worked, and hands the result to
   * the listener on the main thread. A disabled SDK or unregistered user gives a failed result.
   */
  public final void deleteUser(Context context, callbacks.DeletionListener listener) {
    var sdk = this.sdkInstance;
    // A second request while one runs is logged with kind 4 and dropped, and its listener is not
    // called.
    if (enabled) {
      GlobalLogger.log(sdk.logger, 0, null, null, new DeletionStatusMessage(this, 4), 7);
      return;
    }
    // The flag is set before submitting, so a call that arrives while the task is still queued is
    // also discarded.
    setEnabled(true);
    sdk.taskHandler.submit(new tasks.Task("DELETE_USER", true, () -> {
      // Starts as a failed result, so the listener gets false when an exception skips the server
      // call.
      UserDeletionData data = new UserDeletionData(ContextHelper.getAccountMeta(sdk), false);
      try {
        GlobalLogger.log(sdk.logger, 0, null, null, new DeletionStatusMessage(this, 2), 7);
        flushAndResetData(context);
        data = deleteUser(context);
        if (data.isSuccess) {
          GlobalLogger.log(sdk.logger, 0, null, null, DeletionStatusMessage.SUCCESS_MESSAGE, 7);
          clearData(context);
        } else {
          GlobalLogger.log(sdk.logger, 0, null, null, DeletionStatusMessage.FAILURE_MESSAGE, 7);
        }
      } catch (AccountDisabledException e) {
        GlobalLogger.log(sdk.logger, 0, null, null, new DeletionStatusMessage(this, 3), 7);
      } catch (Throwable t) {
        GlobalLogger.log(sdk.logger, 1, t, null, new DeletionStatusMessage(this, 5), 4);
      } finally {
        // The listener runs on the main thread. The flag is cleared right after posting, on the
        // task thread, so a new request can start afterwards.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new DeleteDataTask(listener, data, 0));
        setEnabled(false);
      }
    }));
  }
}
