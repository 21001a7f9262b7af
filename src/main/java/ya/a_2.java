package ya;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the in-app file manager, under their shrunk name: 1 an image could not be saved. */
public final class a_2 extends Lambda implements Function0 {
    public final Object fileManager;
    public final int kind;

    public a_2(Object fileManager, int kind) {
        super(0);
        this.fileManager = fileManager;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "InApp_8.8.1_FileManager saveImage() : ";
    }
}
