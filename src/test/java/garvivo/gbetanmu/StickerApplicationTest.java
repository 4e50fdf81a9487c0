package garvivo.gbetanmu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import f.a.a.a.f_2;

@RunWith(RobolectricTestRunner.class)
public class StickerApplicationTest {
    @Test
    public void startsCrashReporterAndImageLibrary() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof StickerApplication);
        assertNotNull(f_2.reporter());
        assertTrue(Fresco.hasBeenInitialized());
    }
}
