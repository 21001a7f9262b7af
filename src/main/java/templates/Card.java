package templates;

/** One card of a carousel rich notification. */
public final class Card {
    public final int id;
    public final String imageUrl;

    public Card(int id, String imageUrl) {
        this.id = id;
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        return "Card(id=" + id + ", imageUrl=" + imageUrl + ')';
    }
}
