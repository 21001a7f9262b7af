package plugin;

import java.util.Map;

import io.flutter.plugin.common.MethodChannel;

/** Hands the phone plugin's country data to the Flutter call that asked for it. */
public class CountryDataCallback {
    public final MethodChannel.Result result;

    public CountryDataCallback(MethodChannel.Result result) {
        this.result = result;
    }

    public void deliver(Map countries) {
        result.success(countries);
    }
}
