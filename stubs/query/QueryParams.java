// Stand-in for the analytics SDK's query parameters (MoEngage QueryParams, named by storage/database/InteractionDao);
// a limit of -1 means no limit.
package query;

import criteria.WhereClause;

public final class QueryParams {

    public final String[] projection;
    public final WhereClause whereClause;
    public final String groupBy;
    public final String having;
    public final String orderBy;
    public final int limit;

    public QueryParams(String[] projection, WhereClause whereClause, String groupBy, String having, String orderBy, int limit) {
        this.projection = projection;
        this.whereClause = whereClause;
        this.groupBy = groupBy;
        this.having = having;
        this.orderBy = orderBy;
        this.limit = limit;
    }
}
