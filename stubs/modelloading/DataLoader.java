package modelloading;

/** Stand-in for Glide's ModelLoader: what loads a model's data. */
public interface DataLoader {
}
