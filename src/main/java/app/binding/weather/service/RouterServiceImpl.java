/*
 * Empty final class registered with the DRouter Service annotation as an implementation of
 * Adapter.
 */
package app.binding.weather.service;

import com.didi.drouter.annotation.Service;

import app.databinding.mapper.contract.adapter.Adapter;

@Service(function = Adapter.class, cache = 2)
public final class RouterServiceImpl implements Adapter {

}
