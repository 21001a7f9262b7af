/*
 * Builds the ordinal-to-case table that a switch over KeyAlgorithm uses, giving ordinals 0 through
 * 5 the case numbers 1 through 6.
 */
package security.keystore;

import crypto.KeyAlgorithm;

import enums.KeyAlgorithmCompanion;

public abstract class KeyAlgorithmSwitchMap {
    public static final int[] $SwitchMap$crypto$KeyAlgorithm;

    static {
        // Sized by the number of enum values; any ordinal beyond the six assigned keeps 0, which
        // matches no case label.
        int[] mapping = new int[KeyAlgorithm.values().length];
        try {
            KeyAlgorithmCompanion companion = KeyAlgorithm.Companion;
            // Each assignment has its own try, so a NoSuchFieldError skips only that slot. For
            // example, ordinal 2 maps to case 3.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KeyAlgorithmCompanion companion = KeyAlgorithm.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KeyAlgorithmCompanion companion = KeyAlgorithm.Companion;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            KeyAlgorithmCompanion companion = KeyAlgorithm.Companion;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            KeyAlgorithmCompanion companion = KeyAlgorithm.Companion;
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            KeyAlgorithmCompanion companion = KeyAlgorithm.Companion;
            mapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        // Published only after all the slots have been filled.
        $SwitchMap$crypto$KeyAlgorithm = mapping;
    }
}
