/*
 * Abstract startup step: subclasses implement execute, which receives the Application and returns
 * a boolean.
 */
package app.analytics.event;

import android.app.Application;

public abstract class InitTask {
    public abstract boolean execute(Application app);
}
