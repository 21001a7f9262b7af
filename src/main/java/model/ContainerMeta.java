package model;

/** A native in-app container: its name and whether it is displayed. */
public final class ContainerMeta {
    public final String containerName;
    public final boolean display;

    public ContainerMeta(String containerName, boolean display) {
        this.containerName = containerName;
        this.display = display;
    }

    @Override
    public String toString() {
        return "ContainerMeta(containerName=" + containerName + ", display=" + display + ')';
    }
}
