package imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.UUID;

import plugin.MethodChannelPlugin;

/**
 * Host side of the image picker plugin, channel "plugins.flutter.io/image_picker": a pick call
 * ("pickImage", "pickVideo" with source 0 camera / 1 gallery, "pickMultiImage" with maxItems,
 * "pickMedia") parks its reply in the ImagePicker and starts the gallery or camera activity; the
 * ImagePicker answers it from that activity's result.
 */
public final class ImagePickerPlugin extends MethodChannelPlugin implements ActivityAware {
    private ActivityPluginBinding activityBinding;
    public ImagePicker picker;

    public ImagePickerPlugin() {
        super("plugins.flutter.io/image_picker");
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activityBinding = binding;
        picker = new ImagePicker(binding.getActivity(), new ImageProcessor());
        binding.addActivityResultListener(picker);
    }

    @Override
    public void onDetachedFromActivity() {
        if (activityBinding != null) {
            activityBinding.removeActivityResultListener(picker);
        }
        activityBinding = null;
        picker = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (picker == null) {
            result.error("no_activity", "image_picker plugin requires a foreground activity.", null);
            return;
        }
        if (!java.util.Arrays.asList("pickImage", "pickVideo", "pickMultiImage", "pickMedia").contains(call.method)) {
            result.notImplemented();
            return;
        }
        Double latitude = call.argument("latitude");
        ImageLocation location = latitude == null ? null
                : new ImageLocation(latitude, call.argument("longitude"), call.argument("accuracy"));
        // The item limit is worked out before the call is parked: one that fails parks nothing.
        Number maxItems = call.argument("maxItems");
        int limit = call.method.equals("pickMultiImage")
                ? app.inapp.InAppUtilsKt.getMaxPickImages(new PickerOptions(maxItems == null ? null : maxItems.longValue())) : 0;
        if (!picker.setPendingResult(location, result)) {
            return;
        }
        Activity activity = (Activity) picker.activityHolder.activity;
        Integer source = call.argument("source");
        boolean camera = source != null && source == 0;
        Intent intent;
        int requestCode;
        switch (call.method) {
            case "pickImage":
                if (camera) {
                    intent = captureIntent(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
                    requestCode = ImagePicker.REQUEST_TAKE_IMAGE;
                } else {
                    intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                    requestCode = ImagePicker.REQUEST_CHOOSE_IMAGE;
                }
                break;
            case "pickVideo":
                if (camera) {
                    intent = captureIntent(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4");
                    requestCode = ImagePicker.REQUEST_TAKE_VIDEO;
                } else {
                    intent = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*");
                    requestCode = ImagePicker.REQUEST_CHOOSE_VIDEO;
                }
                break;
            case "pickMultiImage":
                if (Build.VERSION.SDK_INT >= 33) {
                    intent = new Intent(MediaStore.ACTION_PICK_IMAGES).putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, limit);
                } else {
                    intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                requestCode = ImagePicker.REQUEST_CHOOSE_MULTI_IMAGE;
                break;
            default:
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                        .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                requestCode = ImagePicker.REQUEST_CHOOSE_MEDIA;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A camera intent writing into a new file of the cache through the FileProvider's content uri,
     * granted for writing; the file's own uri is remembered as the pending camera uri.
     */
    private Intent captureIntent(String action, String suffix) {
        Activity activity = (Activity) picker.activityHolder.activity;
        File file = new File(activity.getCacheDir(), "image_picker_" + UUID.randomUUID() + suffix);
        picker.setPendingCameraMediaUri(Uri.fromFile(file));
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".flutter.image_provider", file);
        return new Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
