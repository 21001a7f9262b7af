package models;

/** One widget of a native in-app: its id and whether it is displayed. */
public final class Widget {
    public final int id;
    public final boolean display;

    public Widget(int id, boolean display) {
        this.id = id;
        this.display = display;
    }

    @Override
    public String toString() {
        return "Widget(id=" + id + ", display=" + display + ')';
    }
}
