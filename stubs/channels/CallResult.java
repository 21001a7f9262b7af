package channels;

import channel.MethodResult;

/** Stand-in for the Flutter engine's MethodChannel.Result under the name the key-value plugin uses. */
public interface CallResult extends MethodResult {
}
