/*
 * Robolectric tests of the PenyediaKontenStiker content provider, reached through a
 * ContentResolver. They check the rows its metadata and stickers URIs return and the MIME types
 * getType reports. They also check that tray and sticker assets open with the expected file
 * headers, and which URIs are refused. The expected values assume one pack with id 1 and three
 * stickers.
 */
package garvivo.gbetanmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class PenyediaKontenStikerTest {
    /**
     * Every URI below is this prefix plus a path such as metadata/1.
     */
    private static final String BASE = "content://" + PenyediaKontenStiker.CONTENT + "/";
    private ContentResolver resolver;

    @Before
    public void setUp() {
        // Runs before each test, so every test works on a newly created provider.
        Robolectric.setupContentProvider(PenyediaKontenStiker.class, PenyediaKontenStiker.CONTENT);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /** The rows the provider answers for BASE + path, one line each, columns joined by '|'. */
    private String query(String path) {
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = resolver.query(Uri.parse(BASE + path), null, null, null, null)) {
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Columns are joined by '|' and the last one ends the line. A row of 1, Stiker
                    // Contoh, GB Tools, tray.png and an empty string becomes "1|Stiker Contoh|GB
                    // Tools|tray.png|\n".
                    rows.append(cursor.getString(i)).append(i + 1 < cursor.getColumnCount() ? "|" : "\n");
                }
            }
        }
        return rows.toString();
    }

    @Test
    public void answersEachUriFromThePacksFile() {
        assertEquals("1|Stiker Contoh|GB Tools|tray.png|\n", query("metadata"));
        // The list URI and the id URI answer the same single pack row.
        assertEquals("1|Stiker Contoh|GB Tools|tray.png|\n", query("metadata/1"));
        // An unknown id yields an empty cursor, not an exception.
        assertEquals("", query("metadata/9"));
        // Each sticker row holds its file name and an empty second column, hence the '|' before
        // each line break.
        assertEquals("01.webp|\n02.webp|\n03.webp|\n", query("stickers/1"));
        // The dir type is expected for lists and the item type for a single pack.
        assertEquals("vnd.android.cursor.dir/vnd." + PenyediaKontenStiker.CONTENT + ".metadata", resolver.getType(Uri.parse(BASE + "metadata")));
        assertEquals("vnd.android.cursor.item/vnd." + PenyediaKontenStiker.CONTENT + ".metadata", resolver.getType(Uri.parse(BASE + "metadata/1")));
        assertEquals("vnd.android.cursor.dir/vnd." + PenyediaKontenStiker.CONTENT + ".stickers", resolver.getType(Uri.parse(BASE + "stickers/1")));
    }

    @Test
    public void opensTrayIconAndStickersFromAssets() throws Exception {
        // Each entry gives a file name, its MIME type and its first four bytes as text. PNG files
        // begin with byte 0x89 followed by PNG, and WebP files with RIFF.
        String[][] files = {{"tray.png", "image/png", "\u0089PNG"}, {"01.webp", "image/webp", "RIFF"}};
        for (String[] file : files) {
            Uri uri = Uri.parse(BASE + "stickers_asset/1/" + file[0]);
            assertEquals(file[1], resolver.getType(uri));
            byte[] head = new byte[4];
            try (InputStream in = resolver.openInputStream(uri)) {
                // readFully throws if the stream holds fewer than four bytes, which fails the
                // test.
                new DataInputStream(in).readFully(head);
            }
            assertEquals(file[2], new String(head, "ISO-8859-1"));
        }
    }

    @Test
    public void refusesOtherUris() throws Exception {
        try {
            // Asset URIs are only for opening files; a query on one must throw
            // IllegalArgumentException.
            query("stickers_asset/1/01.webp");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            resolver.getType(Uri.parse(BASE + "other"));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // A sticker that is not in the pack gives a null descriptor rather than an exception.
        assertNull(resolver.openAssetFileDescriptor(Uri.parse(BASE + "stickers_asset/1/04.webp"), "r"));
    }
}
