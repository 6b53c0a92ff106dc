package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;

import java.time.Instant;

import lombok.Getter;
import lombok.Setter;

import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.Plugin;

/**
 * A plug-in that plays by running its tasks, one game tick at a time.
 */
public abstract class SquirePlugin extends Plugin {
	@Inject private Injector injector;
	@Inject private EventBus eventBus;

	@Getter
	private final TaskManager manager = new TaskManager();
	@Getter
	private Instant started;
	@Getter
	@Setter
	private boolean paintDisabled;

	protected abstract void onStart();

	protected abstract void onStop();

	/**
	 * The classes of the tasks this plug-in runs, each annotated with {@link TaskDesc}.
	 */
	protected abstract Class<?>[] tasks();

	@Override
	protected void startUp() {
		started = Instant.now();
		manager.createTasks(injector, tasks());
		eventBus.register(manager);
		for (Task task : manager.getTasks()) {
			if (TaskManager.describe(task).register()) {
				eventBus.register(task);
			}
		}
		onStart();
	}

	@Override
	protected void shutDown() {
		onStop();
		eventBus.unregister(manager);
		manager.getTasks().forEach(eventBus::unregister);
	}
}
