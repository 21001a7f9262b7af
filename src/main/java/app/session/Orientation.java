package app.session;

/** Screen orientations a campaign supports (Configuration.orientation 1 and 2). */
public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}
