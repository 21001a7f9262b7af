package app.inapp4;

/** The in-app registry under the name the controller and the evaluator logs use; see SdkRegistry. */
public final class ExperimentFlags extends SdkRegistry {
    private ExperimentFlags() {
    }
}
