package com.moengage.inapp.internal;

/**
 * Stand-in for the in-app module's entry handler. The in-app code lives in this app; the core
 * only checks that the handler is there (modules.InAppManager.handler).
 */
public class InAppHandlerImpl {
}
