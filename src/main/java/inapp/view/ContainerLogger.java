/*
 * Builds a log line about container creation on invoke, joining the engine's logTag with the
 * container metadata read at that moment.
 */
package inapp.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import model.ContainerMeta;

public final class ContainerLogger extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final ContainerMeta details;
    public final ViewEngine owner;

    public ContainerLogger(ViewEngine viewEngine, ContainerMeta containerMeta, int i) {
        super(0);
        this.kind = i;
        this.owner = viewEngine;
        this.details = containerMeta;
    }

    @Override
    public final Object invoke() {
        // Kind 0 prints the whole ContainerMeta after the display-type text. Any other kind prints
        // only its containerName.
        switch (this.kind) {
            case 0:
                return owner.logTag + " createContainer() : Display type of container is false. Will not create container. " + details;
            default:
                return owner.logTag + " createContainer() : " + details.containerName;
        }
    }
}
