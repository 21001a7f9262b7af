package com.moengage.pushbase.listener;

import tokens.PushToken;

/** Stand-in for the push module's token listener interface: a is told of each new push token. */
public interface TokenAvailableListener {
    void a(PushToken token);
}
