package query;

import clause.WhereClause;

/** Columns (null = all), selection, grouping, order and row limit (-1 = none) of one query. */
public final class QueryParams {
    public final String[] columns;
    public final WhereClause where;
    public final String groupBy;
    public final String having;
    public final String orderBy;
    public final int limit;

    public QueryParams(String[] columns, WhereClause where, String groupBy, String having, String orderBy, int limit) {
        this.columns = columns;
        this.where = where;
        this.groupBy = groupBy;
        this.having = having;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    /** All rows that match, in the database's order. */
    public QueryParams(String[] columns, WhereClause where) {
        this(columns, where, null, null, null, -1);
    }
}
