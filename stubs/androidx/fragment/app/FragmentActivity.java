package androidx.fragment.app;

import android.app.Activity;

/** Stand-in for androidx.fragment's FragmentActivity: an Activity (its getIntent and getApplicationContext are Activity's). */
public class FragmentActivity extends Activity {
}
