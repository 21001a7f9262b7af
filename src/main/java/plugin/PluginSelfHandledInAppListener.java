package plugin;

/** The plugin's self-handled in-app listener. Only its type is named in log texts. */
public final class PluginSelfHandledInAppListener {
}
