package appsetid;

/** Stand-in for Play services AppSet's AppSetIdInfo: the id and its scope. */
public class AppSetIdInfo {
    public final String id;
    public final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
