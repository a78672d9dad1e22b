/*
 * Lazily appends " upgradeToVersion18() : " to the owning DatabaseUpgrader's tag. The text is
 * identical to UpgradeToVersion18Message's.
 */
package storage.database;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpgradeToVersion18FailureMessage extends Lambda implements Function0 {
    public final DatabaseUpgrader owner;

    @Override
    public Object invoke() {
        return Intrinsics.stringPlus(owner.tag, " upgradeToVersion18() : ");
    }

    public UpgradeToVersion18FailureMessage(DatabaseUpgrader upgrader) {
        super(0);
        this.owner = upgrader;
    }
}
