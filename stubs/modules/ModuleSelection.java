// Stand-in for Play services DynamiteModule: the versions seen and which one was chosen
// (1 remote, -1 local, 0 none).
package modules;

public final class ModuleSelection {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
