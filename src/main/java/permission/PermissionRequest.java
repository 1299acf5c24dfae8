package permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for runtime permissions: {@code PermissionRequest.with(context).permission(..)
 * [.rationale(..)].request(callback)}. Permissions already granted are answered at once; the rest
 * are asked of the user through the Activity behind the context, and the callback gets the
 * granted and denied lists when the user has answered. A context with no Activity behind it can't
 * ask, so the permissions not yet granted are reported as denied.
 */
public class PermissionRequest {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final Set<String> permissions = new LinkedHashSet<>();
    private String rationale;

    private PermissionRequest(Context context) {
        this.context = context;
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    /**
     * True when the user has turned down any of the permissions before without "don't ask again",
     * so the app should explain why it needs them.
     */
    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        if (activity == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** Adds permissions to ask for. */
    public PermissionRequest permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** A message shown before asking when {@link #shouldShowRationale} holds. */
    public PermissionRequest rationale(String rationale) {
        this.rationale = rationale;
        return this;
    }

    public void request(final PermissionCallback callback) {
        final List<String> granted = new ArrayList<>();
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        ComponentActivity activity = findActivity(context);
        if (missing.isEmpty() || activity == null) {
            callback.onResult(granted, missing);
            return;
        }
        String[] asked = missing.toArray(new String[0]);
        if (rationale != null && shouldShowRationale(activity, asked)) {
            ToastUtils.getInstance().showToast(rationale);
        }
        // Registered by key, so it works at any point of the Activity's life; it is unregistered
        // once the answer has come.
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(
                "permission.PermissionRequest#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    List<String> denied = new ArrayList<>();
                    for (String permission : missing) {
                        if (Boolean.TRUE.equals(result.get(permission))) {
                            granted.add(permission);
                        } else {
                            denied.add(permission);
                        }
                    }
                    callback.onResult(granted, denied);
                });
        holder[0] = launcher;
        launcher.launch(asked);
    }

    private static ComponentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) {
                return (ComponentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
