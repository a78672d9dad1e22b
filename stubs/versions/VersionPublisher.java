// Stand-in for Firebase's user-agent publisher (DefaultUserAgentPublisher), named by CustomDialogs/ComponentProvider.
package versions;

import java.util.Set;

public final class VersionPublisher {

    private final Set<VersionEntry> entries;
    private final VersionRegistry registry;

    public VersionPublisher(Set<VersionEntry> entries, VersionRegistry registry) {
        this.entries = entries;
        this.registry = registry;
    }
}
