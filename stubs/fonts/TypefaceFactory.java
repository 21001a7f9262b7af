package fonts;

import android.content.Context;
import android.graphics.Typeface;
import emoji.FontMetadataLoader;

/** Stand-in for androidx.core's TypefaceCompat: createFromFontInfo builds the typeface of the first font file. */
public class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    public Typeface createFromFontInfo(Context context, FontMetadataLoader.FontResult[] fonts, int style) {
        if (fonts.length == 0 || fonts[0].uri == null || fonts[0].uri.getPath() == null) {
            return null;
        }
        return Typeface.create(Typeface.createFromFile(fonts[0].uri.getPath()), style);
    }
}
