// Stand-in for the loader manager implementation (androidx LoaderManagerImpl, package-private there; named by
// app/viewmodel/ViewModelHost.wrap): a host bound to an owner and its view-model store.
package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public final class ViewModelStoreHost extends ViewModelHost {

    public final LifecycleOwner owner;
    public final ViewModelStore store;

    public ViewModelStoreHost(LifecycleOwner owner, ViewModelStore store) {
        this.owner = owner;
        this.store = store;
    }

    /**
     * Always prints one line naming the owner and store, unlike androidx LoaderManagerImpl, which
     * lists its loaders and prints nothing when it has none.
     */
    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.print(prefix);
        writer.println("ViewModelStoreHost{owner=" + owner + ", store=" + store + "}");
    }
}
