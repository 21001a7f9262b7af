/*
 * Produces log-message prefixes for the database helper's schema work: creating tables, adding
 * columns, porting attributes and running version upgrades. Each instance holds the helper and a
 * variant number. When invoked, it joins the helper's tag with the label of the step that the
 * variant selects, so one class serves every schema routine. UpgradeStepLogger builds further
 * upgrade labels the same way.
 */
package app.database.support;

import dbhelper.DatabaseHelper;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import text.LogMessageBuilder;

public final class SchemaLogger extends Lambda<Object> implements Function0<Object> {
    /**
     * The tag is read on each invoke, not copied at construction, and it must be a String or the
     * cast throws.
     */
    public final DatabaseHelper helper;
    public final int variant;

    public SchemaLogger(DatabaseHelper databaseHelper, int i) {
        super(0);
        this.variant = i;
        this.helper = databaseHelper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants run from 0 to 28, and the default covers every other value, negatives included.
        // Renumbering a case changes the text seen by every caller that passes that number.
        switch (this.variant) {
            // Variants 0 and 1 label the steps that add columns to the message and campaign
            // tables.
            case 0:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " addCampaignIdToMessageTable() : ");
            case 1:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " addCampaignTagColumnIfRequired() : ");
            // Variants 2 to 17 label the create-table routines, one for each table.
            case 2:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " createAttributeCacheTableIfRequired() : ");
            case 3:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " createBatchDataTable() : ");
            case 4:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " createCampaignListTable() : ");
            case 5:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " createCardsTable() : ");
            case 6:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " createDataPointsTable() : ");
            case 7:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " createDeviceAttributeTable() : ");
            case 8:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " createDeviceTriggerTable() : ");
            case 9:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " createInAppStatsTable() : ");
            case 10:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " createInAppV2Table() : ");
            case 11:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " createInAppV3Table() : ");
            case 12:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " createInboxTable() : ");
            case 13:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " createKeyValueTable() : ");
            case 14:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " createTemplateCampaignListTable() : ");
            case 15:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " createNortaVanBatchDataTable() : ");
            case 16:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " createNortaVanDataPointsTable() : ");
            case 17:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " createTriggerCampaignPathTable() : ");
            // Variant 18 marks the start of database creation, and 19 is the bare onCreate prefix
            // with no text after it.
            case 18:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " onCreate() : Creating database");
            case 19:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " onCreate() : ");
            // Variant 20 is the message for an upgrade target that is not a valid version; 21 is
            // the bare onUpgrade prefix.
            case 20:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " onUpgrade() : Not a valid version to upgrade to");
            case 21:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " onUpgrade() : ");
            // The pairs 22/23, 26/27 and 28/default produce identical text, so either number of a
            // pair gives the same message.
            case 22:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " portUserAttributeUniqueId() : ");
            case 23:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " portUserAttributeUniqueId() : ");
            // Variants 24 and above label the upgrade steps for versions 14, 16, 18 and 20.
            case 24:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " upgradeToVersion14() : ");
            case 25:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " upgradeToVersion16() : ");
            case 26:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " upgradeToVersion18() : ");
            case 27:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " upgradeToVersion18() : ");
            case 28:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " upgradeToVersion20() : ");
            default:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " upgradeToVersion20() : ");
        }
    }
}
