package app.databinding.mapper.contract.bindable;

/** Marker interface. */
public interface Bindable2 {}
