package push;

/** The push module's message handler as its log texts name it: tag = its log tag. */
public final class PushHandler {
    public final String tag = "PushBase_PushHandler";
}
