package imagepicker;

/** Stand-in for the image_picker plugin's GeneralOptions: the item limit (null: none). */
public final class PickerOptions {
    public final Long maxItems;

    public PickerOptions(Long maxItems) {
        this.maxItems = maxItems;
    }
}
