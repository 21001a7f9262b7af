// Stand-in for ExoPlayer: a track output that drops all it is given.
package extractor;

public final class DiscardingTrackSink implements TrackSink {
}
