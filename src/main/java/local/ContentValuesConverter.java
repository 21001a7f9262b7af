package local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import entity.AttributeEntity;
import entity.DataPointEntity;

import io.sentry.h1_2;

import model.DataBatch;

import org.json.JSONObject;

import sdk.SdkInstance;

/** Turns the stored entities into table rows and back. */
public final class ContentValuesConverter {
    public final Context context;
    public final SdkInstance sdkInstance;

    public ContentValuesConverter(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    /** A BATCH_DATA row; the row id is left to the database unless the batch is stored already. */
    public ContentValues batchToContentValues(DataBatch batch) {
        ContentValues values = new ContentValues();
        if (batch.id != -1L) {
            values.put("_id", batch.id);
        }
        values.put("batch_data", batch.payload.toString());
        values.put("retry_count", batch.retryCount);
        values.put("retry_reasons", batch.retryReasons);
        return values;
    }

    /** A DATAPOINTS row. */
    public ContentValues dataPointToContentValues(DataPointEntity dataPoint) {
        ContentValues values = new ContentValues();
        if (dataPoint.id != -1L) {
            values.put("_id", dataPoint.id);
        }
        values.put("gtime", dataPoint.time);
        values.put("details", dataPoint.details);
        return values;
    }

    /** An ATTRIBUTE_CACHE row. */
    public ContentValues attributeToContentValues(AttributeEntity attribute) {
        ContentValues values = new ContentValues();
        values.put("name", attribute.name);
        values.put("value", attribute.value);
        values.put("last_tracked_time", attribute.lastTrackedTime);
        values.put("datatype", attribute.dataType);
        return values;
    }

    /** A DEVICE_ATTRIBUTE_TABLE row from a device attribute (E name, F value). */
    public ContentValues deviceAttributeToContentValues(h1_2 attribute) {
        ContentValues values = new ContentValues();
        values.put("attribute_name", (String) attribute.E);
        values.put("attribute_value", (String) attribute.F);
        return values;
    }

    /** Reads the columns _id, batch_data, retry_count, retry_reasons in that order. */
    public DataBatch batchFromCursor(Cursor cursor) throws Exception {
        String reasons = cursor.getString(3);
        return new DataBatch(cursor.getLong(0), new JSONObject(cursor.getString(1)), cursor.getInt(2), reasons != null ? reasons : "[]");
    }

    /** Reads the columns _id, gtime, details in that order. */
    public DataPointEntity dataPointFromCursor(Cursor cursor) {
        return new DataPointEntity(cursor.getLong(0), cursor.getLong(1), cursor.getString(2));
    }

    /** Reads the columns name, value, last_tracked_time, datatype in that order. */
    public AttributeEntity attributeFromCursor(Cursor cursor) {
        return new AttributeEntity(cursor.getLong(2), cursor.getString(0), cursor.getString(1), cursor.getString(3));
    }
}
