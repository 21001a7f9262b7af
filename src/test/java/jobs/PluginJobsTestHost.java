/*
 * Exercises plugins that answer Dart only after the host activity gets an activity result or the
 * OS sends a broadcast. Most tests build the main activity, call a channel, take the started
 * intent from the activity's shadow and check its request code or extras. They then feed a result
 * back with receiveResult and use eventually to wait until the Reply is done. A media-scanner
 * shadow records scanned paths, and the SMS tests read what the plugin sent to Dart through
 * sentToDart. The static scanned list and SmsRetriever.startFailure are reset by the tests that
 * use them.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import identity.SignInClientProvider;
import io.flutter.plugin.common.MethodCall;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.sadhguru.miracleofmind.MainActivity;

/** F7–F11, F14: plugins answered from the host activity's results and the OS's broadcasts. */
public class PluginJobsTestHost extends PluginJobsTestBase {
    /**
     * Method channel of the image picker, used by F7 to F9.
     */
    private static final String PICKER = "plugins.flutter.io/image_picker";

    /** The OS's media scanner: it reports each scanned path back. */
    @Implements(MediaScannerConnection.class)
    public static class ScanningMediaScanner {
        /**
         * Static so the shadow and the test share it; F8 clears it at the start and again before
         * its cancelled case, so only that case's scans are counted.
         */
        static final List<String> scanned = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                scanned.add(path);
                // The listener gets a file uri of the same path it was asked to scan.
                callback.onScanCompleted(path, Uri.fromFile(new File(path)));
            }
        }
    }

    private Activity activity() {
        // setup() takes a fresh MainActivity through create, start and resume, so every caller
        // gets a new activity.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Entries are read as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // on the last key, and a non-String key throws ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** A Dart pick call and the OS's answer to the activity it started. */
    private Reply pick(Activity activity, String method, Map<String, Object> args, int resultCode, Intent data, int expectedRequest) {
        // The reply is taken before the result is delivered, and the request code is asserted
        // first, so a wrong intent fails before any result is fed back.
        Reply reply = call(PICKER, method, args);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(expectedRequest, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        // receiveResult returning does not mean the reply is done, so the helper waits until it
        // is.
        eventually(() -> reply.done);
        return reply;
    }

    /** Writes as the camera app does, through the content uri; the cache file it lands in. */
    private File writeThrough(Uri uri, byte[] bytes) throws Exception {
        // try-with-resources closes the stream, so the bytes are written before the caller reads
        // the file.
        try (OutputStream out = app().getContentResolver().openOutputStream(uri)) {
            out.write(bytes);
        }
        // The file is assumed to sit in the cache directory under the uri's last path segment; F8
        // checks this is the path the plugin answers.
        return new File(app().getCacheDir(), uri.getLastPathSegment());
    }

    @Test
    public void F7_galleryResultByKind() throws Exception {
        Activity activity = activity();
        File image = File.createTempFile("img", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // A 3-byte temp file is returned as a file uri. The answer is a list whose first entry is
        // a copy in the activity's cache directory, still 3 bytes long.
        Reply ok = pick(activity, "pickImage", args("source", 1), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)), 2342);
        String copy = (String) ((List<?>) ok.value).get(0);
        assertTrue(copy.startsWith(activity.getCacheDir().getPath()));
        assertEquals(3, new File(copy).length());
        // A cancelled pick answers a null value, not an error.
        assertNull(pick(activity, "pickImage", args("source", 1), Activity.RESULT_CANCELED, null, 2342).value);
        // An OK result with no data uri gives an error, and each pick kind has its own request
        // code and error code: 2342, 2346, 2347 and 2352.
        assertEquals("no_valid_image_uri", pick(activity, "pickImage", args("source", 1), Activity.RESULT_OK, new Intent(), 2342).code);
        assertEquals("missing_valid_image_uri", pick(activity, "pickMultiImage", args(), Activity.RESULT_OK, new Intent(), 2346).code);
        assertEquals("no_valid_media_uri", pick(activity, "pickMedia", args(), Activity.RESULT_OK, new Intent(), 2347).code);
        assertEquals("no_valid_video_uri", pick(activity, "pickVideo", args("source", 1), Activity.RESULT_OK, new Intent(), 2352).code);
        // a second pick while one is pending is refused
        call(PICKER, "pickImage", args("source", 1));
        // The first pickImage above is never answered, so the picker is still pending and refuses
        // this one.
        assertEquals("already_active", call(PICKER, "pickImage", args("source", 1)).code);
    }

    @Test
    @Config(shadows = ScanningMediaScanner.class)
    public void F8_cameraCaptureScannedThenAnswered() throws Exception {
        // The list is static and may hold paths from an earlier test.
        ScanningMediaScanner.scanned.clear();
        Activity activity = activity();
        Reply image = call(PICKER, "pickImage", args("source", 0));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Source 0 uses request code 2343, not the 2342 of source 1.
        assertEquals(2343, started.requestCode);
        // the camera gets a content uri granted for writing; what it writes there is the cache file answered
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertTrue((started.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // The bytes go through the granted content uri into a cache file. The OK result carries no
        // data, yet the plugin answers that file's path.
        File shot = writeThrough(output, new byte[]{1, 2});
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        eventually(() -> image.done);
        String path = shot.getPath();
        assertEquals(path, image.value);
        assertEquals(2, shot.length());
        // Exactly one scan happened, of the captured path, by the time the reply was done.
        assertEquals(List.of(path), ScanningMediaScanner.scanned);
        // the pending uri also survives in the picker's preferences
        assertEquals(Uri.fromFile(new File(path)).toString(), activity.getSharedPreferences("flutter_image_picker_shared_preference", 0)
                .getString("flutter_image_picker_pending_image_uri", null));
        // Capturing a video uses request code 2353 and answers a path ending in .mp4.
        Reply video = pick(activity, "pickVideo", args("source", 0), Activity.RESULT_OK, null, 2353);
        assertTrue(((String) video.value).endsWith(".mp4"));
        // with a location asked for, a copy carrying it replaces the captured image
        Reply located = call(PICKER, "pickImage", args("source", 0, "latitude", 1.5, "longitude", 2.0, "accuracy", 3.0));
        started = shadowOf(activity).getNextStartedActivityForResult();
        // The camera writes four bytes into the new output uri; the file they land in is checked
        // after the answer.
        shot = writeThrough(started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new byte[]{-1, -40, -1, -39});
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        eventually(() -> located.done);
        // The captured file is removed, and the answer is a different file that carries the
        // location.
        assertFalse(shot.exists());
        // Latitude 1.5 is stored as degree, minute and second rationals: 1/1 degree, 30/1 minutes
        // (0.5 × 60) and 0/1000 seconds.
        assertEquals("1/1,30/1,0/1000", new ExifInterface((String) located.value).getAttribute(ExifInterface.TAG_GPS_LATITUDE));
        ScanningMediaScanner.scanned.clear();
        // A cancelled capture answers null and triggers no scan.
        assertNull(pick(activity, "pickImage", args("source", 0), Activity.RESULT_CANCELED, null, 2343).value);
        assertTrue(ScanningMediaScanner.scanned.isEmpty());
    }

    @Test
    public void F9_multiPickItemLimit() {
        Activity activity = activity();
        call(PICKER, "pickMultiImage", args("maxItems", 3));
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // With maxItems 3 the system photo-picker action is used, and the limit is passed as its
        // max extra.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, started.getAction());
        assertEquals(3, started.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, -1));
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        // Waits until the plugin has cleared its pending result, so the next pick is not refused
        // as already active.
        eventually(() -> engine().getPlugins().get(imagepicker.ImagePickerPlugin.class).picker.pendingResult == null);
        call(PICKER, "pickMultiImage", args());
        // Without maxItems the extra carries the platform's own maximum.
        assertEquals(MediaStore.getPickImagesMaxLimit(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, -1));
    }

    @Test
    public void F9_itemLimitOutsideIntIsAnError() {
        activity();
        // Long.MIN_VALUE cannot be narrowed to int: the narrowing fails with ArithmeticException,
        // seen in the reply's details, instead of wrapping around.
        assertTrue(((String) call(PICKER, "pickMultiImage", args("maxItems", Long.MIN_VALUE)).details).contains("ArithmeticException"));
        // A null code means the next pick was accepted, so the failed call left no pending pick
        // behind.
        assertNull("the picker is not left busy", call(PICKER, "pickMultiImage", args()).code);
    }

    private static Intent sms(int status, String message) {
        // Builds the retriever broadcast with the given status code and message text.
        return new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(status, null))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
    }

    private List<Object> smsCodes() {
        List<Object> codes = new ArrayList<>();
        // Collects, in order, the arguments of every call the plugin sent to Dart on the SMS
        // channel.
        for (MethodCall sent : sentToDart("sms_autofill")) {
            codes.add(sent.arguments);
        }
        return codes;
    }

    @Test
    public void F10_smsCodeReceiver() {
        activity();
        // listenForCode answers at once, before any SMS arrives.
        assertTrue(call("sms_autofill", "listenForCode", args("smsCodeRegexPattern", "\\d{6}")).done);
        app().sendBroadcast(sms(0, "Your code is 123456"));
        // Broadcasts are delivered on the main looper, so idling it runs the receiver.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With the pattern \d{6}, only the six matched digits are sent, not the whole message.
        assertEquals(List.of("123456"), smsCodes());
        // the receiver unregistered itself: a second SMS is not heard
        app().sendBroadcast(sms(0, "Your code is 654321"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, smsCodes().size());
        // A new listenForCode registers a fresh receiver for the next broadcast.
        call("sms_autofill", "listenForCode", args("smsCodeRegexPattern", "\\d{6}"));
        app().sendBroadcast(sms(0, "no code here"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // When the pattern finds no match, the whole message is sent as it is.
        assertEquals("no code here", smsCodes().get(1));
        call("sms_autofill", "listenForCode", args("smsCodeRegexPattern", "\\d{6}"));
        // With a status other than 0 nothing is sent, and the count stays at 2.
        app().sendBroadcast(sms(7, "Your code is 111111"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, smsCodes().size());
    }

    @Test
    public void F11_phoneHintAndRetrieverStartFailure() {
        Activity activity = activity();
        Reply hint = call("sms_autofill", "requestPhoneHint", null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The hint request is started with request code 11012.
        assertEquals(11012, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra(SignInClientProvider.EXTRA_PHONE_NUMBER, "+15550100"));
        // The phone-number extra of the OK result becomes the reply's value.
        assertEquals("+15550100", hint.value);
        Reply cancelled = call("sms_autofill", "requestPhoneHint", null);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // A cancelled hint completes the reply with null instead of an error.
        assertTrue(cancelled.done);
        assertNull(cancelled.value);
        // The engine reports a request code that no plugin claims as unhandled by returning false.
        assertFalse(engine().onActivityResult(5, Activity.RESULT_OK, null));
        // startFailure is static, so the finally resets it and later tests can start the retriever
        // normally.
        SmsRetriever.startFailure = new IllegalStateException("no play services");
        try {
            Reply failed = call("sms_autofill", "listenForCode", args("smsCodeRegexPattern", "\\d{6}"));
            assertEquals("ERROR_START_SMS_RETRIEVER", failed.code);
            assertEquals("Can't start sms retriever", failed.message);
        } finally {
            SmsRetriever.startFailure = null;
        }
    }

    @Test
    public void F14_tokenRecoveryWithoutAndWithActivity() {
        Map<String, Object> getTokens = args("email", "a@example.com", "shouldRecoverAuth", true);
        // No activity has been built yet, so a recoverable auth error cannot be resolved.
        Reply background = call("plugins.flutter.io/google_sign_in", "getTokens", getTokens);
        eventually(() -> background.done);
        assertEquals("user_recoverable_auth", background.code);
        // The message is the fixed text followed by the underlying error's message,
        // NeedPermission.
        assertEquals("Cannot recover auth because app is not in foreground. NeedPermission", background.message);
        Activity activity = activity();
        Reply foreground = call("plugins.flutter.io/google_sign_in", "getTokens", getTokens);
        // The consent activity is started after the call returns, so the test polls for it before
        // taking it.
        eventually(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(53294, started.requestCode);
        assertEquals(com.google.android.gms.auth.GoogleAuthUtil.ACTION_CONSENT, started.intent.getAction());
        // While consent is showing, the delegate keeps getTokens as its pending operation, and the
        // Dart reply stays open.
        assertEquals("getTokens", engine().getPlugins().get(app.tasks.SignInPlugin.class).delegate.pendingOperation.method);
        assertFalse(foreground.done);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // Cancelling consent fails the call with failed_to_recover_auth.
        assertEquals("failed_to_recover_auth", foreground.code);
        // without recovery the error is passed on as it is
        Reply plain = call("plugins.flutter.io/google_sign_in", "getTokens", args("email", "a@example.com", "shouldRecoverAuth", false));
        eventually(() -> plain.done);
        assertEquals("NeedPermission", plain.message);
    }
}
