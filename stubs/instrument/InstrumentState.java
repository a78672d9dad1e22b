// Stand-in for the Facebook SDK's instrument state holder (a static read only to load the class), named by Adapter/MultiCallback.
package instrument;

public final class InstrumentState {

    public static int value;
}
