// Stand-in for ExoPlayer: where an extractor sends its tracks and seek map.
package extractor;

public interface ExtractorSink {
    TrackSink track(int id, int type);

    void endTracks();

    void seekMap(SeekIndex seekIndex);
}
