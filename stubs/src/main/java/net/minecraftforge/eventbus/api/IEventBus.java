// Forge stand-in, with one small reflective bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface IEventBus {
	void register(Object target);

	void post(Event event);

	class EventBus implements IEventBus {
		private final List<Map.Entry<Object, Method>> listeners = new ArrayList<>();

		public void register(Object target) {
			boolean statics = target instanceof Class;
			for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods())
				if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics)
					listeners.add(Map.entry(target, method));
		}

		/**
		 * Returns nothing here; Forge's post returns whether the event was cancelled.
		 */
		public void post(Event event) {
			for (Map.Entry<Object, Method> listener : listeners)
				if (listener.getValue().getParameterTypes()[0].isInstance(event))
					try {
						listener.getValue().invoke(listener.getKey(), event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e.getCause());
					}
		}
	}
}
