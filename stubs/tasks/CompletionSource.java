// Stand-in for Play services tasks: completes a task once, with a result or an exception (the
// task source z5.i_2 under its unshrunk member names).
package tasks;

public class CompletionSource<T> extends z5.i_2<T> {
    public void setResult(T value) {
        b(value);
    }

    public void setException(Exception error) {
        a(error);
    }
}
