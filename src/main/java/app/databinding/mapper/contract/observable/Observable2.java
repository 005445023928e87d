package app.databinding.mapper.contract.observable;

/** Marker interface. */
public interface Observable2 {}
