package app.databinding.mapper.contract.lifecycle;

/** Marker interface. */
public interface Lifecycle2 {}
