package clause;

/** An SQL selection with its arguments, for example ("key = ?", {"remote_configuration"}). */
public final class WhereClause {
    public final String selection;
    public final String[] selectionArgs;

    public WhereClause(String selection, String[] selectionArgs) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }
}
