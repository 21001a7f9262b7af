/*
 * Immutable value object holding a kind tag and four integer ids, with fixed defaults for missing
 * ids. The kind chosen at construction decides whether toString lists the fields. hasSpan compares
 * the ids in pairs. No state is shared between instances.
 */
package app.support2;

import text.LogMessageBuilder;

public final class CardWidgetSpec {
    public final int kind;
    public final int cardId;
    public final int verticalImageId;
    public final int horizontalCenterCropImageId;
    public final int horizontalFitCenterImageId;

    /**
     * Each null argument falls back to its default, so passing four nulls gives the same ids as
     * the no-arg constructor (50000, 50000, 2500, 5000). Kind is always 0 here.
     */
    public CardWidgetSpec(Integer cardId, Integer verticalImageId, Integer horizontalCenterCropImageId, Integer horizontalFitCenterImageId) {
        kind = 0;
        this.cardId = ((int)(cardId != null ? cardId.intValue() : 0xC350));
        this.verticalImageId = ((int)(verticalImageId != null ? verticalImageId.intValue() : 0xC350));
        this.horizontalCenterCropImageId = ((int)(horizontalCenterCropImageId != null ? horizontalCenterCropImageId.intValue() : 0x9C4));
        this.horizontalFitCenterImageId = ((int)(horizontalFitCenterImageId != null ? horizontalFitCenterImageId.intValue() : 0x1388));
    }

    /**
     * This is the only constructor that sets kind. Passing 2 turns on the field listing in
     * toString.
     */
    public CardWidgetSpec(int cardId, int verticalImageId, int horizontalCenterCropImageId, int horizontalFitCenterImageId, int kind) {
        this.kind = kind;
        this.cardId = cardId;
        this.verticalImageId = verticalImageId;
        this.horizontalCenterCropImageId = horizontalCenterCropImageId;
        this.horizontalFitCenterImageId = horizontalFitCenterImageId;
    }

    public CardWidgetSpec() {
        this.kind = 0;
        this.cardId = 50000;
        this.verticalImageId = 50000;
        this.horizontalCenterCropImageId = 0x9C4;
        this.horizontalFitCenterImageId = 0x1388;
    }

    // Mode 1 compares the first pair of values, any other mode the second pair.
    public boolean hasSpan(int mode) {
        // The difference must be at least 2, so the pair (7, 5) returns true and (6, 5) returns
        // false. With the defaults, mode 1 gives 50000 - 50000 = 0 and any other mode gives 2500 -
        // 5000 = -2500, so both return false.
        return mode == 1 ? cardId - verticalImageId > 1 : horizontalCenterCropImageId - horizontalFitCenterImageId > 1;
    }

    @Override
    public String toString() {
        // Only kind 2 builds the field text. It passes the partly built string, the last id and a
        // closing parenthesis to LogMessageBuilder.finish and returns that result.
        switch(this.kind) {
            case 2: {
                return LogMessageBuilder.finish(new StringBuilder("CardWidget(cardId=").append(this.cardId).append(", verticalImageId=").append(this.verticalImageId)
                        .append(", horizontalCenterCropImageId=").append(this.horizontalCenterCropImageId).append(", horizontalFitCenterImageId="), this.horizontalFitCenterImageId,
                        ')');
            }
            default: {
                // Kind 0, which the other two constructors always set, and any unlisted kind use
                // Object's default text.
                return super.toString();
            }
        }
    }
}
