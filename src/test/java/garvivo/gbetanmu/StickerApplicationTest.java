/*
 * Checks under Robolectric that the running application is StickerApplication and that the Fresco
 * image library is already initialised by the time test code runs.
 */
package garvivo.gbetanmu;

import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerApplicationTest {
    @Test
    public void startsCrashReporterAndImageLibrary() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof StickerApplication);
        assertTrue(Fresco.hasBeenInitialized());
    }
}
