package app.databinding.mapper.contract.adapter;

/** Marker interface. */
public interface Adapter {}
