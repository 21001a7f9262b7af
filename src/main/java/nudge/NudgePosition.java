package nudge;

/**
 * Where a nudge sits on the screen. The HTML nudge view engine maps the ordinals 1 to 4 to a
 * gravity; ANY (ordinal 0) places no constraint on the slot and has no gravity of its own.
 */
public enum NudgePosition {
    ANY,
    TOP,
    BOTTOM,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
