/*
 * BaseController whose isEnabled always returns false and which adds no other behaviour.
 */
package measurement;

public final class NoOpController extends BaseController {
    @Override
    public final boolean isEnabled() {
        return false;
    }

    public NoOpController(AppMeasurementImpl appMeasurementImpl) { super(appMeasurementImpl); }
}
