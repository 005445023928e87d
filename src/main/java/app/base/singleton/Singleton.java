/*
 * Keeps one instance per subclass in a shared static map. The first request for a class creates
 * the instance by reflection and stores it, and later requests return the stored object.
 */
package app.base.singleton;

import java.util.HashMap;
import java.util.Map;

public abstract class Singleton {

	/**
	 * Synchronized on the class, so concurrent first calls for the same subclass build only one
	 * instance; the subclass needs an accessible no-argument constructor.
	 */
	public synchronized static <E extends Singleton> Singleton getInstance(Class<E> c) {
		if (Singleton.InstanceRegistry.getInstances().containsKey(c))
			return (Singleton) Singleton.InstanceRegistry.getInstances().get(c);

		Singleton instance = null;
		try {
			instance = c.newInstance();
			// If newInstance throws one of the caught exceptions, nothing is stored and null is
			// returned, so the next call tries again.
			Singleton.InstanceRegistry.getInstances().put(c, instance);
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		} catch (InstantiationException e1) {
			e1.printStackTrace();
		}
		return instance;
	}

	public static final class InstanceRegistry {

		private static Map<Class<? extends Singleton>, Singleton> instances = new HashMap<>();

		private InstanceRegistry() {
		}

		public static Map getInstances() {
			return instances;
		}

	}

}
