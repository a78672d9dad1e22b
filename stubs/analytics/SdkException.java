// Stand-in for the Facebook SDK's FacebookException (re-homed as analytics.SdkException; analytics is stood in), named by app/startup/MultiTaskRunnable.
package analytics;

public class SdkException extends RuntimeException {

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
