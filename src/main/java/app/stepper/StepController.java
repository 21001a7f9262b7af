package app.stepper;

/** Three step slots, each holding a state; a clear puts the given state into its slot. */
public class StepController {
    public volatile StepState first = StepState.ZERO;
    public volatile StepState second = StepState.ZERO;
    public volatile StepState third = StepState.ZERO;

    public void clearFirst(StepState state) {
        first = state;
    }

    public void clearSecond(StepState state) {
        second = state;
    }

    public void clearThird(StepState state) {
        third = state;
    }
}
