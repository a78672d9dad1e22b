// Stand-in for R8's enum-unboxing helper (the values() of an unboxed enum), named by CustomDialogs/ComponentProvider.
package enums;

public final class OrdinalValues {

    public static int[] range(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
