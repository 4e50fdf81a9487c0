/*
 * Robolectric test of HomeAct with the PenyediaKontenStiker provider registered. The activity must
 * list exactly one sticker pack and show its name, publisher and a tray image. A tap on the row
 * must start WhatsApp's ENABLE_STICKER_PACK action with the pack's id, authority and name as
 * extras.
 */
package garvivo.gbetanmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActTest {
    @Test
    public void listsThePackAndAsksWhatsAppToAddIt() {
        // Registered before setupActivity, so the provider already answers at its authority when
        // the activity is created and resumed.
        Robolectric.setupContentProvider(PenyediaKontenStiker.class, PenyediaKontenStiker.CONTENT);
        HomeAct activity = Robolectric.setupActivity(HomeAct.class);
        assertEquals(1, activity.packList.getChildCount());
        View row = activity.packList.getChildAt(0);
        assertEquals("Stiker Contoh", ((TextView) row.findViewById(R.id.sticker_pack_name)).getText().toString());
        assertEquals("GB Tools", ((TextView) row.findViewById(R.id.sticker_pack_publisher)).getText().toString());
        // Checks only that a drawable was set, not what it looks like.
        assertNotNull(((ImageView) row.findViewById(R.id.sticker_pack_tray)).getDrawable());

        row.performClick();
        // Robolectric records started activities instead of launching them; this takes the first
        // one recorded after the click.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals("1", intent.getStringExtra("sticker_pack_id"));
        assertEquals(PenyediaKontenStiker.CONTENT, intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Stiker Contoh", intent.getStringExtra("sticker_pack_name"));
    }
}
