package inappmodel;

/** An app lifecycle moment handed to the in-app module. */
public enum LifecycleEvent {
    APP_OPEN
}
