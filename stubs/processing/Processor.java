package processing;

import interception.Request;

import java.util.HashMap;

/** Stand-in for the processor that PreCacheTask's interceptor role hands each request to, with a size and headers (see interception.Interceptor; library not named by the code). */
public interface Processor {
    Object process(Request request, long size, HashMap headers);
}
