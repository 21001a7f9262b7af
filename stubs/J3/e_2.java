package J3;

/**
 * Stand-in for the Facebook SDK's model manager (shrunk name): f = predict. No model ships with the
 * stand-in, so f predicts nothing (null), as the real manager does without a downloaded model.
 */
public final class e_2 {
    private e_2() {
    }

    public static String[] f(c_2 task, float[][] denses, String[] texts) {
        return null;
    }
}
