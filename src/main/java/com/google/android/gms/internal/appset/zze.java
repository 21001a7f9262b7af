/*
 * Service side of the app-set-id callback. zzb.onTransact checks the descriptor and hands user
 * codes here. Code 1 reads an optional Status and an optional id parcel, then settles the task
 * source of the AppSetCallback that this object must be.
 */
package com.google.android.gms.internal.appset;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import appset.AppSetCallback;
import appset.AppSetConstants;

import moengage.richpush.util.RichPushUtils;

import appsetid.AppSetIdInfo;
import appsetid.AppSetIdInfoParcel;

import com.google.android.gms.internal.identity_credentials.zzb;

public abstract class zze extends zzb implements IInterface {
  public zze() {
    super("com.google.android.gms.appset.internal.IAppSetIdCallback");
  }

  @Override
  public final boolean t(Parcel data, int code) {
    if (code == 1) {
      Parcelable.Creator<Status> statusCreator = Status.CREATOR;
      int loaded = AppSetConstants.LOADED;
      Status status;
      Parcelable.Creator<AppSetIdInfoParcel> appSetIdInfoParcelCreator;
      AppSetIdInfoParcel appSetIdInfoParcel;
      // Each parcelable is preceded by an int flag; 0 means null and nothing follows it.
      if (data.readInt() == 0) {
        status = null;
      } else {
        status = (Status)statusCreator.createFromParcel(data);
      }
      appSetIdInfoParcelCreator = AppSetIdInfoParcel.CREATOR;

      if (data.readInt() == 0) {
        appSetIdInfoParcel = null;
      } else {
        appSetIdInfoParcel = (AppSetIdInfoParcel) appSetIdInfoParcelCreator.createFromParcel(data);
      }
      AppSetIdInfo appSetIdResponse;
      // The cast throws ClassCastException unless the concrete subclass is AppSetCallback.
      var taskSource = ((AppSetCallback)this).taskSource;
      // A missing id parcel yields a null response, which is passed on together with the status.
      if (appSetIdInfoParcel != null) {
        String id = appSetIdInfoParcel.id;
        int scope = appSetIdInfoParcel.scope;
        appSetIdResponse = new AppSetIdInfo(id, scope);
      } else {
        appSetIdResponse = null;
      }
      RichPushUtils.setResultOrException(status, appSetIdResponse, taskSource);

      return true;
    } else {
      return false;
    }
  }
}
