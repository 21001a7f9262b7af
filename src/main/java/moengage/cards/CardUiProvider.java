/*
 * Lazily loads the cards UI handler once through CardUiLoader.LOADER; it is null when loading
 * fails.
 */
package moengage.cards;

import kotlin.LazyKt;

import kotlin.Lazy;

public abstract class CardUiProvider {
    public static final Lazy handler = LazyKt.lazy(CardUiLoader.LOADER);
}
