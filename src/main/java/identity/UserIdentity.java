package identity;

import java.util.Set;

/** Where the user is when a test in-app event happens: the current screen and in-app contexts. */
public final class UserIdentity {
    public final String screenName;
    public final Set contexts;

    public UserIdentity(String screenName, Set contexts) {
        this.screenName = screenName;
        this.contexts = contexts;
    }

    @Override
    public String toString() {
        return "UserIdentity(screenName=" + screenName + ", contexts=" + contexts + ')';
    }
}
