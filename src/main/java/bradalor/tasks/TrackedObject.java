package bradalor.tasks;

import java.time.Duration;
import java.time.Instant;

import net.runelite.api.GameObject;
import net.runelite.api.coords.WorldPoint;

/**
 * A wrapper class for a GameObject, together with its kind and the plot it is part of.
 */
public class TrackedObject {
    private final GameObject object;

    private final Patch plot;

    /**
     * What kind of object is this?
     */
    private final ObjectKind kind;

    /**
     * The location of this object.
     */
    private final WorldPoint location;

    /**
     * The start time of this object, used for the progress calculation.
     */
    private Instant startTime;

    /**
     * How long it takes for the progress to reach completion.
     */
    private static final Duration timeout = Duration.ofMinutes(1);


    TrackedObject(Patch plot, ObjectKind kind, GameObject object) {
        this.startTime = Instant.now();

        this.plot = plot;
        this.kind = kind;
        this.object = object;
        this.location = object.getWorldLocation();
    }

    /**
     * Get the plot this object is part of.
     *
     * @return the plot this object is part of
     */
    public Patch getPlot() {
        return plot;
    }

    /**
     * Get the progress of this object since its start time, between 0 and 1.
     *
     * @return the progress of this object
     */
    public double getProgress() {
        Duration duration = Duration.between(startTime, Instant.now());
        if (duration.compareTo(timeout) < 0) {
            return (double) duration.toMillis() / timeout.toMillis();
        } else {
            return 1;
        }
    }

    /**
     * Get the GameObject this TrackedObject wraps.
     *
     * @return the GameObject this TrackedObject wraps
     */
    public GameObject getObject() {
        return object;
    }

    /**
     * Get the world location of this object.
     *
     * @return the world location of this object
     */
    public WorldPoint getLocation() {
        return location;
    }

    /**
     * Get the start time of this object.
     *
     * @return the start time of this object
     */
    public Instant getStartTime() {
        return startTime;
    }

    /**
     * Get the kind of this object.
     *
     * @return the kind of this object
     */
    public ObjectKind getKind() {
        return kind;
    }

    /**
     * Set the start time of this object. Used to reset the progress.
     *
     * @param startTime the new start time of this object
     */
    public void setStartTime(Instant startTime) {
        this.startTime = startTime;
    }
}
