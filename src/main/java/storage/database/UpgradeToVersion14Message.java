/*
 * Lazily builds a log prefix by appending " upgradeToVersion14() : " to the owning
 * DatabaseUpgrader's tag when invoke() runs.
 */
package storage.database;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpgradeToVersion14Message extends Lambda implements Function0 {
    public final DatabaseUpgrader owner;

    @Override
    public Object invoke() {
        return Intrinsics.stringPlus(owner.tag, " upgradeToVersion14() : ");
    }

    public UpgradeToVersion14Message(DatabaseUpgrader upgrader) {
        super(0);
        this.owner = upgrader;
    }
}
