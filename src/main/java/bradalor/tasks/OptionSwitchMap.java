package bradalor.tasks;

class OptionSwitchMap {
    static final int[] ordinals = new int[Option.values().length];

    static {
        initOrdinals();
    }

    private static void initOrdinals() {
        try {
            ordinals[Option.GOLOVANOVA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at run time; leave its entry unset
        }
        try {
            ordinals[Option.BOLOGANO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at run time; leave its entry unset
        }
        try {
            ordinals[Option.LOGAVANO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // constant missing at run time; leave its entry unset
        }
        try {
            ordinals[Option.BEST_OPTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // constant missing at run time; leave its entry unset
        }
    }
}
