package com.moengage.inapp.internal;

/**
 * The in-app module's entry handler, a marker: the in-app code lives in this app; the core
 * only checks that the handler is there (modules.InAppManager.handler).
 */
public class InAppHandlerImpl {
}
