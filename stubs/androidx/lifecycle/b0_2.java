package androidx.lifecycle;

import app.lifecycle.ViewModelExtras;

/** Stand-in for androidx.lifecycle's ViewModelProvider.Factory (shrunk names): a = create(Class), b = create(Class, extras). */
public interface b0_2 {
    Y_2 a(Class cls);

    Y_2 b(Class cls, ViewModelExtras extras);
}
