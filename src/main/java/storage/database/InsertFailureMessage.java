/*
 * Builds the insert failure log prefix only when invoke() runs. With BaseDao's tag it yields
 * "Core_BaseDao insert() : ".
 */
package storage.database;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InsertFailureMessage extends Lambda implements Function0 {
    public final BaseDao dao;

    @Override
    public Object invoke() {
        return Intrinsics.stringPlus(dao.tag, " insert() : ");
    }

    public InsertFailureMessage(BaseDao baseDao) {
        super(0);
        this.dao = baseDao;
    }
}
