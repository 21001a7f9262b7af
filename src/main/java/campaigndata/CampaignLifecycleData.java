package campaigndata;

import account.AccountMeta;
import campaigninfo.CampaignInfo;

/** What a lifecycle listener learns about a shown or dismissed campaign. */
public final class CampaignLifecycleData {
    public final CampaignInfo campaignInfo;
    public final AccountMeta accountMeta;

    public CampaignLifecycleData(CampaignInfo campaignInfo, AccountMeta accountMeta) {
        this.campaignInfo = campaignInfo;
        this.accountMeta = accountMeta;
    }

    @Override
    public String toString() {
        return "CampaignLifecycleData(campaignInfo=" + campaignInfo + ", accountMeta=" + accountMeta + ')';
    }
}
