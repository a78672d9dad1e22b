// Stand-in for the Facebook SDK's FeatureManager (obfuscated s8.m_2): its feature-check callback, named by Views/AnalyticsConsentListener and Views/MultiActionHandler.
package s8;

public final class m_2 {

    public interface a_2 {
        void c(boolean enabled);
    }
}
