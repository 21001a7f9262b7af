package app.inapp4;

/** The controller's display and polling log texts, under the name the controller uses. */
final class DisplayLogMessage extends ControllerLogSupplier {
    DisplayLogMessage(InAppController owner, int caseIndex) {
        super(owner, caseIndex);
    }
}
