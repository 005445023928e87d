/*
 * Declares an empty nested Listener interface with no methods.
 */
package com.veldedex.weather.days;

public class ListenerHolder {

    public interface Listener
    {

    }

}
