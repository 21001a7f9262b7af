package callbacks;

/**
 * Callback slot of the in-app controller (InAppController.callback). The controller declares the
 * slot but nothing sets or calls it, so the type carries no methods.
 */
public interface ControllerCallback {
}
