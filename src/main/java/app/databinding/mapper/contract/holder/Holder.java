package app.databinding.mapper.contract.holder;

/** Marker interface. */
public interface Holder {}
