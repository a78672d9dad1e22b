// Stand-in for the in-app SDK's campaign payload type (MoEngage CampaignPayload, named by inapp/module/InAppModule).
package model;

public class CampaignPayload {
}
