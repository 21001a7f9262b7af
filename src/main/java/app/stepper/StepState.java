package app.stepper;

/** The state of one step slot; ZERO is the cleared state. */
public enum StepState {
    ZERO,
    SET
}
