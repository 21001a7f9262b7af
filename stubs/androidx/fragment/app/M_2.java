package androidx.fragment.app;

import android.app.Activity;

/** Stand-in for androidx's ComponentActivity (an activity with a back dispatcher). */
public class M_2 extends Activity {
}
