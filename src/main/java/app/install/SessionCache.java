package app.install;

/**
 * The install data delivered in this process, so a repeated request is answered from memory.
 */
public class SessionCache {

    private volatile InstallData installData;

    public InstallData get() {
        return installData;
    }

    public void put(InstallData data) {
        installData = data;
    }
}
