/*
 * Abstract view-model host whose static wrap builds a ViewModelStoreHost from an owner that is
 * both lifecycle owner and store owner.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class ViewModelHost {

    /**
     * Declares no methods of its own.
     */
    public interface Callbacks<D> {

    }

    // Creates a host backed by the owner's view model store
    public static <T extends LifecycleOwner & ViewModelStoreOwner> ViewModelHost wrap(T owner) {
        return new ViewModelStoreHost(owner, owner.getViewModelStore());
    }

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer,
                              String[] args);
}
