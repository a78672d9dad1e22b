// Stand-in for Firebase components' container (ComponentContainer.setOf), named by CustomDialogs/ComponentProvider.
package components;

import java.util.Set;

public interface DependencyContainer {

    <T> Set<T> getAll(Class<T> type);
}
