package textinput;

/** Stand-in for emoji2's input connection: batch edits group changes into one. */
public interface BatchEditConnection {
    boolean beginBatchEdit();

    boolean endBatchEdit();
}
