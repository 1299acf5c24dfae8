package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;

import java.io.Serializable;
import java.util.Map;

/**
 * Opens the app's screens: an Activity class started from a Context, with no extras, a Bundle or a
 * Map of extras. A Context that is not an Activity starts the screen in a new task.
 */
public class ActivityNavigator {

    private static volatile ActivityNavigator instance;

    public static ActivityNavigator getInstance() {
        if (instance == null) {
            synchronized (ActivityNavigator.class) {
                if (instance == null) {
                    instance = new ActivityNavigator();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the screen with no extras.
     */
    public void startActivity(Class<?> cls, Context context) {
        startActivityWithBundle(cls, null, context);
    }

    /**
     * Starts the screen with the bundle as its extras; a null bundle adds none.
     */
    public void startActivityWithBundle(Class<?> cls, Bundle bundle, Context context) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        start(context, intent);
    }

    /**
     * Starts the screen with each map entry as an extra of the value's own type; a null map or a
     * null value adds nothing.
     */
    public void startActivityWithExtras(Class<?> cls, Map<String, ?> extras, Context context) {
        startActivityWithBundle(cls, toBundle(extras), context);
    }

    /**
     * Runs the action when the user is logged in; otherwise opens the login screen instead.
     */
    public void checkLoginThen(Context context, Runnable action) {
        if (UserInfoStore.getLoginState(context)) {
            action.run();
        } else {
            startActivity(LoginChooseActivity.class, context);
        }
    }

    /**
     * Registers a launcher on the caller (an Activity or Fragment, before it is started) that
     * opens the screen with the extras and hands its result to the callback.
     */
    public ResultLauncher registerLauncher(Class<?> cls, Map<String, ?> extras,
                                           ActivityResultContract<Intent, ActivityResult> contract,
                                           ActivityResultCallback<ActivityResult> callback,
                                           ActivityResultCaller caller, Context context) {
        Intent intent = new Intent(context, cls);
        Bundle bundle = toBundle(extras);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return new ResultLauncher(caller.registerForActivityResult(contract, callback), intent);
    }

    /**
     * Opens the screen of a launcher made by registerLauncher.
     */
    public void launch(ResultLauncher launcher) {
        launcher.launcher.launch(launcher.intent);
    }

    private void start(Context context, Intent intent) {
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static Bundle toBundle(Map<String, ?> extras) {
        if (extras == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ?> entry : extras.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            }
        }
        return bundle;
    }

    /**
     * A registered launcher together with the Intent it opens.
     */
    public static class ResultLauncher {
        private final ActivityResultLauncher<Intent> launcher;
        private final Intent intent;

        ResultLauncher(ActivityResultLauncher<Intent> launcher, Intent intent) {
            this.launcher = launcher;
            this.intent = intent;
        }
    }
}
