package collections;

/** Kotlin's collectionSizeOrDefault (the size of a collection, else the default) under the names callers use. */
public final class CollectionExtensionsKt {
    private CollectionExtensionsKt() {
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return collectionSizeOrDefault(items, defaultSize);
    }
}
