package io.sentry.android.core;

/** Stand-in for a shrunk Sentry Android lambda holder: a = its owner, whose a = the target whose Y() it runs. */
public final class d_2 {
    public final Owner a;

    public d_2(Owner owner) {
        this.a = owner;
    }

    public static final class Owner {
        public final Target a;

        public Owner(Target target) {
            this.a = target;
        }
    }

    public interface Target {
        void Y();
    }
}
