package richpush;

/** Builds carousel rich notifications (named by its log texts). */
public final class CarouselBuilder {
}
