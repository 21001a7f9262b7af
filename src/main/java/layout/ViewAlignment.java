package layout;

/** How a native in-app container is aligned in its parent. */
public enum ViewAlignment {
    NONE,
    START,
    CENTER,
    END
}
