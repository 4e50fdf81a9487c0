package app.core;

/**
 * One sticker of a pack: its file name under assets/stiker/<pack identifier>/.
 */
public class Sticker {
    public String imageFile;
}
