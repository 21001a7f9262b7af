package images;

/** The push module's image download helper. Only its type is named in log texts. */
public final class WhereClause {
}
