package app.push;

import kotlin.jvm.functions.Function0;

/** Fixed log texts of the in-app payload parser. */
public final class ParserLogs {
    public static final Function0<String> ASSETS_PARSE_ERROR =
            () -> "InApp_8.8.1_PayloadParser htmlMetaFromJson() : could not read the asset map";

    private ParserLogs() {
    }
}
