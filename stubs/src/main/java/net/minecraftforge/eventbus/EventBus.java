// Stand-in for Forge's EventBus, not the real class: only what aircombo_v2 uses.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Registering a class subscribes its static @SubscribeEvent methods, an object its instance ones;
 * a posted event goes to every listener whose parameter type it is, in registration order.
 */
public class EventBus implements IEventBus {
	private record Listener(Object target, Method method) {
	}

	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public void register(Object target) {
		boolean isClass = target instanceof Class<?>;
		Class<?> type = isClass ? (Class<?>) target : target.getClass();
		for (Method method : type.getDeclaredMethods()) {
			if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass || method.getParameterCount() != 1)
				continue;
			method.setAccessible(true);
			listeners.add(new Listener(isClass ? null : target, method));
		}
	}

	/**
	 * Always false; Forge returns whether the event was cancelled.
	 */
	@Override
	public boolean post(Event event) {
		// No priorities here; Forge runs higher-priority listeners first.
		for (Listener listener : new ArrayList<>(listeners)) {
			if (!listener.method.getParameterTypes()[0].isInstance(event))
				continue;
			try {
				listener.method.invoke(listener.target, event);
			} catch (InvocationTargetException e) {
				if (e.getCause() instanceof RuntimeException runtime)
					throw runtime;
				throw new IllegalStateException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return false;
	}

	/** How many listeners take this event type, for the host's checks. */
	public int listenerCount(Class<? extends Event> type) {
		return (int) listeners.stream().filter(l -> l.method.getParameterTypes()[0].isAssignableFrom(type)).count();
	}
}
