package measurement;

/** Stand-in for Play services measurement's component base: the app it belongs to; isEnabled says if it runs. */
public abstract class BaseController {
    public final AppMeasurementImpl host;

    protected BaseController(AppMeasurementImpl host) {
        this.host = host;
    }

    public abstract boolean isEnabled();
}
