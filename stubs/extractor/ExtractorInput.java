package extractor;

/** Stand-in for media3's ExtractorInput: the stream an extractor reads (no member is called here). */
public interface ExtractorInput {
}
