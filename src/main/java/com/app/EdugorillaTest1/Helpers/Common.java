/*
 * Groups shared nested types; here a single callback that takes an OTP string.
 */
package com.app.EdugorillaTest1.Helpers;

public class Common {

    /**
     * Receives the one-time password read from an SMS.
     */
    public interface OTPListener {
        void onOTPReceived(String otp);
    }
}
