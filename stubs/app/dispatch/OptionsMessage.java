package app.dispatch;

/** Stand-in for the Firebase core Flutter plugin's pigeon options message. */
public final class OptionsMessage {
    public String apiKey;
    public String appId;
    public String messagingSenderId;
    public String projectId;
}
