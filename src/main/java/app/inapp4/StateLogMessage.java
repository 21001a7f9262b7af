package app.inapp4;

/** The controller's meta-sync and pending-call log texts, under the name the controller uses. */
final class StateLogMessage extends InAppControllerLogSupplier {
    StateLogMessage(InAppController owner, int caseIndex) {
        super(owner, caseIndex);
    }
}
