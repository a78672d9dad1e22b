/*
 * Base64-decodes a byte array with Android's default flags and returns the raw bytes.
 */
package crypto;

import android.util.Base64;

/**
 * Decodes the Base64 text the server sends for video links and deep-link digests (see
 * DownloadEngineService.base64Decode).
 */
public final class CryptoHelper {

    private CryptoHelper() {
    }

    /**
     * Only bytes 0 to length-1 are decoded; malformed Base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static byte[] decrypt(byte[] data, int length) {
        return Base64.decode(data, 0, length, Base64.DEFAULT);
    }
}
