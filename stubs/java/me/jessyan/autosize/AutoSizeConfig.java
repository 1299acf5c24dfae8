// Stand-in for AutoSize's me.jessyan.autosize.AutoSizeConfig (not served here).
package me.jessyan.autosize;

/**
 * Screen-adaptation settings. The stand-in keeps the settings only; it rescales no density.
 */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean log;
    private boolean useDeviceSize;
    private boolean baseOnWidth = true;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Whether adaptation steps are written to the log.
     */
    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    /**
     * Whether the full device size (including system bars) is the base of adaptation.
     */
    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        this.useDeviceSize = useDeviceSize;
        return this;
    }

    /**
     * Whether the design width (true) or height (false) is the base of adaptation.
     */
    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }
}
