// Stand-in for media3: where a decoded bitmap came from.
package imagesource;

public interface ImageSource {
}
