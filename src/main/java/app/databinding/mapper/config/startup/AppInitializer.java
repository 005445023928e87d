/*
 * Single hook that receives the Application object to attach to.
 */
package app.databinding.mapper.config.startup;

import android.app.Application;

public interface AppInitializer {
    void attach(Application app);
}
