package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A sticker pack as PenyediaKontenStiker serves it; the tray icon and stickers are file names
 * under assets/stiker/<identifier>/.
 */
public class StickerPack {
    public String identifier;
    public String name;
    public String publisher;
    public String trayImageFile;
    public String playStoreLink;
    public List<Sticker> stickers = new ArrayList<>();
}
