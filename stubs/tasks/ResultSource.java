package tasks;

/** Stand-in for Play services' TaskCompletionSource under the name the FlutterFire tasks use (see CompletionSource). */
public class ResultSource extends CompletionSource<Object> {
}
