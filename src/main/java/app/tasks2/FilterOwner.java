package app.tasks2;

import plugin.CountryDataCallback;
import plugin.MethodChannelPlugin;

/** The phone-number plugin's host side: country data is built off the main thread and delivered on it. */
public class FilterOwner extends MethodChannelPlugin {
    /** Attached by the engine: channel "flutter_libphonenumber", call "get_all_supported_regions". */
    public FilterOwner() {
        super("flutter_libphonenumber");
    }

    @Override
    public void onMethodCall(io.flutter.plugin.common.MethodCall call, io.flutter.plugin.common.MethodChannel.Result result) {
        if ("get_all_supported_regions".equals(call.method)) {
            loadCountries(new CountryDataCallback(result));
        } else {
            result.notImplemented();
        }
    }

    /** Builds the map of every supported region (TaskRunner tag 0) and hands it to the callback. */
    public void loadCountries(CountryDataCallback callback) {
        new Thread(new TaskRunner(this, 0, callback), "phone-country-data").start();
    }

    /** The input mask of a formatted number: every digit becomes '0', other characters stay. */
    public static String maskFor(String formatted) {
        StringBuilder mask = new StringBuilder(formatted.length());
        for (int i = 0; i < formatted.length(); i++) {
            char c = formatted.charAt(i);
            mask.append(Character.isDigit(c) ? '0' : c);
        }
        return mask.toString();
    }
}
