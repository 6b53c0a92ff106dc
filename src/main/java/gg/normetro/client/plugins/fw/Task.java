package gg.normetro.client.plugins.fw;

/**
 * One step of a plug-in, tried on every game tick.
 */
public abstract class Task {
	TaskManager manager;

	/**
	 * @return true when the task did something this tick
	 */
	public abstract boolean run();

	/**
	 * Run no task for the next ticks.
	 *
	 * @param ticks how many ticks to skip
	 */
	protected void sleep(int ticks) {
		manager.sleep(ticks);
	}
}
