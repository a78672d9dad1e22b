// Stand-in for ChipsLayoutManager's child gravity resolver (obfuscated n6.f), named by Views/AnalyticsConsentListener.
package n6;

public interface f {

    int a(int position);
}
