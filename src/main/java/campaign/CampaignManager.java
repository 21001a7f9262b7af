package campaign;

/** The in-app campaign manager an instance's in-app state points to. Nothing reads its members yet. */
public final class CampaignManager {
}
