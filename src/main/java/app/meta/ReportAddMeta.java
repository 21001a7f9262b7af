/*
 * Value object holding two request flags: whether to close the connection after the request and
 * whether to authenticate it. equals, hashCode and toString are field-wise.
 */
package app.meta;

import text.LogMessageBuilder;

public final class ReportAddMeta {

    public final boolean shouldCloseConnectionAfterRequest;

    public final boolean shouldAuthenticateRequest;

    public ReportAddMeta(boolean shouldCloseConnectionAfterRequest, boolean shouldAuthenticateRequest) {
        this.shouldCloseConnectionAfterRequest = shouldCloseConnectionAfterRequest;
        this.shouldAuthenticateRequest = shouldAuthenticateRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportAddMeta)) {
            return false;
        }
        ReportAddMeta reportAddMeta = (ReportAddMeta) obj;
        if (this.shouldCloseConnectionAfterRequest != reportAddMeta.shouldCloseConnectionAfterRequest) {
            return false;
        }
        return this.shouldAuthenticateRequest == reportAddMeta.shouldAuthenticateRequest;
    }

    @Override
    public final int hashCode() {
        // Each flag hashes as 1231 for true and 1237 for false, as Boolean.hashCode does. Close
        // true and authenticate false give 1231*31+1237 = 39398.
        return ((this.shouldCloseConnectionAfterRequest ? 1231 : 1237) * 31) + (this.shouldAuthenticateRequest ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReportAddMeta(shouldCloseConnectionAfterRequest=");
        sb.append(this.shouldCloseConnectionAfterRequest);
        sb.append(", shouldAuthenticateRequest=");
        // LogMessageBuilder.appendField receives the last flag and the closing parenthesis to
        // finish the text.
        return LogMessageBuilder.appendField(sb, this.shouldAuthenticateRequest, ')');
    }
}
