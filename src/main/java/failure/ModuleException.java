package failure;

/** Thrown by the trigger evaluator's module cache for a module that has no cache registered (code 1). */
public final class ModuleException extends Exception {
    public final int code;

    public ModuleException(int code) {
        super(code == 1 ? "Module not initialised" : "Module error " + code);
        this.code = code;
    }
}
