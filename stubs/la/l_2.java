// Stand-in for the services SDK's connection callbacks (minified la.l_2, implemented by app/io/TaggedBuffer):
// connected with a bundle, or failed with a result.
package la;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface l_2 {

    void c(ConnectionResult result);

    void d(Bundle bundle);
}
