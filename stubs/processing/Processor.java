package processing;

import interception.Request;

import java.util.HashMap;

/** Stand-in for the processor an interceptor hands each request to, with a size and headers. */
public interface Processor {
    Object process(Request request, long size, HashMap headers);
}
