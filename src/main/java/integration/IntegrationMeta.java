package integration;

/** A plugin's integration meta (integration type and version). Only its type is named in log texts. */
public final class IntegrationMeta {
}
