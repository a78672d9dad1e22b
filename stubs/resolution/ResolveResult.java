// Stand-in for a bundled SDK's resolved-value wrapper (named by app/storage/ResolvedValue).
package resolution;

public interface ResolveResult<T> {

    T getValue();
}
