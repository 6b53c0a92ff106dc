// Stand-in for the client's part in loading a plug-in: an injector with the client's bindings, a child
// injector with the plug-in as its module (its members injected), startUp, then the plug-in on the event bus.
package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;

import net.runelite.api.Client;
import net.runelite.client.eventbus.EventBus;
import net.unethicalite.client.Static;

public class PluginManager {
	private final Injector injector;

	public PluginManager(Client client) {
		Static.setClient(client);
		injector = Guice.createInjector(binder -> binder.bind(Client.class).toInstance(client));
	}

	/** Loads and starts the plug-in, and gives back its injector. */
	public <T extends Plugin> Injector startPlugin(Class<T> type) throws Exception {
		// Built from its class's no-argument constructor; RuneLite's startPlugin takes a plug-in
		// instance already built.
		T plugin = type.getDeclaredConstructor().newInstance();
		Injector pluginInjector = injector.createChildInjector(binder -> {
			binder.bind(type).toInstance(plugin);
			binder.install(plugin);
		});
		plugin.startUp();
		injector.getInstance(EventBus.class).register(plugin);
		return pluginInjector;
	}

	public void stopPlugin(Plugin plugin) throws Exception {
		injector.getInstance(EventBus.class).unregister(plugin);
		plugin.shutDown();
	}
}
