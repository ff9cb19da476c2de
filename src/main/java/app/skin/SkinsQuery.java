/*
 * Runs one Room query and turns each row of the skin table into a SkinEntity. It is the Callable
 * behind SkinDao_Impl's flows, which call it again after each table change. Column positions are
 * looked up by name, nullable columns become nulls, integer flags become Booleans, and the
 * favorite and download columns are folded into their nested info objects.
 */
package app.skin;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import data.skin.SkinEntity;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import mini.tools.mlskin.data.entity.DownloadInfo;
import mini.tools.mlskin.data.entity.FavoriteInfo;

/**
 * Maps every row of the query result to a SkinEntity. This object owns the query and releases it
 * only on finalization.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SkinsQuery implements Callable {
    // The DAO, read only for its database.
    public final SkinDao_Impl database;
    // SkinDao_Impl binds this query before handing it here.
    public final RoomSQLiteQuery query;

    public SkinsQuery(SkinDao_Impl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    // Returns a List<SkinEntity> typed as Object, because the class implements the raw Callable;
    // SkinDao_Impl casts it.
    @Override
    @NonNull
    public final Object call() throws Exception {
        // The cursor is opened before the try, so the finally block closes only a cursor that
        // exists.
        Cursor cursor = DBUtil.query(this.database.db, this.query, false, null);
        try {
            // Column positions are resolved once per call, not once per row.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Each lookup throws when the result lacks the column, so every query given here must
            // select all fifteen columns, as SELECT * on skin does.
            int identifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int publisherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publisher");
            int publisherWebsiteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publisherWebsite");
            int trayImageUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trayImageUri");
            int isPurchasedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_purchased");
            int isInstalledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_installed");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int favoriteAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_at");
            int downloadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_id");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int totalBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_bytes");
            int downloadedBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloaded_bytes");
            int downloadedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloaded_at");

            // Sized to the row count. An empty result returns an empty list, never null.
            List<SkinEntity> boosterList = new ArrayList<>(cursor.getCount());
            // These are declared outside the loop, but both branches below assign them on every
            // row, so no row keeps the previous row's info.
            FavoriteInfo favoriteInfo;
            DownloadInfo downloadInfo;
            while (cursor.moveToNext()) {
                // Each text column maps NULL to null, the id included.
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String identifier = cursor.isNull(identifierIndex) ? null : cursor.getString(identifierIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String publisher = cursor.isNull(publisherIndex) ? null : cursor.getString(publisherIndex);
                String publisherWebsite = cursor.isNull(publisherWebsiteIndex) ? null : cursor.getString(publisherWebsiteIndex);
                String trayImageUri = cursor.isNull(trayImageUriIndex) ? null : cursor.getString(trayImageUriIndex);
                // Flags are stored as integers: any nonzero value is true and 0 is false. NULL
                // stays null rather than defaulting to false.
                Integer isPurchasedValue = cursor.isNull(isPurchasedIndex) ? null : cursor.getInt(isPurchasedIndex);
                // Example: is_purchased 2 gives true, 0 gives false, and NULL gives null.
                Boolean isPurchased = isPurchasedValue == null ? null : isPurchasedValue != 0;
                Integer isInstalledValue = cursor.isNull(isInstalledIndex) ? null : cursor.getInt(isInstalledIndex);
                Boolean isInstalled = isInstalledValue == null ? null : isInstalledValue != 0;
                // A NULL price stays null, distinct from 0.0. Rows present before the price
                // migration hold NULL.
                Double price = cursor.isNull(priceIndex) ? null : cursor.getDouble(priceIndex);
                // A FavoriteInfo exists only when favorite_at is non-null.
                if (!cursor.isNull(favoriteAtIndex)) {
                    // favorite_at is read as a long, the same value observeFavorites sorts by,
                    // highest first.
                    favoriteInfo = new FavoriteInfo(cursor.getLong(favoriteAtIndex));
                } else {
                    favoriteInfo = null;
                }
                // A DownloadInfo is built when any one of the five download columns is non-null.
                // Only a row with all five NULL yields null.
                if (!cursor.isNull(downloadIdIndex) || !cursor.isNull(statusIndex) || !cursor.isNull(totalBytesIndex) || !cursor.isNull(downloadedBytesIndex) || !cursor.isNull(downloadedAtIndex)) {
                    // Example: a row whose status is set while the other four download columns are
                    // NULL still yields a DownloadInfo; its other fields hold whatever the cursor
                    // reads from those NULL columns.
                    downloadInfo = new DownloadInfo(cursor.getLong(downloadIdIndex), cursor.getInt(statusIndex), cursor.getLong(totalBytesIndex), cursor.getLong(downloadedBytesIndex), cursor.getLong(downloadedAtIndex));
                } else {
                    downloadInfo = null;
                }
                // The constructor takes the two infos before the flags and price, which differs
                // from the column order.
                boosterList.add(new SkinEntity(id, identifier, name, publisher, publisherWebsite, trayImageUri, favoriteInfo, downloadInfo, isPurchased, isInstalled, price));
            }
            // This list becomes the Flow's value; getSkinById keeps only its first element.
            return boosterList;
        } finally {
            // Runs whether the mapping succeeds or throws, so a bad row never leaves the cursor
            // open.
            cursor.close();
        }
    }

    // The query is not released after call(), so call() may run again with it. Release happens
    // only when this object is collected.
    @Override
    public final void finalize() {
        this.query.release();
    }
}
