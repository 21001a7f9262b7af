// Stand-in for ExoPlayer: the seek map an extractor reports.
package extractor;

public interface SeekIndex {
}
