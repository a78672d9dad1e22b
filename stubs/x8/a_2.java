// Stand-in for the Facebook SDK's crash shield (obfuscated x8.a_2; kept by errors.ErrorReporter), named by Views/AnalyticsConsentListener and Views/MultiActionHandler.
package x8;

import errors.ErrorReporter;

public final class a_2 {

    public static boolean b(Class<?> owner) {
        return ErrorReporter.isDisabled(owner);
    }

    public static void a(Throwable error, Class<?> owner) {
        ErrorReporter.report(error, owner);
    }
}
