package moengage.cards;

import A3.i_2;

import Qb.k_2;

public abstract class CardUiProvider {
    /**
     * Built from LOADER, so its work is the reflective cards UI load.
     */
    public static final k_2 handler = i_2.q(CardUiLoader.LOADER);
}
