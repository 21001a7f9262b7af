/*
 * Persists one trigger-campaign path per row and reads it back by campaign id or by module. Each
 * public method logs what it is about to do, does its database work inside a try block, and on any
 * Throwable logs it and returns a fallback instead of throwing: an empty list, false, or -1.
 * Module filtering happens in memory, not in SQL, so getAllCampaignIdsForModule and
 * deleteAllCampaignsForModule both go through getActiveCampaignsForModule, which scans every row.
 */
package C4;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.database.support.DatabaseAccessor;
import clause.WhereClause;
import Ia.CampaignEntity;
import logging.GlobalLogger;
import mimevan.CampaignPathMessage;
import mimevan.CampaignRepoLogMessage;
import mimevan.CampaignRepoMessage;
import mimevan.CampaignSaveMessage;
import org.json.JSONObject;
import query.QueryParams;
import sdk.SdkInstance;
import trigger.campaign.ExpiryLogMessage;
import trigger.model.CampaignModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The trigger evaluator's local store (shrunk package name): one row per campaign in the core
 * database's TRIGGERED_CAMPAIGN_PATHS table (campaign_id, campaign_path, expiry_time). The path
 * text is a JSON object whose "module" holds the module's name. Failures are logged;
 * reads then give nothing.
 */
public final class LocalRepositoryImpl {
    /**
     * Table name shared by every query and write in this class.
     */
    static final String TABLE = "TRIGGERED_CAMPAIGN_PATHS";

    public final Context context;
    public final DatabaseAccessor accessor;
    public final SdkInstance sdkInstance;

    public LocalRepositoryImpl(Context context, DatabaseAccessor accessor, SdkInstance sdkInstance) {
        this.context = context;
        this.accessor = accessor;
        this.sdkInstance = sdkInstance;
    }

    public void deleteAllCampaignsForModule(CampaignModule module) {
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new CampaignRepoMessage(this, module, 0), 7);
            // Ids are collected first and each is deleted through deleteCampaign, which catches
            // its own failures, so one failed delete does not stop the rest; a read failure yields
            // no ids and so deletes nothing.
            for (String campaignId : getAllCampaignIdsForModule(module)) {
                deleteCampaign(campaignId);
            }
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new CampaignRepoLogMessage(this, 0), 4);
        }
    }

    public void deleteCampaign(String campaignId) {
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new CampaignPathMessage(this, campaignId, 0), 7);
            // Removes every row with this id, whatever module its path names.
            accessor.database.delete(TABLE, new WhereClause("campaign_id = ?", new String[]{campaignId}));
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new CampaignRepoLogMessage(this, 1), 4);
        }
    }

    /** The stored campaigns of the module, in storage order. */
    public List<CampaignEntity> getActiveCampaignsForModule(CampaignModule module) {
        List<CampaignEntity> campaigns = new ArrayList<>();
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new CampaignRepoMessage(this, module, 1), 7);
        // No selection is passed, so every row of the table is read; the projection order fixes
        // the cursor indexes used below: 0 id, 1 path, 2 expiry. A null cursor ends the loop at
        // once, and try-with-resources skips closing a null resource.
        try (Cursor cursor = accessor.queryRows(TABLE, new QueryParams(new String[]{"campaign_id", "campaign_path", "expiry_time"}, null))) {
            while (cursor != null && cursor.moveToNext()) {
                String pathText = cursor.getString(1);
                // The module comes from the path JSON, not from a column; a row whose text is not
                // JSON, lacks "module", or names a module valueOf cannot resolve throws here.
                CampaignModule rowModule = CampaignModule.valueOf(new JSONObject(pathText).getString("module"));
                if (rowModule == module) {
                    campaigns.add(new CampaignEntity(cursor.getString(0), rowModule, pathText, cursor.getLong(2)));
                }
            }
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new CampaignRepoLogMessage(this, 2), 4);
            // One bad row discards the whole result: the caller gets an empty list, not the rows
            // matched so far.
            return new ArrayList<>();
        }
        return campaigns;
    }

    public List<String> getAllCampaignIdsForModule(CampaignModule module) {
        List<String> ids = new ArrayList<>();
        try {
            // getActiveCampaignsForModule already returns an empty list on its own read failures,
            // so this catch only covers the copying.
            for (CampaignEntity entity : getActiveCampaignsForModule(module)) {
                ids.add(entity.campaignId);
            }
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new CampaignRepoLogMessage(this, 3), 4);
        }
        return ids;
    }

    public boolean isCampaignPathExist(String campaignId) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new CampaignPathMessage(this, campaignId, 1), 7);
        try (Cursor cursor = accessor.queryRows(TABLE, new QueryParams(new String[]{"campaign_id"},
                new WhereClause("campaign_id = ?", new String[]{campaignId})))) {
            // moveToFirst is true when at least one row has the id; the follow-up log records
            // which case held.
            boolean exists = cursor != null && cursor.moveToFirst();
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new CampaignPathMessage(this, campaignId, exists ? 2 : 3), 7);
            return exists;
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new CampaignRepoLogMessage(this, 4), 4);
            return false;
        }
    }

    /** The new row id, or -1. */
    public long saveCampaignForModule(CampaignEntity campaign) {
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new CampaignSaveMessage(this, campaign, 0), 7);
            // No existence check is made here, so saving an id that is already stored tries to add
            // a second row; the accessor takes the values before the table name.
            return accessor.database.insert(toValues(campaign), TABLE);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new CampaignRepoLogMessage(this, 5), 4);
            return -1L;
        }
    }

    /** The number of rows changed, or -1. */
    public int updateCampaignForModule(CampaignEntity campaign) {
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new CampaignSaveMessage(this, campaign, 1), 7);
            // All three columns are rewritten on rows matching the entity's id; 0 means no row had
            // that id, which differs from -1 for a failure.
            return accessor.database.update(TABLE, toValues(campaign),
                    new WhereClause("campaign_id = ?", new String[]{campaign.campaignId}));
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new CampaignRepoLogMessage(this, 6), 4);
            return -1;
        }
    }

    /** The number of rows changed, or -1. */
    public int updateExpiryTimeForCampaign(String campaignId, long expiryTime) {
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ExpiryLogMessage(this, campaignId, expiryTime, 2), 7);
            ContentValues values = new ContentValues();
            values.put("expiry_time", expiryTime);
            // Only expiry_time changes; the stored path, and so the module, stays as it was.
            return accessor.database.update(TABLE, values, new WhereClause("campaign_id = ?", new String[]{campaignId}));
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new CampaignRepoLogMessage(this, 7), 4);
            return -1;
        }
    }

    /**
     * These column names match the ones getActiveCampaignsForModule reads, so a saved entity reads
     * back with the same id, path and expiry.
     */
    private static ContentValues toValues(CampaignEntity campaign) {
        ContentValues values = new ContentValues();
        values.put("campaign_id", campaign.campaignId);
        values.put("campaign_path", campaign.campaignPath);
        values.put("expiry_time", campaign.expiryTime);
        return values;
    }
}
