package gg.normetro.client.plugins.fw;

import com.google.inject.Injector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lombok.Getter;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;

/**
 * Runs the tasks on each game tick, from the highest priority down.
 */
public class TaskManager {
	@Getter
	private final List<Task> tasks = new ArrayList<>();
	@Getter
	private String currentTask;
	private int sleepTicks;

	public static TaskDesc describe(Task task) {
		return task.getClass().getAnnotation(TaskDesc.class);
	}

	public void createTasks(Injector injector, Class<?>[] types) {
		tasks.clear();
		for (Class<?> type : types) {
			Task task = (Task) injector.getInstance(type);
			task.manager = this;
			tasks.add(task);
		}
		tasks.sort(Comparator.comparingInt((Task task) -> describe(task).priority()).reversed());
	}

	void sleep(int ticks) {
		sleepTicks = ticks;
	}

	@Subscribe
	public void onGameTick(GameTick event) {
		if (sleepTicks > 0) {
			sleepTicks--;
			return;
		}
		for (Task task : tasks) {
			boolean done;
			try {
				done = task.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
				continue;
			}
			if (done) {
				currentTask = describe(task).name();
				if (describe(task).blocking()) {
					return;
				}
			}
		}
	}
}
