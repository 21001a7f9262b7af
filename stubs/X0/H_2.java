package X0;

/** Stand-in for an outside library's client-data callback (shrunk name): q hands over a request's state and error (app/dispatch/TaskDispatcher 3, which nothing builds); the code names neither its library nor its class. */
public interface H_2 {
    void q(Object requestId, D_2 state, A_2 error);
}
