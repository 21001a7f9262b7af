// Stand-in for ExoPlayer: the output of one extracted track.
package extractor;

public interface TrackSink {
}
