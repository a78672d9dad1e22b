// Stand-in for the in-app SDK's self-handled campaign view type (MoEngage, named by inapp/module/InAppModule).
package view;

public class SelfHandledView {
}
