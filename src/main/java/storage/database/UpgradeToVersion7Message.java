/*
 * Lazily appends " upgradeToVersion7() " to the owning DatabaseUpgrader's tag. Like the version 5
 * prefix, it ends without a colon.
 */
package storage.database;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpgradeToVersion7Message extends Lambda implements Function0 {
    public final DatabaseUpgrader owner;

    @Override
    public Object invoke() {
        return Intrinsics.stringPlus(owner.tag, " upgradeToVersion7() ");
    }

    public UpgradeToVersion7Message(DatabaseUpgrader upgrader) {
        super(0);
        this.owner = upgrader;
    }
}
