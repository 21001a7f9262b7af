package android.support.v4.media.session;

/** Stand-in for the support library's MediaSessionCompat: c = release. */
public class s_2 {
    public boolean active;
    public boolean released;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void c() {
        active = false;
        released = true;
    }
}
