package selfhandled;

import account.AccountMeta;
import campaigninfo.CampaignInfo;

/** A self-handled campaign as handed to the app: which campaign, which account, and its config. */
public final class SelfHandledData {
    public final CampaignInfo campaign;
    public final AccountMeta accountMeta;
    public final SelfHandledConfig config;

    public SelfHandledData(CampaignInfo campaign, AccountMeta accountMeta, SelfHandledConfig config) {
        this.campaign = campaign;
        this.accountMeta = accountMeta;
        this.config = config;
    }

    @Override
    public String toString() {
        return "SelfHandledData(campaign=" + campaign + ", accountMeta=" + accountMeta + ", config=" + config + ')';
    }
}
