// Stand-in for the bundled SDK's configuration type held by app/ui/util/InstanceHolder.
package app.ui.util;

public class Config {
}
