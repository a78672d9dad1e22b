// Stand-in for a component the asset-delivery SDK's Dagger module provides (named by app/io/ExecutorFactory kind 2).
package app.io;

public final class ProvidedComponent {
}
