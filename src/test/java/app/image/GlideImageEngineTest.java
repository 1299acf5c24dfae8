/*
 * Runs GlideImageEngine under Robolectric against real FragmentActivity instances. The first test
 * checks three things: the engine is a singleton, both loadImage forms attach a Glide request to a
 * live activity's ImageView, and a destroyed activity gets no request while pausing its requests
 * still runs. The second test checks that pauseRequests and resumeRequests switch the paused state
 * of the activity's Glide request manager.
 */
package app.image;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GlideImageEngineTest {

    /**
     * A path to no file: the tests check only that requests are attached, not that any load
     * succeeds.
     */
    private static final String URL = "/no/such/picture.png";

    @Test
    public void startsLoadsOnlyForALiveActivity() {
        GlideImageEngine engine = GlideImageEngine.getInstance();
        assertSame(engine, GlideImageEngine.getInstance());

        FragmentActivity live = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageView plain = new ImageView(live);
        ImageView sized = new ImageView(live);
        engine.loadImage(live, URL, plain);
        engine.loadImage(live, sized, URL, 40, 30);
        // A new target over the same view reads the request Glide stored on it, so non-null means
        // loadImage started a load.
        assertNotNull(new DrawableImageViewTarget(plain).getRequest());
        assertNotNull(new DrawableImageViewTarget(sized).getRequest());

        ActivityController<FragmentActivity> dead = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The activity is pause, stop and destroy before any load is asked for, so the engine sees
        // it as dead.
        dead.pause().stop().destroy();
        ImageView untouched = new ImageView(dead.get());
        engine.loadImage(dead.get(), URL, untouched);
        engine.pauseRequests(dead.get());
        assertNull(new DrawableImageViewTarget(untouched).getRequest());
    }

    @Test
    public void pausesAndResumesTheActivitysRequests() {
        GlideImageEngine engine = GlideImageEngine.getInstance();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        engine.pauseRequests(activity);
        assertTrue(Glide.with(activity).isPaused());
        engine.resumeRequests(activity);
        assertFalse(Glide.with(activity).isPaused());
    }
}
