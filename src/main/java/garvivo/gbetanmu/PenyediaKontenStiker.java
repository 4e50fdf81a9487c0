/*
 * Serves sticker pack metadata and sticker image files to other apps through content URIs under
 * one authority. onCreate checks the authority and registers URI patterns, adding an exact
 * stickers_asset path for each tray image and sticker file of the packs known at that moment.
 * query answers the metadata and stickers patterns with MatrixCursor rows, getType gives their
 * MIME types, and openAssetFile maps asset URIs to files under the stiker asset folder. Every path
 * reads packs through loadStickerPacks, which keeps the parsed result in the stickerPacks field.
 */
package garvivo.gbetanmu;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.StickerPackLoader;

import app.core.Sticker;
import app.core.StickerPack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class PenyediaKontenStiker extends ContentProvider {


    /**
     * Authority used for every pattern in MATCHER; onCreate throws unless it begins with the app's
     * package name, so changing the package also means changing this value.
     */
    public static final String CONTENT= "garvivo.gbetanmu.stickercontentprovider";


    public static final String CONTENT_SCHEME = "content";
    /**
     * Repeats the authority as a literal instead of reading CONTENT, so both must be edited
     * together; its single metadata segment matches the METADATA pattern, so querying it lists
     * every pack.
     */
    public static Uri contentUri = new Uri.Builder().scheme(CONTENT_SCHEME).authority("garvivo.gbetanmu.stickercontentprovider").appendPath("metadata").build();

    /**
     * Codes returned by MATCHER.match: query handles the first three, openAssetFile the last two,
     * and getType all five.
     */
    private static final int METADATA = 1;
    private static final int METADATA_FOR_PACKAGE = 2;
    private static final int STICKERS = 3;
    private static final int STICKERS_ASSETS = 4;
    private static final int STICKER_PACK_TRAY_ICON = 5;

    /**
     * Static and filled only in onCreate; before that every match returns NO_MATCH.
     */
    public static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Cache written only by loadStickerPacks; null means not yet loaded or the last attempt hit a
     * parse error.
     */
    public List<StickerPack> stickerPacks;

    @Override
    public boolean onCreate() {
        final String authority = CONTENT;
        if (!authority.startsWith(Objects.requireNonNull(getContext()).getPackageName())) {
            throw new IllegalStateException("your authority (" + authority + ") for the content provider should start with your package name: " + getContext().getPackageName());
        }

        // The star matches exactly one path segment, so metadata/pack1 gives METADATA_FOR_PACKAGE
        // while metadata alone gives METADATA.
        MATCHER.addURI(CONTENT, "metadata", METADATA);
        MATCHER.addURI(CONTENT, "metadata/*", METADATA_FOR_PACKAGE);
        MATCHER.addURI(CONTENT, "stickers/*", STICKERS);

        // Asset paths are registered one by one rather than with a wildcard, so openAssetFile only
        // matches files listed in the packs loaded here; this call also triggers the first parse.
        for (StickerPack stickerPack : loadStickerPacks()) {
            MATCHER.addURI(CONTENT, "stickers_asset/" + stickerPack.identifier + "/" + stickerPack.trayImageFile, STICKER_PACK_TRAY_ICON);
            for (Sticker sticker : stickerPack.stickers) {
                MATCHER.addURI(CONTENT, "stickers_asset/" + stickerPack.identifier + "/" + sticker.imageFile, STICKERS_ASSETS);
            }
        }
        return true;
    }


    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final int code = MATCHER.match(uri);
        if (code == METADATA) {
            return createPackCursor(uri, loadStickerPacks());
        } else if (code == METADATA_FOR_PACKAGE) {
            // The last segment is taken as the pack identifier; an unknown identifier yields a
            // cursor with the columns but no rows instead of an error.
            final String lastPathSegment = uri.getLastPathSegment();
            for (StickerPack stickerPack : loadStickerPacks()) {
                if (lastPathSegment.equals(stickerPack.identifier)) {
                    return createPackCursor(uri, Collections.singletonList(stickerPack));
                }
            }
            return createPackCursor(uri, new ArrayList<>());
        } else if (code == STICKERS) {
            final String lastPathSegment = uri.getLastPathSegment();
            // Two columns per sticker: its file name and an emoji column that is filled with an
            // empty string for every row.
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            // Every pack whose identifier matches contributes rows, since the loop does not stop
            // at the first; an unknown identifier leaves the cursor empty.
            for (StickerPack stickerPack : loadStickerPacks()) {
                if (lastPathSegment.equals(stickerPack.identifier)) {
                    for (Sticker sticker : stickerPack.stickers) {
                        cursor.addRow(new Object[]{sticker.imageFile, ""});
                    }
                }
            }

            cursor.setNotificationUri(Objects.requireNonNull(getContext()).getContentResolver(), uri);
            return cursor;
        }
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    @Override
    public String getType(@NonNull Uri uri) {
        // Directory types mark multi-row results and item types a single pack; for METADATA the
        // result is vnd.android.cursor.dir/vnd. followed by the authority and .metadata.
        final int code = MATCHER.match(uri);
        switch (code) {
            case METADATA:
                return "vnd.android.cursor.dir/vnd." + CONTENT + ".metadata";

            case METADATA_FOR_PACKAGE:
                return "vnd.android.cursor.item/vnd." + CONTENT + ".metadata";

            case STICKERS:
                return "vnd.android.cursor.dir/vnd." + CONTENT + ".stickers";

            case STICKER_PACK_TRAY_ICON:
                return "image/png";

            case STICKERS_ASSETS:
                return "image/webp";

            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Nullable
    @Override
    public AssetFileDescriptor openAssetFile(@NonNull Uri uri, @NonNull String mode) {
        // The mode argument is ignored; URIs outside the two asset codes get null rather than an
        // exception.
        int matchCode = MATCHER.match(uri);
        if (matchCode == STICKERS_ASSETS || matchCode == STICKER_PACK_TRAY_ICON) {
            return openAssetFileOpenHelper(uri);
        }
        return null;
    }

    private AssetFileDescriptor openAssetFileOpenHelper(Uri uri) {
        AssetManager am = Objects.requireNonNull(getContext()).getAssets();
        // A matched asset URI has exactly three segments, for example stickers_asset/pack1/01.webp
        // gives identifier pack1 and file name 01.webp.
        List<String> pathSegments = uri.getPathSegments();
        if(pathSegments.size() != 3){
            throw new IllegalArgumentException("path segments should be 3, uri is: " + uri);
        }
        String fileName = pathSegments.get(pathSegments.size() -1 );
        String identifier = pathSegments.get(pathSegments.size() -2);
        if(TextUtils.isEmpty(identifier)) {
            throw new IllegalArgumentException("identifier is empty, uri: " + uri);
        }
         if(TextUtils.isEmpty(fileName)) {
            throw new IllegalArgumentException("file name is empty, uri: " + uri);
        }

        // The name is checked again against the loaded packs, so a file not listed in the pack
        // with that identifier yields null.
        for (StickerPack stickerPack : loadStickerPacks()) {
            if(identifier.equals(stickerPack.identifier)) {
                // The tray image is compared first; only when it differs are the pack's sticker
                // files searched.
                if (fileName.equals(stickerPack.trayImageFile)) {
                    return openStickerAsset(uri, am, fileName, identifier);
                } else {
                    for (Sticker sticker : stickerPack.stickers) {
                        if (fileName.equals(sticker.imageFile)) {
                            return openStickerAsset(uri, am, fileName, identifier);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Opens the asset at stiker/identifier/fileName from the app's assets; an IOException is
     * logged with the package name as tag and turned into a null descriptor, so callers must check
     * for null.
     */
    public final AssetFileDescriptor openStickerAsset(@NonNull Uri uri,
                                                 @NonNull AssetManager am,
                                                 @NonNull String fileName,
                                                 @Nullable String identifier) {
        try {
            return am.openFd("stiker/" + identifier + "/" + fileName);
        } catch (IOException e) {
            Log.e(Objects.requireNonNull(getContext()).getPackageName(), "IOException when getting asset file, uri:" + uri, e);
            return null;
        }
    }


    /**
     * Builds one row per pack with five columns; an empty list gives a cursor with no rows, which
     * query uses for unknown identifiers.
     */
    @NonNull
    public final Cursor createPackCursor(Uri uri, List<StickerPack> stickerPackList) {
        final MatrixCursor
                cursor = new MatrixCursor(new String[]{"sticker_pack_identifier",
                "sticker_pack_name",
                "sticker_pack_publisher",
                "sticker_pack_icon",
                "android_play_store_link"});

        for (StickerPack pack : stickerPackList) {
            // Values must be added in the same order as the column names above, since RowBuilder
            // fills columns left to right.
            MatrixCursor.RowBuilder builder = cursor.newRow();
            builder.add(pack.identifier);
            builder.add(pack.name);
            builder.add(pack.publisher);
            builder.add(pack.trayImageFile);
            builder.add(pack.playStoreLink);
        }
        cursor.setNotificationUri(Objects.requireNonNull(getContext()).getContentResolver(), uri);
        return cursor;
    }

    /**
     * Lazy-loaded once and cached; IO and state errors abort with a RuntimeException, while SAX
     * and parser-config errors only print a stack trace and leave the list null, so the next call
     * tries again; until then the call answers an empty list.
     */
    public List<StickerPack> loadStickerPacks() {
        if (stickerPacks == null) {

            try {
                // Reads from this provider's asset manager; getContext is null before the provider
                // is attached, which requireNonNull turns into a NullPointerException.
                stickerPacks = StickerPackLoader.loadStickerPacks(Objects.requireNonNull(getContext()).getAssets());
            } catch (final IOException | IllegalStateException e) {
                throw new RuntimeException(" Ada beberapa isu: " + e.getMessage(), e);
            } catch (SAXException e) {
                e.printStackTrace();
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            }
        }
        return stickerPacks != null ? stickerPacks : new ArrayList<StickerPack>();
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
