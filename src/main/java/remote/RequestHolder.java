package remote;

import api.ApiManager;

/** What the core repository makes its network calls with. */
public final class RequestHolder {
    public final ApiManager apiManager;

    public RequestHolder(ApiManager apiManager) {
        this.apiManager = apiManager;
    }
}
