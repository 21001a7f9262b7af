package S1;

/** The outlined "append, append a char, then toString" helper under its shrunk name. */
public final class a_2 {
    private a_2() {
    }

    public static String m(StringBuilder builder, Object value, char last) {
        return text.LogMessageBuilder.appendWithChar(builder, value, last);
    }
}
