package download;

/** The client the in-app state uses for downloads. Nothing reads its members yet. */
public final class DownloadClient {
}
