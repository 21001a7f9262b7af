package replies;

import channels.CallResult;

/** Stand-in for the Flutter engine's MethodChannel.Result under the name the key-value plugin casts to. */
public interface ReplyResult extends CallResult {
}
