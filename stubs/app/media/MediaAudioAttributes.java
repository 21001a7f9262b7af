// Stand-in for media3's AudioAttributes: wraps the platform audio attributes.
package app.media;

import android.media.AudioAttributes;

public final class MediaAudioAttributes {
    private final PlatformAttributes platform;

    public MediaAudioAttributes(AudioAttributes attributes) {
        this.platform = new PlatformAttributes(attributes);
    }

    public PlatformAttributes platformAttributes() {
        return platform;
    }

    /** The platform object, as media3's AudioAttributesV21. */
    public static final class PlatformAttributes {
        public final Object attributes;

        PlatformAttributes(AudioAttributes attributes) {
            this.attributes = attributes;
        }
    }
}
