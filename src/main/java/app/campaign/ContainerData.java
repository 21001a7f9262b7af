package app.campaign;

/** A native in-app container: its view id and its style. */
public final class ContainerData {
    public final int viewId;
    public final Object style;

    public ContainerData(int viewId, Object style) {
        this.viewId = viewId;
        this.style = style;
    }

    /** The container's style (read as `content` by the layout math). */
    public Object getContent() {
        return style;
    }

    @Override
    public String toString() {
        return "ContainerData(viewId=" + viewId + ", style=" + style + ')';
    }
}
