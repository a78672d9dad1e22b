// Stand-in for a component the asset-delivery SDK's Dagger module provides (named by app/io/ExecutorFactory kind 3).
package app.io;

public final class DefaultComponent {
}
