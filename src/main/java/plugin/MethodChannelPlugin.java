package plugin;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

/**
 * A Flutter plugin that answers the calls of one method channel: attached to the engine, it keeps
 * the application context and handles the channel's calls; detached, it stops handling them.
 */
public abstract class MethodChannelPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private final String channelName;
    public MethodChannel channel;
    protected Context context;

    protected MethodChannelPlugin(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), channelName);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }
}
