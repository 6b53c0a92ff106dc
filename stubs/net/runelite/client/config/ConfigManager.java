// Stand-in for RuneLite's ConfigManager: settings kept in memory; a settings interface answers what
// setConfiguration stored under its group and key, else its own default.
package net.runelite.client.config;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class ConfigManager {
	private final Map<String, Object> values = new HashMap<>();

	public void setConfiguration(String group, String key, Object value) {
		values.put(group + "." + key, value);
	}

	public <T extends Config> T getConfig(Class<T> type) {
		String group = type.getAnnotation(ConfigGroup.class).value();
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
			String key = group + "." + method.getAnnotation(ConfigItem.class).keyName();
			if (values.containsKey(key)) {
				// Returned as stored; RuneLite stores text and parses it to the method's return
				// type.
				return values.get(key);
			}
			return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
				.unreflectSpecial(method, type).bindTo(proxy).invokeWithArguments();
		}));
	}
}
