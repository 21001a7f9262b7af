package core.rest.interceptor;

import core.rest.InterceptorResult;
import app.task.InterceptorChain;

/**
 * A step of the REST client's interceptor chain.
 */
public interface Interceptor {
    /**
     * Handles the chain's current request, usually by returning the result of
     * {@link InterceptorChain#proceed(core.rest.InterceptorRequest)}.
     * <p>
     * {@link InterceptorChain#fallback()} can be used as the result in case of errors.
     *
     * @param chain the invoking chain.
     * @return the result of the request.
     */
    InterceptorResult intercept2(InterceptorChain chain);
}
