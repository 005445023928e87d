package app.databinding.mapper.contract.converter;

/** Marker interface. */
public interface Converter {}
