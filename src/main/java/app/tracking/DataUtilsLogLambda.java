/*
 * Returns a fixed log-message string chosen by kind through a zero-argument Function0. The six
 * static constants cover kinds 0 to 5. Kind 6 and the default message are reached only through the
 * constructors.
 */
package app.tracking;

import com.google.android.gms.internal.measurement.A1_2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DataUtilsLogLambda extends Lambda<Object> implements Function0<Object> {
  /**
   * The instances hold no state beyond kind, so each constant can be reused for every log call
   * that needs its message.
   */
  public static final DataUtilsLogLambda DEVICE_ID = new DataUtilsLogLambda(0, 0);
  public static final DataUtilsLogLambda DEVICE_ID_SECONDARY = new DataUtilsLogLambda(0, 1);
  public static final DataUtilsLogLambda IS_ARRAY_OF = new DataUtilsLogLambda(0, 2);
  public static final DataUtilsLogLambda STORAGE_DISABLED = new DataUtilsLogLambda(0, 3);
  public static final DataUtilsLogLambda USER_DELETION_IN_PROGRESS = new DataUtilsLogLambda(0, 4);
  public static final DataUtilsLogLambda GET_ACTIVITIES = new DataUtilsLogLambda(0, 5);
  public final int kind;

  /**
   * The arity goes to the Kotlin Lambda base class, and the constants pass 0 to match the
   * zero-argument invoke.
   */
  public DataUtilsLogLambda(int arity, int kind) {
    super(arity);
    this.kind = kind;
  }

  /**
   * This constructor fixes the arity at 0 and keeps only the kind.
   */
  public DataUtilsLogLambda(A1_2 source, int kind) {
    super(0);
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch(this.kind) {
      case 0: {
        return "Core_DataUtils getDeviceId() : ";
      }
      case 1: {
        return "Core_DataUtils getDeviceId() : ";
      }
      case 2: {
        return "Core_DataUtils isArrayOf() : ";
      }
      case 3: {
        return "Core_DataUtils writeDataPointToStorage(): isStorageAndAPICallEnabled: false";
      }
      case 4: {
        return "Core_DataUtils writeDataPointToStorage(): User Deletion is in progress, Cannot Write Data Point To Storage";
      }
      case 5: {
        return "getActivities() : ";
      }
      case 6: {
        return "Core_PropertiesBuilder putAttrDate() ";
      }
      // Every kind outside 0 to 6, including negative values, yields the putAttrLocation message.
      default: {
        return "Core_PropertiesBuilder putAttrLocation() ";
      }
    }
  }
}
