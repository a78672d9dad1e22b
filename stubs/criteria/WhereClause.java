// Stand-in for the analytics SDK's where clause (MoEngage WhereClause, named by storage/database/InteractionDao).
package criteria;

public final class WhereClause {

    public final String selection;
    public final String[] selectionArgs;

    public WhereClause(String selection, String[] selectionArgs) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }
}
