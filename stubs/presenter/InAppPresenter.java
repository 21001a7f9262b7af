package presenter;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for media3's DRM session event dispatcher: records each dispatched event. */
public class InAppPresenter {
    public final List<Object[]> dispatched = new ArrayList<>();

    public void dispatch(Integer windowIndex, Object mediaPeriodId, int event) {
        dispatched.add(new Object[]{windowIndex, mediaPeriodId, event});
    }
}
