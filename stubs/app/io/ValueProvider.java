// Stand-in for the asset-delivery SDK's value provider (named by app/io/TaggedBuffer.a).
package app.io;

public interface ValueProvider {

    Object a();
}
