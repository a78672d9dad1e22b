// Stand-in for the analytics SDK's properties builder type (MoEngage PropertiesBuilder, minified ag.h_2, named by
// ag/DateEpochAttrAction).
package ag;

public final class h_2 {
}
