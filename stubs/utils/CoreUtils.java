// Stand-in for the analytics SDK's core utilities (named by storage/database/OnUpgradeVersion17/18Message): the hex digits.
package utils;

public final class CoreUtils {

    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();
}
