package compat;

/** Stand-in for the Flutter engine's loader holder (outside library): loader = the engine loader. */
public final class LoaderHolder {
    public final Object loader;

    public LoaderHolder(Object loader) {
        this.loader = loader;
    }
}
