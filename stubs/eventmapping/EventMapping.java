/*
 * Only holds the values, while Facebook's EventBinding can also build itself from JSON.
 */
package eventmapping;

import java.util.List;

/** Stand-in for Facebook's codeless event binding: which view interaction logs which event. */
public final class EventMapping {
    public final String eventName;
    public final MappingMethod method;
    public final MappingEventType type;
    public final String appVersion;
    public final List<PathElement> path;
    public final List<MappingParameter> parameters;
    public final String componentId;
    public final String pathType;
    public final String activityName;

    public EventMapping(String eventName, MappingMethod method, MappingEventType type, String appVersion, List<PathElement> path,
            List<MappingParameter> parameters, String componentId, String pathType, String activityName) {
        this.eventName = eventName;
        this.method = method;
        this.type = type;
        this.appVersion = appVersion;
        this.path = path;
        this.parameters = parameters;
        this.componentId = componentId;
        this.pathType = pathType;
        this.activityName = activityName;
    }
}
