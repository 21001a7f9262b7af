package Hc;

import kotlinx.serialization.descriptors.StructureKind;

/** kotlinx-serialization's structure kinds under their shrunk name: f = OBJECT. */
public final class l {
    public static final StructureKind.OBJECT f = StructureKind.OBJECT.INSTANCE;

    private l() {
    }
}
