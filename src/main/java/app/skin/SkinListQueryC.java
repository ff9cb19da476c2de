package app.skin;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import data.skin.SkinEntity;

import app.tasks2.v_2;

import m1.a_2;
import m1.b_2;

import mini.tools.mlskin.data.entity.DownloadInfo;
import mini.tools.mlskin.data.entity.FavoriteInfo;

/**
 * Maps every row of the query result to a SkinEntity. This object owns the query and releases it
 * only on finalization.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SkinListQueryC implements Callable {
    public final SkinDatabase database;
    public final v_2 query;

    public SkinListQueryC(SkinDatabase database, v_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        // The cursor is opened before the try, so the finally block closes only a cursor that
        // exists.
        Cursor cursor = b_2.b(this.database.db, this.query);
        try {
            // Column positions are resolved once per call, not once per row.
            int idIndex = a_2.a(cursor, "id");
            int identifierIndex = a_2.a(cursor, "identifier");
            int nameIndex = a_2.a(cursor, "name");
            int publisherIndex = a_2.a(cursor, "publisher");
            int publisherWebsiteIndex = a_2.a(cursor, "publisherWebsite");
            int trayImageUriIndex = a_2.a(cursor, "trayImageUri");
            int isPurchasedIndex = a_2.a(cursor, "is_purchased");
            int isInstalledIndex = a_2.a(cursor, "is_installed");
            int priceIndex = a_2.a(cursor, "price");
            int favoriteAtIndex = a_2.a(cursor, "favorite_at");
            int downloadIdIndex = a_2.a(cursor, "download_id");
            int statusIndex = a_2.a(cursor, "status");
            int totalBytesIndex = a_2.a(cursor, "total_bytes");
            int downloadedBytesIndex = a_2.a(cursor, "downloaded_bytes");
            int downloadedAtIndex = a_2.a(cursor, "downloaded_at");

            // Sized to the row count. An empty result returns an empty list, never null.
            List<SkinEntity> boosterList = new ArrayList<>(cursor.getCount());
            FavoriteInfo favoriteInfo;
            DownloadInfo downloadInfo;
            while (cursor.moveToNext()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String identifier = cursor.isNull(identifierIndex) ? null : cursor.getString(identifierIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String publisher = cursor.isNull(publisherIndex) ? null : cursor.getString(publisherIndex);
                String publisherWebsite = cursor.isNull(publisherWebsiteIndex) ? null : cursor.getString(publisherWebsiteIndex);
                String trayImageUri = cursor.isNull(trayImageUriIndex) ? null : cursor.getString(trayImageUriIndex);
                // Flags are stored as integers: any nonzero value is true and 0 is false. NULL
                // stays null rather than defaulting to false.
                Integer isPurchasedValue = cursor.isNull(isPurchasedIndex) ? null : cursor.getInt(isPurchasedIndex);
                Boolean isPurchased = isPurchasedValue == null ? null : isPurchasedValue != 0;
                Integer isInstalledValue = cursor.isNull(isInstalledIndex) ? null : cursor.getInt(isInstalledIndex);
                Boolean isInstalled = isInstalledValue == null ? null : isInstalledValue != 0;
                // A NULL price stays null, distinct from 0.0. Rows present before the price
                // migration hold NULL.
                Double valuePrice = cursor.isNull(priceIndex) ? null : cursor.getDouble(priceIndex);
                // A FavoriteInfo exists only when favorite_at is non-null.
                if (!cursor.isNull(favoriteAtIndex)) {
                    favoriteInfo = new FavoriteInfo(cursor.getLong(favoriteAtIndex));
                } else {
                    favoriteInfo = null;
                }
                // A DownloadInfo is built when any one of the five download columns is non-null.
                // Only a row with all five NULL yields null.
                if (!cursor.isNull(downloadIdIndex) || !cursor.isNull(statusIndex) || !cursor.isNull(totalBytesIndex) || !cursor.isNull(downloadedBytesIndex) || !cursor.isNull(downloadedAtIndex)) {
                    downloadInfo = new DownloadInfo(cursor.getLong(downloadIdIndex), cursor.getInt(statusIndex), cursor.getLong(totalBytesIndex), cursor.getLong(downloadedBytesIndex), cursor.getLong(downloadedAtIndex));
                } else {
                    downloadInfo = null;
                }
                boosterList.add(new SkinEntity(id, identifier, name, publisher, publisherWebsite, trayImageUri, favoriteInfo, downloadInfo, isPurchased, isInstalled, valuePrice));
            }
            return boosterList;
        } finally {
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
