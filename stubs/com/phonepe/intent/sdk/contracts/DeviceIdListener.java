// Stand-in for the payment SDK's device-id callback (PhonePe, named by app/network/DeviceIdHeaderListener).
package com.phonepe.intent.sdk.contracts;

public interface DeviceIdListener {

    void onDeviceIdAvailable(String deviceId);
}
