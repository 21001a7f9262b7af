package config;

/** The core's reports sync handler, as its log texts name it (its scheduling work belongs to the reports sync code). */
public class PushConfig {
}
