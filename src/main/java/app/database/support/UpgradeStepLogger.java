/*
 * Builds log-message prefixes for the database helper's upgrade steps, joining the helper's tag
 * with a label chosen by the variant number, the same way SchemaLogger does. Variant 0 reports
 * that the version 20 upgrade completed. Variants 1 to 10 and the default cover versions 3, 5, 6,
 * 7, 8 and 9.
 */
package app.database.support;

import dbhelper.DatabaseHelper;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import text.LogMessageBuilder;

public final class UpgradeStepLogger extends Lambda<Object> implements Function0<Object> {
    public final DatabaseHelper helper;
    public final int variant;

    public UpgradeStepLogger(DatabaseHelper databaseHelper, int i) {
        super(0);
        this.variant = i;
        this.helper = databaseHelper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants come in pairs for each version: 1/2 for version 3, 3/4 for 5, 5/6 for 6, 7/8
        // for 7 and 9/10 for 8. Any value above 10 or below 0 gives the version 9 label.
        switch (this.variant) {
            case 0:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " upgradeToVersion20() : completed");
            case 1:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " upgradeToVersion3() : ");
            case 2:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " upgradeToVersion3() : ");
            case 3:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " upgradeToVersion5() : ");
            case 4:
                // Variants 4 and 8 end without the colon separator, unlike their partners 3 and 7.
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " upgradeToVersion5() ");
            case 5:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " upgradeToVersion6() : ");
            case 6:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " upgradeToVersion6() : ");
            case 7:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " upgradeToVersion7() : ");
            case 8:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " upgradeToVersion7() ");
            case 9:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " upgradeToVersion8() : ");
            case 10:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " upgradeToVersion8() : ");
            default:
                return LogMessageBuilder.concat(new StringBuilder(), (String) this.helper.tag, " upgradeToVersion9() : ");
        }
    }
}
