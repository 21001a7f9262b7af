package status;

/** The outcome of a device-add request and the push tokens it carried. */
public final class ModuleStatus {
    public final boolean isSuccess;
    public final TokenState tokenState;

    public ModuleStatus(boolean isSuccess, TokenState tokenState) {
        this.isSuccess = isSuccess;
        this.tokenState = tokenState;
    }

    @Override
    public String toString() {
        return "ModuleStatus(isSuccess=" + isSuccess + ", tokenState=" + tokenState + ')';
    }
}
