package imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import app.inapp.ResultHolder;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Host side of the image picker: holds the one pending pick call and answers it from the
 * activity results of the gallery and camera requests (ImagePickerResultRunnable,
 * ImagePickerScanRunnable), off the main thread.
 */
public class ImagePicker implements PluginRegistry.ActivityResultListener {
    public static final int REQUEST_CHOOSE_IMAGE = 2342;
    public static final int REQUEST_TAKE_IMAGE = 2343;
    public static final int REQUEST_CHOOSE_MULTI_IMAGE = 2346;
    public static final int REQUEST_CHOOSE_MEDIA = 2347;
    public static final int REQUEST_CHOOSE_VIDEO = 2352;
    public static final int REQUEST_TAKE_VIDEO = 2353;

    /** The host activity, as the camera branch reads it. */
    public static final class ActivityHolder {
        public final Object activity;

        public ActivityHolder(Activity activity) {
            this.activity = activity;
        }
    }

    public final ActivityHolder activityHolder;
    public final PickerState pickerState = new PickerState();
    public final ImageProcessor imageProcessor;
    public final Object pendingResultLock = new Object();
    public ResultHolder pendingResult;
    public Uri pendingCameraMediaUri;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ImagePicker(Activity activity, ImageProcessor imageProcessor) {
        this.activityHolder = new ActivityHolder(activity);
        this.pickerState.cache = activity;
        this.imageProcessor = imageProcessor;
    }

    /** Parks a pick call; false (and an "already_active" error) when another one is pending. */
    public boolean setPendingResult(ImageLocation options, MethodChannel.Result result) {
        synchronized (pendingResultLock) {
            if (pendingResult != null) {
                result.error("already_active", "Image picker is already active", null);
                return false;
            }
            pendingResult = new ResultHolder(options, result);
            return true;
        }
    }

    /** The file uri of the camera capture, kept in memory and in the picker's preferences. */
    public void setPendingCameraMediaUri(Uri uri) {
        pendingCameraMediaUri = uri;
        ((Activity) activityHolder.activity).getSharedPreferences("flutter_image_picker_shared_preference", 0).edit()
                .putString("flutter_image_picker_pending_image_uri", uri == null ? "" : uri.toString()).apply();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Runnable task;
        switch (requestCode) {
            case REQUEST_CHOOSE_IMAGE:
                task = new ImagePickerResultRunnable(this, resultCode, data, 0);
                break;
            case REQUEST_CHOOSE_MULTI_IMAGE:
                task = new ImagePickerResultRunnable(this, resultCode, data, 1);
                break;
            case REQUEST_CHOOSE_MEDIA:
                task = new ImagePickerResultRunnable(this, resultCode, data, 2);
                break;
            case REQUEST_CHOOSE_VIDEO:
                task = new ImagePickerResultRunnable(this, resultCode, data, 3);
                break;
            case REQUEST_TAKE_IMAGE:
                task = new ImagePickerScanRunnable(this, resultCode, 0);
                break;
            case REQUEST_TAKE_VIDEO:
                task = new ImagePickerScanRunnable(this, resultCode, 1);
                break;
            default:
                return false;
        }
        executor.execute(task);
        return true;
    }

    /**
     * Copies each picked uri (the clip items, else the data uri) into the cache and returns the
     * copies; null when there is no uri or one cannot be copied. With includeMime the mime type of
     * each item is kept.
     */
    public ArrayList<PickedFile> getPickedFiles(Intent data, boolean includeMime) {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            return null;
        }
        Context context = (Context) activityHolder.activity;
        ArrayList<PickedFile> files = new ArrayList<>();
        for (Uri uri : uris) {
            String path = copyToCache(context, uri);
            if (path == null) {
                return null;
            }
            files.add(new PickedFile(path, includeMime ? mimeTypeOf(context, uri) : null));
        }
        return files;
    }

    public void finishWithListSuccess(ArrayList files) {
        ArrayList<String> paths = new ArrayList<>();
        for (Object file : files) {
            paths.add(((PickedFile) file).path);
        }
        MethodChannel.Result result = takeResult();
        if (result != null) {
            result.success(paths);
        }
    }

    public void finishWithSuccess(String path) {
        MethodChannel.Result result = takeResult();
        if (result != null) {
            result.success(path);
        }
    }

    public void finishWithError(String code, String message) {
        MethodChannel.Result result = takeResult();
        if (result != null) {
            result.error(code, message, null);
        }
    }

    private MethodChannel.Result takeResult() {
        synchronized (pendingResultLock) {
            ResultHolder holder = pendingResult;
            pendingResult = null;
            return holder == null ? null : holder.result;
        }
    }

    private static String mimeTypeOf(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return context.getContentResolver().getType(uri);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        if (name == null || name.isEmpty() || name.contains("/")) {
            name = "image_picker";
        }
        File dir = new File(context.getCacheDir(), UUID.randomUUID().toString());
        if (!dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            Files.copy(in, target.toPath());
            return target.getPath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
