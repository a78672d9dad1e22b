/*
 * Adds device-id headers to the captured map when the id arrives, then hands that same map to the
 * next stage.
 */
package app.network;

import com.phonepe.intent.sdk.contracts.DeviceIdListener;

import java.util.Map;

public final class DeviceIdHeaderListener implements DeviceIdListener {
    public final RequestChain owner;
    public final Map headers;
    public final RequestChain.Stage callback;

    @Override
    public void onDeviceIdAvailable(String deviceId) {
        Map headers = this.headers;
        // A null or empty id adds no headers, but the next stage still runs with the map
        // unchanged.
        if (deviceId != null) {
            if (!deviceId.isEmpty()) {
                headers.put("X-DEVICE-ID", deviceId);
                // The UPI device id header holds at most 35 characters.
                if (deviceId.length() > 35) {
                    // For example, a 36-character UUID with four dashes becomes 32 uppercase
                    // characters and fits. A longer id without dashes is cut to 35 by the
                    // substring below.
                    deviceId = deviceId.replace("-", "").toUpperCase();
                }
                headers.put("X-DEVICE-UPI-ID", deviceId.substring(0, Math.min(35, deviceId.length())));
            }
        }
        callback.deliver(headers);
    }

    public DeviceIdHeaderListener(RequestChain owner, Map headers, RequestChain.Stage callback) {
        this.owner = owner;
        this.headers = headers;
        this.callback = callback;
    }
}
