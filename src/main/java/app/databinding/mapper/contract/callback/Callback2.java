package app.databinding.mapper.contract.callback;

/** Marker interface. */
public interface Callback2 {}
