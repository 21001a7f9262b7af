package e4;

import g4.i_2;

/** Stand-in for Google datatransport's TransportBackend (shrunk name): a = decorate an event. */
public interface c_2 {
    i_2 a(i_2 event);
}
