package app.policy;

/** Marker interface. */
public interface Tagged {
}
