package garvivo.gbetanmu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the sticker packs that PenyediaKontenStiker serves; tapping one asks WhatsApp to add it.
 */
public class HomeAct extends AppCompatActivity {

    public static final int ADD_PACK = 200;

    public LinearLayout packList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_packs);
        setTitle(R.string.sticker_packs_title);
        packList = findViewById(R.id.sticker_pack_list);
        // Read through the provider, the way WhatsApp reads it.
        try (Cursor cursor = getContentResolver().query(PenyediaKontenStiker.contentUri, null, null, null, null)) {
            while (cursor.moveToNext()) {
                addPackRow(cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_identifier")),
                        cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_publisher")),
                        cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_icon")));
            }
        }
    }

    /** One row: tray icon (opened through the provider), name and publisher. */
    public void addPackRow(String identifier, String name, String publisher, String trayImageFile) {
        View row = getLayoutInflater().inflate(R.layout.sticker_pack_row, packList, false);
        ((TextView) row.findViewById(R.id.sticker_pack_name)).setText(name);
        ((TextView) row.findViewById(R.id.sticker_pack_publisher)).setText(publisher);
        Uri trayUri = new Uri.Builder().scheme(PenyediaKontenStiker.CONTENT_SCHEME).authority(PenyediaKontenStiker.CONTENT)
                .appendPath("stickers_asset").appendPath(identifier).appendPath(trayImageFile).build();
        // A tray icon that cannot be read leaves the icon empty.
        try (InputStream tray = getContentResolver().openInputStream(trayUri)) {
            ((ImageView) row.findViewById(R.id.sticker_pack_tray)).setImageBitmap(BitmapFactory.decodeStream(tray));
        } catch (IOException e) {
            e.printStackTrace();
        }
        row.setOnClickListener(v -> addToWhatsApp(identifier, name));
        packList.addView(row);
    }

    /** Sends the intent that WhatsApp documents for adding a third-party sticker pack. */
    public void addToWhatsApp(String identifier, String name) {
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_authority", PenyediaKontenStiker.CONTENT);
        intent.putExtra("sticker_pack_name", name);
        try {
            startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.sticker_whatsapp_missing, Toast.LENGTH_LONG).show();
        }
    }
}
