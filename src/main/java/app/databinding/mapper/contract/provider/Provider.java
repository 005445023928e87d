package app.databinding.mapper.contract.provider;

/** Marker interface. */
public interface Provider {}
