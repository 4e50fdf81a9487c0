/*
 * Writes the given bitmap as a PNG to drawer_image.png in the app's internal files folder,
 * replacing any earlier file. The settings fragment runs it on a background thread. PNG is
 * lossless, so the quality value 100 has no effect. Any exception is swallowed without notice.
 */
package app.menu;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class SaveImageTask implements Runnable {
    public final SettingsFragment fragment;
    public final Bitmap bitmap;

    public SaveImageTask(SettingsFragment f, Bitmap b) {
        this.fragment = f;
        this.bitmap = b;
    }

    @Override
    public void run() {
        File file = new File(fragment.getActivity().getFilesDir(),
                "drawer_image.png");
        try {
            try (FileOutputStream fos = new FileOutputStream(file, false)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
        } catch (Exception e) {
        }
    }
}
