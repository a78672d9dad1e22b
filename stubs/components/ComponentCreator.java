// Stand-in for Firebase components' factory contract (ComponentFactory.create), named by CustomDialogs/ComponentProvider.
package components;

public interface ComponentCreator {

    Object createComponent(DependencyContainer container);
}
