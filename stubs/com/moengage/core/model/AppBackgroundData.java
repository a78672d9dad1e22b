// Stand-in for the MoEngage SDK's AppBackgroundData (an analytics service that is not rebuilt here): what the SDK
// tells an AppBackgroundListener; the app reads none of it.
package com.moengage.core.model;

public final class AppBackgroundData {
}
