/*
 * A single constant table, built when the class loads, resolves five exact position strings such
 * as "bottomLeft" to NudgePosition values. Its declared type is Object, so callers must cast it
 * before lookup.
 */
package app.plugin;

import nudge.NudgePosition;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class PositionMapping {
   // Maps the plugin's position keys to nudge positions.
   public static final Object POSITIONS = MapsKt.mapOf(new Pair("top", NudgePosition.TOP), new Pair("bottom", NudgePosition.BOTTOM), new Pair("bottomLeft", NudgePosition.BOTTOM_LEFT), new Pair("bottomRight", NudgePosition.BOTTOM_RIGHT), new Pair("any", NudgePosition.ANY));
}
