package permission;

import java.util.List;

/**
 * The outcome of a {@link PermissionRequest}: every requested permission is in exactly one list.
 */
public interface PermissionCallback {

    void onResult(List<String> granted, List<String> denied);
}
