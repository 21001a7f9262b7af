package activity;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for androidx.activity's OnBackPressedDispatcher: the owners that observe it. */
public class BackDispatcher {
    public final List<Object> observers = new ArrayList<>();
}
