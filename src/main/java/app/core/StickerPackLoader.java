package app.core;

import android.content.res.AssetManager;
import android.content.res.Resources;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Reads the sticker packs from assets and gives the screen width.
 */
public class StickerPackLoader {

    /** The packs file in assets; each pack's files are under stiker/<identifier>/. */
    public static final String PACKS_FILE = "stiker/packs.xml";

    /**
     * Reads every pack element of PACKS_FILE; a pack without identifier, name, publisher or tray
     * icon, or without stickers, throws an IllegalStateException.
     */
    public static List<StickerPack> loadStickerPacks(AssetManager assets) throws IOException, SAXException, ParserConfigurationException {
        List<StickerPack> packs = new ArrayList<>();
        try (InputStream in = assets.open(PACKS_FILE)) {
            NodeList packNodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("pack");
            for (int i = 0; i < packNodes.getLength(); i++) {
                Element packNode = (Element) packNodes.item(i);
                StickerPack pack = new StickerPack();
                pack.identifier = attribute(packNode, "identifier");
                pack.name = attribute(packNode, "name");
                pack.publisher = attribute(packNode, "publisher");
                pack.trayImageFile = attribute(packNode, "tray");
                pack.playStoreLink = packNode.getAttribute("playStoreLink");
                NodeList stickerNodes = packNode.getElementsByTagName("sticker");
                for (int j = 0; j < stickerNodes.getLength(); j++) {
                    Sticker sticker = new Sticker();
                    sticker.imageFile = attribute((Element) stickerNodes.item(j), "file");
                    pack.stickers.add(sticker);
                }
                if (pack.stickers.isEmpty()) {
                    throw new IllegalStateException("sticker pack " + pack.identifier + " has no stickers");
                }
                packs.add(pack);
            }
        }
        return packs;
    }

    private static String attribute(Element element, String name) {
        String value = element.getAttribute(name);
        if (value.isEmpty()) {
            throw new IllegalStateException(element.getTagName() + " has no " + name);
        }
        return value;
    }

    /** The screen width in pixels. */
    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
