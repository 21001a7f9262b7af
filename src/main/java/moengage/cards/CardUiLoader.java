package moengage.cards;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import measurement.SdkLogger;

import logging.GlobalLogger;

import logging.LogInstance;

public final class CardUiLoader extends Lambda<Object> implements Function0<Object> {
    public final int id;

    /**
     * ERROR_LOADER (id 0) only supplies the log message; LOADER (id 1) attempts the reflective
     * load.
     */
    public static final CardUiLoader ERROR_LOADER = new CardUiLoader(0, 0);
    public static final CardUiLoader LOADER = new CardUiLoader(0, 1);

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return "Core_CardUIManager loadHandler() : CardsUI module not found";
            default:
                // Instantiates the cards UI handler when that module is on the classpath
                try {
                    return Class.forName("com.moengage.cards.ui.internal.CardUIHandlerImpl").newInstance();
                } catch (Throwable ex) {
                    LogInstance companion = GlobalLogger.defaultLogger;
                    // Any Throwable from the lookup or the constructor is swallowed and passed to
                    // the logger with ERROR_LOADER, and invoke() returns null; on success it
                    // returns the handler.
                    SdkLogger.print(3, null, null, ERROR_LOADER, 6);
                }
                return null;
        }
    }

    public CardUiLoader(int arity, int n) {
        super(arity);
        this.id = n;
    }
}
