package bradalor.tasks;

/**
 * The kinds of tithe object: an empty tithe patch, or the plants of one fruit at any stage.
 */
public enum ObjectKind {
    EMPTY(27383, 27383, 0, -1, null),
    GOLOVANOVA(27384, 27394, 34, 13423, "Golovanova fruit"),
    BOLOGANO(27395, 27405, 54, 13424, "Bologano fruit"),
    LOGAVANO(27406, 27416, 74, 13425, "Logavano fruit");

    private final int firstId;
    private final int lastId;
    final int levelRequired;
    final int seedId;
    private final String fruitName;

    ObjectKind(int firstId, int lastId, int levelRequired, int seedId, String fruitName) {
        this.firstId = firstId;
        this.lastId = lastId;
        this.levelRequired = levelRequired;
        this.seedId = seedId;
        this.fruitName = fruitName;
    }

    /**
     * Get the name of the fruit these plants give.
     *
     * @return the fruit's item name
     */
    public String getName() {
        return fruitName;
    }

    /**
     * Get the kind of a tithe object.
     *
     * @param id the object's id
     * @return its kind, or null if it is no tithe object
     */
    public static ObjectKind forId(int id) {
        for (ObjectKind kind : values()) {
            if (id >= kind.firstId && id <= kind.lastId) {
                return kind;
            }
        }
        return null;
    }
}
